/*
 * Handles a filter tab tap on the cinema card. Tapping the mode that is already open hides the
 * panel. Otherwise the panel switches to that mode, the card is badged, and the panel is placed
 * either flush at the top or padded down to the card's top edge.
 */
package com.zenvelia.android.activity.movie;

import android.view.View;

import com.zenvelia.android.adapter.CardActionListener;
import com.zenvelia.android.widget.refresh.PinnedItemInfo;

final class CinemaFilterSelectListener implements CardActionListener {

    final MovieChooseCinemaActivity activity;

    CinemaFilterSelectListener(MovieChooseCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onModeSelected(int modeId) {
        if (activity.selectedFilterIndex == modeId
                && activity.filterView.isOpen()) {
            activity.filterView.setVisibility(View.INVISIBLE);
            return;
        }
        // selectedFilterIndex remembers the last opened mode so the next tap on the same tab can
        // close the panel.
        activity.selectedFilterIndex = modeId;
        PinnedItemInfo pinnedHeader = activity.listView.findPinnedItem();
        activity.filterView.setMode(modeId);
        activity.cinemaAdapter.setBadgeMode(modeId);
        // when the header is pinned the filter sits at the top, else below the card
        if (pinnedHeader != null
                && activity.firstVisibleItem >= pinnedHeader.viewType
                && pinnedHeader.view != null
                && pinnedHeader.view.getTag() != null) {
            activity.cinemaAdapter.notifyDataSetChanged();
            activity.filterView.setPadding(0, 0, 0, 0);
            activity.filterView.setVisibility(View.VISIBLE);
        } else {
            activity.cinemaAdapter.notifyDataSetChanged();
            // Example: if the card's top is 180 pixels into the list, the panel gets 180 pixels of
            // top padding and opens level with the card's top edge.
            int padding = activity.cinemaAdapter.getCardView().getTop();
            activity.filterView.setPadding(0, padding, 0, 0);
            activity.filterView.setVisibility(View.VISIBLE);
        }
    }

}
