/*
 * Wraps the list of hot search word entries.
 */
package com.zenvelia.android.model;

import java.util.List;

public class HotWords {

	
	public List<HotWordsResponse> hot_words;
}
