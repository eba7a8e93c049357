/*
 * Handles a tap on a group-buy item in the shop detail screen: it reports the tap through
 * saveUserCity, then opens DetailActivity with the item's detail ids and the shop's venue id.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.app.App;
import com.zenvelia.android.model.HomeDealResponse;

/**
 * 打开商家的团购数据
 *
 */
final class ShopDealClickListener implements AdapterView.OnItemClickListener {
    final ShopDetailActivity activity;

    ShopDealClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int pos,
                            long id) {
        App.getService()
           .saveUserCity("详情页",
                         "点击关联团购信息");
        HomeDealResponse deal = (HomeDealResponse) adapterView.getItemAtPosition(pos);
        // Nothing opens when the adapter returns null for the position. The venue id falls back to
        // an empty string when the shop detail has no venue, so the key is present either way.
        if (deal != null) {
            Bundle bundle = new Bundle();
            bundle.putString("extra:tuan_detail",
                             activity.shopDetail.venue == null ? "" : activity.shopDetail.venue.id);
            bundle.putSerializable("extra_ids",
                                   deal.getDetailIds());
            activity.openActivity(DetailActivity.class,
                                  bundle);
        }
    }

}
