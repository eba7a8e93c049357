/*
 * Holds the single text view of a search tag row for SearchTagAdapter.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class SearchTagHolder {
	
	final SearchTagAdapter adapter;
	
	TextView tagText;
	
	SearchTagHolder(SearchTagAdapter adapter) {
		this.adapter = adapter;
	}
}
