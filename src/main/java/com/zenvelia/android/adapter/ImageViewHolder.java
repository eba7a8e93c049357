/*
 * Caches the single ImageView of one image row for ImageAdapter.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;

final class ImageViewHolder {
	ImageView image;
}
