/*
 * Reacts to the cinema chooser's filter panel by updating the card view held by the activity's
 * CardListAdapter and, when a pinned copy of that card exists, the pinned copy too. Both callbacks
 * stop early while the adapter has no card view or the card view has no holder tag. Otherwise they
 * end with notifyDataSetChanged so the list rebinds.
 */
package com.zenvelia.android.activity.movie;

import android.view.View;

import com.zenvelia.android.adapter.CardViewHolder;
import com.zenvelia.android.widget.filter.FilterCallback;
import com.zenvelia.android.widget.refresh.PinnedItemInfo;

final class CinemaFilterCallback implements FilterCallback {

    final MovieChooseCinemaActivity activity;

    CinemaFilterCallback(MovieChooseCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHidden() {
        if (activity.cinemaAdapter.getCardView() == null
                || activity.cinemaAdapter.getCardView().getTag() == null) {
            return;
        }
        CardViewHolder holder = (CardViewHolder) activity.cinemaAdapter.getCardView().getTag();
        // Closing the panel removes both badge icons and clears the adapter's badge mode, so the
        // card goes back to its unbadged state.
        holder.leftIcon.setVisibility(View.GONE);
        holder.rightIcon.setVisibility(View.GONE);
        activity.cinemaAdapter.clearBadgeMode();
        activity.cinemaAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSelected(int modeId, String itemText) {
        if (activity.cinemaAdapter.getCardView() == null
                || activity.cinemaAdapter.getCardView().getTag() == null) {
            return;
        }
        CardViewHolder holder = (CardViewHolder) activity.cinemaAdapter.getCardView().getTag();
        // The pinned header is a separate view with its own holder, so the chosen text is written
        // to it as well as to the card.
        PinnedItemInfo pinnedHeader = activity.listView.findPinnedItem();
        switch (modeId) {
            // Mode 1 writes the secondary text and title, and mode 3 the primary text and
            // subtitle. Any other mode changes no text but still triggers the rebind.
            case 1:
                holder.secondaryText.setText(itemText);
                activity.cinemaAdapter.setTitleText(itemText);
                if (pinnedHeader != null && pinnedHeader.view != null) {
                    CardViewHolder headerHolder = (CardViewHolder) pinnedHeader.view.getTag();
                    if (headerHolder != null) {
                        headerHolder.secondaryText.setText(itemText);
                    }
                }
                break;
            case 3:
                holder.primaryText.setText(itemText);
                activity.cinemaAdapter.setSubtitleText(itemText);
                if (pinnedHeader != null && pinnedHeader.view != null) {
                    CardViewHolder headerHolder = (CardViewHolder) pinnedHeader.view.getTag();
                    if (headerHolder != null) {
                        headerHolder.primaryText.setText(itemText);
                    }
                }
                break;
        }
        activity.cinemaAdapter.notifyDataSetChanged();
    }

}
