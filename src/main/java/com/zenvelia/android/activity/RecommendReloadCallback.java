/*
 * After a favorite is toggled on the recommend detail screen, rereads the user id from AppPrefs
 * into userToken before refreshing the favorite state, so the refresh uses the current user.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.auth.FavoriteActionListener;
import com.zenvelia.android.database.AppPrefs;

final class RecommendReloadCallback implements FavoriteActionListener {
    final RecommendDetailActivity activity;

    RecommendReloadCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFavoriteToggled() {
        this.activity.userToken = AppPrefs.getInstance().getUserId();
        this.activity.refreshFavoriteState();
    }
}
