/*
 * Caches the title and count views of one SpannedCountAdapter row; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class SpannedCountViewHolder {
	TextView titleView;
	TextView countView;
	final SpannedCountAdapter adapter;

	private SpannedCountViewHolder(final SpannedCountAdapter adapter) {
		this.adapter = adapter;
	}

	SpannedCountViewHolder(final SpannedCountAdapter adapter, final byte unused) {
		this(adapter);
	}
}
