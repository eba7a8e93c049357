/*
 * Copies each first visible list position into the cinema chooser activity, so filter placement
 * can see how far the list has scrolled.
 */
package com.zenvelia.android.activity.movie;

import android.widget.AbsListView;

final class CinemaListScrollListener implements AbsListView.OnScrollListener{

    final MovieChooseCinemaActivity activity;

    CinemaListScrollListener(MovieChooseCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // CinemaFilterSelectListener compares this value with the pinned header to choose the
        // panel's padding.
        activity.firstVisibleItem = firstVisibleItem;
    }

}
