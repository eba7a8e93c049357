/*
 * Holds page_num and a list of NearbyResponse entries.
 */
package com.zenvelia.android.model;

import java.util.List;

public class NearbyCount {

	public int page_num;
	
	public List<NearbyResponse> list;
}
