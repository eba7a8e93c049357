/*
 * Holds the server base address and the path templates for home, search, detail, favourite,
 * account and sync calls. Query values are written as brace placeholders, and the request classes
 * in this package pass their arguments in the same order the placeholders appear. The paths
 * without placeholders, such as data sync, take their values as posted form pairs. HttpBiz puts
 * BASE_URL in front of each path unless its isAdd flag is true.
 */
package com.zenvelia.android.biz;

import com.zenvelia.android.config.ServerHost;

/**
 * Every member is a static final string, so the class is only used through its constants.
 */
public class HttpConstants {

	/**
	 * The base address comes from ServerHost.of, applied to a fixed host string. HttpBiz prefixes
	 * it to every path unless isAdd is set, so changing it moves every request.
	 */
	public final static String BASE_URL = ServerHost.of("http://testapi.lifeapp.example");
	
	/***********************************首页******************************/
	/**
	 * 获取首页信息
	 * 优惠  活动  商家
	 */
	public final static String GET_INDEX = "/api/index?lng={lng}&lat={lat}&tag={tag}&page={page}&type={type}";
	/**
	 * 获取首页信息（城市）
	 * 优惠  活动  商家
	 */
	public final static String GET_INDEX_BY_CITY ="/api/index?tag={tag}&page={page}&type={type}&city={city}";
	
	/**************************搜索***********************************/
	/**
	 * 热词搜索
	 */
	public final static String API_SEARCH_HOT_WORDS="/api/hot_words?city={city}";
	/**
	 * 商家搜索
	 */
	public final static String API_SEARCH_FOR_CATE="/api/search?cate={cate}&sub_cate={sub_cate}&lng={lng}&lat={lat}&page={type}";
	/**
	 * 商家搜索
	 */
	public final static String API_SEARCH_FOR_AREA="/api/search?area={area}&sub_area={sub_area}&lng={lng}&lat={lat}&page={type}";
	/**
	 * 全局搜索-关键字 
	 */
	public final static String API_SHOP_SEARCH="/api/search?word={word}&cate={cate}&sub_cate={sub_cate}&area={area}&sub_area={sub_area}&lng={lng}&lat={lat}&page={type}";
	/**
	 * 全局搜索-仅关键字
	 */
	public final static String API_SHOP_SEARCH1="/api/search?word={word}&lng={lng}&lat={lat}&page={type}";
	
	
	/*****************************商家详情************************************/
	
	/**
	 * 商户详情
	 */
	public final static String API_VENUE_DETAIL = "/api/venue?id={id}";
	/**
	 * 活动详情
	 */
	public final static String API_EVENT_DETAIL = "/api/event?id={id}";
	
	/**
	 * 团购详情
	 */
	public final static String API_DEAL_DETAIL = "/api/deal?id={id}&venue_id={venue_id}";
	
	/*****************************收藏********************************/
	/**
	 * 商户收藏/取消
	 */
	public final static String API_SHOP_FAV = "/api/venue_fav?act={act}&uid={uid}&id={id}&time={time}";
	
	/**
	 * 团购收藏/取消
	 */
	public final static String API_DEAL_FAV = "/api/deal_fav?act={act}&uid={uid}&id={id}&time={time}";
	
	/**
	 * 活动收藏/取消
	 */
	public final static String API_EVENT_FAV="/api/event_fav?act={act}&uid={uid}&id={id}&time={time}";
	
	/**
	 * 团购收藏
	 */
	public final static String API_DEAL_FAL_LIST = "/api/venue_fav_list?uid={uid}";

	/**
	 * 活动收藏
	 */
	public final static String API_EVENT_FAL_LIST = "/api/event_fav_list?uid={uid}";
	
	
	/*****************************登录注册**************************/
	/**
	 * 检查手机号码是否存在/发送验证码
	 */
	public final static String API_CHECK_PHONE_NUMBER = "/api/mobile_code?mobile={mobile}&device_id={device_id}";
	/**
	 * 注册
	 */
	public final static String API_AUTH_USER_REGISTER = "/api/register?mobile={mobile}&password={password}&gender={gender}&code={code}&lng={lng}&lat={lat}&device_id={device_id}";
	/**
	 * 登录
	 */
	public final static String API_AUTH_USER_LOGIN = "/api/login?mobile={mobile}&password={password}&device_id={device_id}";
	/**
	 * 重置密码
	 */
	public final static String API_AUTH_RESET_PASSWORD = "/api/find_pwd";
	/**
	 * 重置密码获取验证码
	 */
	public final static String API_AUTH_SEND_CODE = "/api/find_pwd_code";
	/**
	 * 微博登录
	 */
	public final static String API_AUTH_WEIBO = "/api/wb_login";
	
	/**************************data sync***************************/
	/**
	 * 同步数据
	 */
	public final static String API_DATA_SYNC = "/api/data_sync";
}
