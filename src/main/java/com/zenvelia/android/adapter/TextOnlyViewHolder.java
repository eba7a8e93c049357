/*
 * Holds the title TextView of one TextOnlyAdapter row; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class TextOnlyViewHolder {
	TextView labelView;
	final TextOnlyAdapter adapter;

	private TextOnlyViewHolder(final TextOnlyAdapter adapter) {
		this.adapter = adapter;
	}

	TextOnlyViewHolder(final TextOnlyAdapter adapter, final byte unused) {
		this(adapter);
	}
}
