/*
 * Requests home-page listings, either by coordinates or by city.
 */
package com.zenvelia.android.biz;

import com.zenvelia.android.model.HomeCount;

public class HomeBiz extends HttpBiz{
	
	/**
	 * Defaults to page 1, an empty tag and type 1.
	 */
	public void getHomeIndex(double lat,double lng){
		getHomeIndex(lat, lng, 1, "", 1);
	}
	
	public void getHomeIndex(String city,String tag,int page,int type){
		doGet(HttpConstants.GET_INDEX_BY_CITY, HomeCount.class,tag, String.valueOf(page), String.valueOf(type),city);
	}

	public void getHomeIndex(double lat,double lng,int page,String tag,int type){
		// Longitude goes before latitude to follow the GET_INDEX template order.
		doGet(HttpConstants.GET_INDEX, HomeCount.class, String.valueOf(lng), String.valueOf(lat), tag, String.valueOf(page), String.valueOf(type));
	}
}
