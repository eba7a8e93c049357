/*
 * Holds the time text view of a RecommendAdapter time header row.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class TimeHolder {
	final RecommendAdapter adapter;
	TextView timeText;
	
	TimeHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
}
