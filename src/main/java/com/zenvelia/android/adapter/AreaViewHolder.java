/*
 * Caches the six child views of one area row between getView calls.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AreaViewHolder {
	TextView nameView;
	ImageView selectedIcon;
	View background;
	ImageView topIcon;
	ImageView topLine;
	ImageView bottomIcon;
	
}
