/*
 * Runnable that, when run, asks the PinnedSectionListView to rebuild its pinned shadow, so the
 * rebuild can be queued rather than done inline.
 */
package com.zenvelia.android.widget.refresh;

final class PinnedSectionUpdater implements Runnable {

    final PinnedSectionListView listView;

    PinnedSectionUpdater(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.recreatePinnedShadow();
    }
}
