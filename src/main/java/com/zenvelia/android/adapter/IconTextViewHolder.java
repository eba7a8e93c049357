/*
 * Holds the icon and label views of one IconTextAdapter row, stored in the row's tag; the byte
 * argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconTextViewHolder {
	ImageView iconView;
	TextView  labelView;
	final IconTextAdapter adapter;

	private IconTextViewHolder(final IconTextAdapter adapter) {
		this.adapter = adapter;
	}

	IconTextViewHolder(final IconTextAdapter adapter, final byte unused) {
		this(adapter);
	}
}
