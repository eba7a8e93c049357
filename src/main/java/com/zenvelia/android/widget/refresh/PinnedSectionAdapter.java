package com.zenvelia.android.widget.refresh;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {

    /**
     * Reports whether rows of this view type are pinned (PinnedSectionListView passes a view type).
     */
    boolean isItemPinned(int viewType);

}
