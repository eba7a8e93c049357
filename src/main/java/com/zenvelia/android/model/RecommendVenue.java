/*
 * Plain Serializable holder for a recommended venue's name, picture, score, contact details and
 * lat/lng coordinates, with no methods of its own.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

/**
 * Venue recommended inside an article, as listed in venue_list.
 */
public class RecommendVenue implements Serializable {
	private static final long serialVersionUID = 1L;


	public String id;
	
	public String name;
	
	public String pic;
	
	public String reson;
	
	public float score;
	
	public String address;
	public String area;
	public String tel;
	public String source_id;
	public String price;
	public double lat;
	public double lng;
	public String source;
	
}
