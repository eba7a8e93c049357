/*
 * Shared click listener for recycler rows; it reads the row position that onBindViewHolder stored
 * as the view's Integer tag.
 */
package com.zenvelia.library.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;

    ItemClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = (Integer) view.getTag();
    }
}
