/*
 * Runnable that caches the recommend detail. It serialises detailResponse to JSON and saves it
 * under articleKey with type 4. If the user in userToken already holds that item as a type-4
 * favorite, it also overwrites the stored favorite JSON.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.app.App;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.library.utils.JsonUtils;

final class RecommendSaveTask implements Runnable {
    final RecommendDetailActivity activity;

    RecommendSaveTask(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Cache the detail, and refresh the stored favorite copy if there is one
        DetailDbBean dbBean = new DetailDbBean();
        dbBean.id = this.activity.articleKey;
        dbBean.type = 4;
        dbBean.item_json = JsonUtils.toJson(this.activity.detailResponse);
        App.getService().saveDetail(dbBean);
        // Only an existing favorite is updated; saving the detail alone never creates one.
        if (App.getInstance().containsItem(this.activity.userToken,
                this.activity.articleKey, 4)) {
            App.getService().saveFavoriteItem(this.activity.userToken, 4,
                    this.activity.articleKey,
                    JsonUtils.toJson(this.activity.detailResponse));
        }
    }
}
