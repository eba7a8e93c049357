/*
 * Scroll listener installed on PinnedSectionListView that first forwards every event to the list's
 * delegate listener, then decides per scroll whether a pinned section shadow should be shown. It
 * picks the section row from the first visible row's view type, or from findSectionPosition, and
 * calls ensurePinnedShadow or destroyPinnedShadow on the list.
 */
package com.zenvelia.android.widget.refresh;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

final class PinnedSectionScrollListener implements
        AbsListView.OnScrollListener {

    final PinnedSectionListView listView;

    PinnedSectionScrollListener(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.delegateOnScrollListener != null) {
            this.listView.delegateOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        // The delegate always gets the event first, even when the pinning logic below returns
        // early.
        if (this.listView.delegateOnScrollListener != null) {
            this.listView.delegateOnScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
        // 通过ListView实例，获取适配器
        ListAdapter adapter = this.listView.getAdapter();
        // With no adapter or no visible rows nothing changes, so any existing shadow is left as it
        // is.
        if (adapter != null && visibleItemCount != 0) {
            // 根据位置，获取相应的布局样式
            int type = adapter.getItemViewType(firstVisibleItem);
            // 如果此位置的布局样式，是标题的样式
            if (PinnedSectionListView.isPinnedViewType(adapter, type)) {
                // Child 0 is the view of firstVisibleItem, so its top tells whether the section
                // row is partly scrolled off.
                View titleItem = this.listView.getChildAt(0);
                // A section row sitting exactly at the top padding is fully shown, so it falls
                // through to destroyPinnedShadow; any other offset pins that same row.
                if (titleItem.getTop() != this.listView.getPaddingTop()) {
                    this.listView.ensurePinnedShadow(firstVisibleItem, firstVisibleItem,
                            visibleItemCount);
                    return;
                }
            } else {
                // 查找firstVisibleItem所属的标题位置
                int sectionPosition = this.listView.findSectionPosition(firstVisibleItem);
                // A negative result means no section row precedes this position, so the shadow is
                // removed.
                if (sectionPosition >= 0) {
                    this.listView.ensurePinnedShadow(sectionPosition, firstVisibleItem,
                            visibleItemCount);
                    return;
                }
            }
            this.listView.destroyPinnedShadow();
        }
    }
}
