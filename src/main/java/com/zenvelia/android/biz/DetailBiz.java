package com.zenvelia.android.biz;

import com.zenvelia.android.model.DealDetail;
import com.zenvelia.android.model.EventDetailResponse;
import com.zenvelia.android.model.ShopDetailResponse;

public class DetailBiz extends HttpBiz{
	
	/**
	 * 商户详情
	 * 商家信息  优惠  活动
	 * @param id	商户ID
	 */
	public void getShopDetail(String id){
		doGet(HttpConstants.API_VENUE_DETAIL, ShopDetailResponse.class,id);
	}
	
	/**
	 * 活动详情
	 * @param id	活动ID
	 */
	public void getEventDetail(String id){
		doGet(HttpConstants.API_EVENT_DETAIL, EventDetailResponse.class,id);
	}
	
	/**
	 * 团购详情
	 * @param id 团购ID
	 * @param venue_id
	 */
	public void getTuanDetail(String id,String venue_id){
		doGet(HttpConstants.API_DEAL_DETAIL,DealDetail.class,id,venue_id);
	}
}
