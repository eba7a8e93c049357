package com.zenvelia.android.api;

import com.zenvelia.android.model.HotWords;
import com.zenvelia.android.model.NearbyCount;

/**
 * 搜索相关API
 */
public final class SearchApi extends BaseApi {

	/**
	 * 根据关键字、分类和区域进行搜索
	 * 
	 * @param word        搜索字符串
	 * @param category    分类
	 * @param subCategory 子分类
	 * @param area        区域
	 * @param subArea     子区域
	 * @param longitude   经度
	 * @param latitude    纬度
	 * @param page        页码
	 * @param order       排序
	 * @param city        城市id
	 */
	public final void searchAdvanced(String word, String category, String subCategory, String area, String subArea, double longitude, double latitude, int page, int order, String city) {
		
		final Object[] params = {word, category, subCategory, area, subArea, longitude, latitude, String.valueOf(page), String.valueOf(order), city};
		sendRequestWithParams("/api/search?word={word}&cate={cate}&sub_cate={sub_cate}&area={area}&sub_area={sub_area}&lng={lng}&lat={lat}&page={holderType}&order_by={order_by}&city={city}", NearbyCount.class, params);
	}
	
	/**
	 * 根据关键字进行搜索
	 * 
	 * @param word      搜索字符串
	 * @param longitude 经度
	 * @param latitude  纬度
	 * @param page      页码
	 * @param order     排序
	 * @param city      城市id
	 */
	public final void searchByWord(String word, double longitude, double latitude, int page, int order, String city) {
		
		final Object[] params = {word, longitude, latitude, String.valueOf(page), order, city};
		sendRequestWithParams("/api/search?word={word}&lng={lng}&lat={lat}&page={holderType}&order_by={order_by}&city={city}", NearbyCount.class, params);
	}
	
	/**
	 * 根据分类进行搜索
	 * @param category    分类
	 * @param subCategory 子分类
	 * @param longitude   经度
	 * @param latitude    纬度
	 * @param page        页码
	 * @param order       排序
	 * @param city        城市id
	 */
	public final void searchByCategory(String category, String subCategory, double longitude, double latitude, int page, int order, String city) {
		
		final Object[] params = {category, subCategory, longitude, latitude, String.valueOf(page), order, city};
		sendRequestWithParams("/api/search?cate={cate}&sub_cate={sub_cate}&lng={lng}&lat={lat}&page={holderType}&order_by={order_by}&city={city}", NearbyCount.class, params);
	}
	
	/**
	 * 根据区域进行搜索
	 * @param area      区域
	 * @param subArea   子区域
	 * @param longitude 经度
	 * @param latitude  纬度
	 * @param page      页码
	 * @param order     排序
	 * @param city      城市id
	 */
	public final void searchByArea(String area, String subArea, double longitude, double latitude, int page, int order, String city) {
		
		final Object[] params = {area, subArea, longitude, latitude, String.valueOf(page), order, city};
		sendRequestWithParams("/api/search?area={area}&sub_area={sub_area}&lng={lng}&lat={lat}&page={holderType}&order_by={order_by}&city={city}", NearbyCount.class, params);
	}

	/**
	 * 获取热门搜索词
	 * 
	 * @param city 城市id
	 */
	public final void getHotWords(String city) {
		
		sendRequestWithParams("/api/hot_words?city={city}", HotWords.class, city);
	}
}
