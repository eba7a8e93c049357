package com.zenvelia.android.widget.refresh;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {

    /**
     * Reports whether the row at this adapter position is pinned.
     */
    boolean isItemPinned(int position);

}
