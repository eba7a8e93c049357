/*
 * Plain holder pairing a row's view type, item id and view.
 */
package com.zenvelia.android.widget.refresh;

import android.view.View;

public final class PinnedItemInfo {
    public int viewType;
    public long itemId;
    public View view;
}
