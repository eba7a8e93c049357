/*
 * Caches the event image view of one placeholder row.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;

final class PlaceholderImageViewHolder {
	ImageView image;
}
