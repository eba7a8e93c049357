/*
 * An event list item kept as public fields and reached through two contracts. ItemDetail returns
 * id, type and the stored item and detail JSON unchanged. IDetailAble files the event under
 * parent_id and gives the event's own id as its only detail id.
 */
package com.zenvelia.android.model;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.listener.IDetailAble;

import java.util.ArrayList;

public class EventResponse implements ItemDetail, IDetailAble {
    private static final long serialVersionUID = 2269869968090165164L;
    public int type;
    public int auto_id;
    public String id;
    public String source;
    public String start_time;
    public String end_time;
    public String address;
    public String price_min;
    public String price_max;
    public String url;
    public String title;
    public String pic;
    public String cate;
    public String parent_id;

    public String item_json;
    public String detail_json;

    //collect
    public String getTargetId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getItemJson() {
        return item_json;
    }

    public String getDetailJson() {
        return detail_json;
    }

    //detail
    @Override
    public String getVenueId() {
        // The parent id serves as the venue id here, not the event's own id.
        return parent_id;
    }

    @Override
    public ArrayList<String> getDetailIds() {
        // The list always has exactly one element, and that element is null if id was never set.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(id);
        return ids;
    }
}
