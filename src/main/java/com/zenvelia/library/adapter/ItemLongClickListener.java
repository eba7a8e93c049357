/*
 * Shared long-click listener for recycler rows; its return value comes from the adapter's
 * LongClickChecker and tells the view whether the long click was consumed.
 */
package com.zenvelia.library.adapter;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;

    ItemLongClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = (Integer) view.getTag();
        return this.adapter.longClickChecker.canLongClick();
    }
}
