/*
 * Handles the choice made in the favorites confirmation dialog. Only choice id 2 acts: it
 * dismisses the row at pendingCancelPosition from the dismiss list of the current tab, 0, 1 or 2.
 * Any other id or tab value is ignored.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.dialog.ChoiceListener;

final class FavoritesActionCallback implements ChoiceListener {
    final MeFavoritesActivity activity;

    FavoritesActionCallback(MeFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoice(int id) {
        if (id == 2) {
            switch (this.activity.currentTab) {
                case 0:
                    // pendingCancelPosition is read when the choice is made, so it must still
                    // point at the row that opened the dialog.
                    this.activity.recommendDismissList
                            .dismiss(this.activity.pendingCancelPosition);
                    return;
                case 1:
                    this.activity.shopDismissList
                            .dismiss(this.activity.pendingCancelPosition);
                    return;
                case 2:
                    this.activity.tuanDismissList
                            .dismiss(this.activity.pendingCancelPosition);
                    return;
                default:
                    return;
            }
        }
    }
}
