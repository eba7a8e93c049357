/*
 * Holds one deal's details and exposes them as an ItemDetail keyed by id and type, with item_json
 * carried separately from the serialized detail.
 */
package com.zenvelia.android.model;

import android.text.TextUtils;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.library.utils.JsonUtils;

import java.util.List;

public class DealDetailResponse implements ItemDetail
{
    private static final long serialVersionUID = 3407019579862682344L;

    public String id;

    public String title;

    public String desc;

    public int type;

    public String price;

    public String pic;

    public String value;

    public String start_time;

    public String end_time;

    public String url;

    public String source;

    public String source_id;

    public String review_url;

    public String wap_buy_url;

    public String detail;

    public String tip;

    public List<Source> source_list;

    public String wap_url;

    public int no_reservation;

    public int buy_num;

    public int can_refund;

    public int is_voucher;

    /**
     * Pre-serialized item JSON, returned as is by getItemJson.
     */
    public String item_json;

    @Override
    public String getTargetId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getItemJson() {
        return item_json;
    }

    /**
     * A null or empty item_json comes back as an empty string after this call, because only a
     * non-empty value is saved in temp and restored.
     */
    @Override
    public String getDetailJson() {
        // item_json is cleared while serializing so it is left out of the detail JSON
        String temp = "";
        if (!TextUtils.isEmpty(this.item_json))
        {
            temp = this.item_json;
        }
        this.item_json = "";
        String json = JsonUtils.toJson(this);
        // Restoring the value afterwards means callers still see the original item_json once the
        // JSON string is built.
        this.item_json = temp;

        return json;

    }

}
