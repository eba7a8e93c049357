/*
 * Caches the views of one ShadowImageAdapter row: the touch area whose presses drive the
 * ShadowImage photo, plus the name, price and action button; the byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvelia.android.widget.ShadowImage;

final class ShadowImageViewHolder {
	ImageButton  actionButton;
	ShadowImage  photoView;
	View         touchArea;
	TextView     nameView;
	TextView     priceView;
	final ShadowImageAdapter adapter;

	private ShadowImageViewHolder(final ShadowImageAdapter adapter) {
		this.adapter = adapter;
	}

	ShadowImageViewHolder(final ShadowImageAdapter adapter, final byte unused) {
		this(adapter);
	}
}
