/*
 * Wraps one EventDetailBean with its venue list, a type and cached item JSON, and exposes them
 * through the ItemDetail methods. The detail JSON is this whole object serialized with item_json
 * blanked out.
 */
package com.zenvelia.android.model;

import android.text.TextUtils;

import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.android.bean.ItemDetail;

import java.util.List;

/**
 * 功能：event detail response
 */
public class EventDetailResponse implements ItemDetail {
    private static final long serialVersionUID = 2879616150373368637L;

    public int type;
    public EventDetailBean event;
    public List<Detail> venue_list;

    public String item_json;

    @Override
    public String getTargetId() {
        // Returns an empty string, not null, when no event is set.
        return event != null ? event.id : "";
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getItemJson() {
        return item_json;
    }

    @Override
    public String getDetailJson() {    //保存部分内容，此处特殊处理
        String temp = "";
        if (!TextUtils.isEmpty(item_json)) {
            temp = item_json;
        }
        // Blanking item_json keeps the item JSON out of the detail JSON, and the next line
        // restores it, but a null item_json comes back as "".
        item_json = "";
        String json = JsonUtils.toJson(this);
        item_json = temp;
        return json;
    }
}
