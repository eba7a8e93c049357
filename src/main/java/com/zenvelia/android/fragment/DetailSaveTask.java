/*
 * Persists the fragment's current deal as a type-1 detail record, stored as JSON under the
 * fragment's detail id through the app service. When the signed-in user already holds that item as
 * a favorite, the same JSON is written into the favorite copy too.
 */
package com.zenvelia.android.fragment;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.library.utils.JsonUtils;

final class DetailSaveTask implements Runnable {

    final DetailItemFragment fragment;

    DetailSaveTask(DetailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DetailDbBean item = new DetailDbBean();
        item.id = fragment.detailId;
        // The favorite check and favorite save below use this same type value 1, so all three must
        // stay equal for the sync to find the item.
        item.type = 1;
        item.item_json = JsonUtils.toJson(fragment.dealDetail);
        App.getService().saveDetail(item);
        String userId = AppPrefs.getInstance().getUserId();
        // keep the favorite copy in sync when the user already saved this item
        boolean exist = App.getInstance().containsItem(userId, fragment.detailId, 1);
        if (exist) {
            App.getService().saveFavoriteItem(userId, 1, fragment.detailId, item.item_json);
        }
    }
}
