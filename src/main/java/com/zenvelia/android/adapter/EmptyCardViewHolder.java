/*
 * Tag for an empty card row, holding only the adapter; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

final class EmptyCardViewHolder {
	final CardListAdapter adapter;

	private EmptyCardViewHolder(final CardListAdapter adapter) {
		this.adapter = adapter;
	}

	EmptyCardViewHolder(final CardListAdapter adapter, final byte unused) {
		this(adapter);
	}
}
