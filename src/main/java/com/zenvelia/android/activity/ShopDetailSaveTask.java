/*
 * Runnable that stores the current shop detail as JSON under the shop id with type 3. If the
 * user's favorites hold the same id and type, it then overwrites that favorite with the same JSON,
 * so both copies match.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.app.App;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.library.utils.JsonUtils;

final class ShopDetailSaveTask implements Runnable {
    final ShopDetailActivity activity;

    ShopDetailSaveTask(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DetailDbBean detailBean = new DetailDbBean();
        detailBean.id = activity.shopId;
        detailBean.type = 3;
        detailBean.item_json = JsonUtils.toJson(activity.shopDetail);
        App.getService()
           .saveDetail(detailBean);

        // 检查收藏中是否有数据
        boolean contains = App.getInstance().containsItem(activity.userId,
                                                          activity.shopId,
                                                          3);
        if (contains) {
            App.getService()
               .saveFavoriteItem(activity.userId,
                                 3,
                                 activity.shopId,
                                 JsonUtils.toJson(activity.shopDetail));
        }
    }
}
