/*
 * Caches the title and check image of one SelectableStringAdapter row in the row's tag; the byte
 * argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SelectableStringViewHolder {
	TextView  titleView;
	ImageView checkView;
	final SelectableStringAdapter adapter;

	private SelectableStringViewHolder(final SelectableStringAdapter adapter) {
		this.adapter = adapter;
	}

	SelectableStringViewHolder(final SelectableStringAdapter adapter, final byte unused) {
		this(adapter);
	}
}
