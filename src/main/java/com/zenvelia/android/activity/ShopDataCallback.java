/*
 * Favorite-change callback for the shop detail screen: each toggle rereads the stored user id into
 * the activity and then calls refreshFavoriteState, so the refresh runs after the id is updated.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.auth.FavoriteActionListener;
import com.zenvelia.android.database.AppPrefs;

final class ShopDataCallback implements FavoriteActionListener {
    final ShopDetailActivity activity;

    ShopDataCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 重新读取用户ID并刷新
     */
    @Override
    public final void onFavoriteToggled() {
        activity.userId = AppPrefs.getInstance()
                                  .getUserId();

        activity.refreshFavoriteState();
    }

}
