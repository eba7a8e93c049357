/*
 * Sits between RefreshListView and the three item listeners stored on it, reading each field at
 * event time so listeners assigned later take effect; a null field turns that event into a no-op.
 * Example: with two header views, a click at list position 2 reaches itemClickListener as 0.
 */
package com.zenvelia.android.widget.refresh;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards item events with the position reduced by the header count, so the first adapter row
 * reaches the listener as 0. Ids and onNothingSelected pass through unchanged.
 */
final class RefreshItemClickListener implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        AdapterView.OnItemSelectedListener {

    final RefreshListView refreshListView;

    RefreshItemClickListener(final RefreshListView refreshListView) {
        this.refreshListView = refreshListView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
        if (this.refreshListView.itemSelectedListener != null) {
            this.refreshListView.itemSelectedListener.onItemSelected(parent,
                    view, position - this.refreshListView.getHeaderViewsCount(), id);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        if (this.refreshListView.itemSelectedListener != null) {
            this.refreshListView.itemSelectedListener.onNothingSelected(parent);
        }
    }

    /**
     * With no long-click listener this returns false, so the press is not consumed and the list
     * treats it as unhandled.
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        return this.refreshListView.itemLongClickListener != null
                && this.refreshListView.itemLongClickListener.onItemLongClick(
                parent, view, position - this.refreshListView.getHeaderViewsCount(), id);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        if (this.refreshListView.itemClickListener != null) {
            this.refreshListView.itemClickListener.onItemClick(parent, view,
                    position - this.refreshListView.getHeaderViewsCount(), id);
        }
    }
}
