/*
 * Finishes removing a favorite after a row is dismissed in one of the three favorites tabs. For
 * the current tab it cancels the favorite through favoriteManager and removes it from that tab's
 * list. It then gives the list back to the tab's adapter and shows the tab's empty view once the
 * list is empty. refreshEmptyState runs after the switch for every tab value.
 */
package com.zenvelia.android.activity;

import android.view.View;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.widget.dismisslist.DismissCallback;
import com.zenvelia.library.utils.CollectionUtils;

final class FavoritesDismissListener implements DismissCallback {
    final MeFavoritesActivity activity;

    private FavoritesDismissListener(MeFavoritesActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is not used; this constructor only forwards to the private one.
     */
    FavoritesDismissListener(MeFavoritesActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onDismiss(int[] reversePositions) {
        // Only the first reported position is used; any further positions in the array are
        // ignored.
        int cancelPosition = reversePositions[0];
        switch (this.activity.currentTab) {
            case 0:
                // The favorite is cancelled before it is removed, since get(cancelPosition) has to
                // find it still in the list.
                this.activity.favoriteManager.cancelFavorite(this.activity,
                        (ItemDetail) this.activity.recommendFavorites.get(cancelPosition));
                this.activity.recommendFavorites.remove(cancelPosition);
                this.activity.recommendAdapter
                        .setItems(this.activity.recommendFavorites);
                if (CollectionUtils.isEmpty(this.activity.recommendFavorites)) {
                    this.activity.recommendEmptyView
                            .setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 1:
                this.activity.favoriteManager.cancelFavorite(this.activity,
                        (ItemDetail) this.activity.shopFavorites.get(cancelPosition));
                this.activity.shopFavorites.remove(cancelPosition);
                this.activity.shopAdapter
                        .setItems(this.activity.shopFavorites);
                if (CollectionUtils.isEmpty(this.activity.shopFavorites)) {
                    this.activity.shopEmptyView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 2:
                // Tuan favorites are FavoriteInfo objects rather than ItemDetail, so this tab
                // casts to a different type.
                FavoriteInfo cancEditData = (FavoriteInfo) this.activity.tuanFavorites
                        .get(cancelPosition);
                this.activity.favoriteManager.cancelFavorite(this.activity,
                        cancEditData);
                this.activity.tuanFavorites.remove(cancelPosition);
                this.activity.tuanAdapter
                        .setItems(this.activity.tuanFavorites);
                if (CollectionUtils.isEmpty(this.activity.tuanFavorites)) {
                    this.activity.tuanEmptyView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
        this.activity.refreshEmptyState();
    }
}
