/*
 * Adapter observer that makes the PinnedSectionListView rebuild its pinned shadow whenever the
 * data set is reported changed or invalidated.
 */
package com.zenvelia.android.widget.refresh;

import android.database.DataSetObserver;

final class PinnedSectionDataObserver extends
        DataSetObserver {

    final PinnedSectionListView listView;

    PinnedSectionDataObserver(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        listView.recreatePinnedShadow();
    }

    @Override
    public final void onInvalidated() {
        this.listView.recreatePinnedShadow();
    }
}
