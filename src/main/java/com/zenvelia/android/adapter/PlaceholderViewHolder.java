/*
 * Tag object for a placeholder row, holding only its adapter; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

final class PlaceholderViewHolder {
	final PlaceholderAdapter adapter;

	private PlaceholderViewHolder(final PlaceholderAdapter adapter) {
		this.adapter = adapter;
	}

	PlaceholderViewHolder(final PlaceholderAdapter adapter, final byte unused) {
		this(adapter);
	}
}
