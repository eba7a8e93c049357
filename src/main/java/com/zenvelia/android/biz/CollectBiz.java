package com.zenvelia.android.biz;

import com.zenvelia.android.model.EventList;

public class CollectBiz extends HttpBiz{
	
	public static final String COLLECT_TYPE_ADD = "add";
	public static final String COLLECT_TYPE_REMOVE = "del";

	/**
	 * 活动或者商家收藏，删除
	 * @param act   操作行为 add 添加 del 删除
	 * @param uid	用户uid
	 * @param event_id 活动或商家ID
	 */
	public void changeEventFav(String act,String uid,String event_id){
		doGet(HttpConstants.API_EVENT_FAV, null, act,uid,
				event_id,System.currentTimeMillis());
	}
	/**
	 * 商家预约收藏，删除
	 * @param act   操作行为 add 添加 del 删除
	 * @param uid	用户uid
	 * @param venue_id 商家ID
	 */
	public void changeShopFav(String act,String uid,String venue_id){
		doGet(HttpConstants.API_SHOP_FAV, null,act, uid,
				venue_id,System.currentTimeMillis());
	}
	/**
	 * 团购收藏，删除
	 * @param act   操作行为 add 添加 del 删除
	 * @param uid	用户uid
	 * @param deal_id
	 */
	public void changeDealFav(String act,String uid,String deal_id){
		doGet(HttpConstants.API_DEAL_FAV, null,act, uid,
				deal_id,System.currentTimeMillis());
	}
	
	/**
	 * 团购收藏
	 * @param uid	用户uid
	 */
	public void getDealList(String uid){
		doGet(HttpConstants.API_DEAL_FAL_LIST,null, uid);
	}
	
	/**
	 * 活动收藏
	 * @param uid	用户uid
	 */
	public void getEventList(String uid){
		doGet(HttpConstants.API_EVENT_FAL_LIST,EventList.class, uid);
	}
}
