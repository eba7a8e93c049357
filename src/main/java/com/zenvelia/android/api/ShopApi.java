package com.zenvelia.android.api;

import com.zenvelia.android.model.DealDetail;
import com.zenvelia.android.model.ShopDetailResponse;

/**
 * 商家相关API
 */
public final class ShopApi extends BaseApi {

	/**
	 * 获取商家详情
	 * 
	 * @param id 商家ID
	 */
	public final void getShopDetail(String id) {
		
		sendRequestWithParams("/api/venue?id={id}", ShopDetailResponse.class, id);
	}
	
	/**
	 * 获取优惠详情 
	 * 
	 * @param dealId 优惠ID
	 * @param venueId 商家ID
	 */
	public final void getDealDetail(String dealId, String venueId) {
		
		sendRequestWithParams("/api/deal?id={id}&venue_id={venue_id}", DealDetail.class, dealId, venueId);
	}
}
