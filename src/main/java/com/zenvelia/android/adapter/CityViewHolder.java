/*
 * Caches the letter header and name views of one city row.
 */
package com.zenvelia.android.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CityViewHolder {
	TextView letterView;
	LinearLayout letterContainer;
	TextView nameView;
}
