/*
 * A favorite record exposed as an ItemDetail, reporting target_id and type from its own fields.
 */
package com.zenvelia.android.model;

import com.zenvelia.android.bean.ItemDetail;

public class FavoriteInfo implements ItemDetail
{
    public int type;

    private static final long serialVersionUID = 3121656351890061487L;

    public int id;

    public String uid;

    public String target_id;

    public String detail_json;

    public String item_json;

    public String createTime;

    public FavItemDbBean mItemResponse;

    @Override
    public String getTargetId() {
        return target_id;
    }


    @Override
    public int getType() {
        return type;
    }


    /**
     * Returns an empty string rather than item_json; getDetailJson does the same with detail_json.
     */
    @Override
    public String getItemJson() {
        return "";
    }

    @Override
    public String getDetailJson() {
        return "";
    }
}
