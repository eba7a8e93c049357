/*
 * Holds the preview image and name label of one PhotoAdapter row; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoViewHolder {
	ImageView imageView;
	TextView  labelView;
	final PhotoAdapter adapter;

	private PhotoViewHolder(final PhotoAdapter adapter) {
		this.adapter = adapter;
	}

	PhotoViewHolder(final PhotoAdapter adapter, final byte unused) {
		this(adapter);
	}
}
