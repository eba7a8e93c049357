/*
 * One word with an int hot value; the constants name the values 0 and 1.
 */
package com.zenvelia.android.model;

public class HotWordsResponse {

	public String word;
	
	public int hot;
	
	public static final int STATE_NORMAL=0;
	
	public static final int STATE_HOT =1 ;
}
