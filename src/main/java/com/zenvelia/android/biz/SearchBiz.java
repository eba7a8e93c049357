package com.zenvelia.android.biz;

import com.zenvelia.android.model.HomeCount;
import com.zenvelia.android.model.HotWords;

public class SearchBiz extends HttpBiz{
	
	/**
	 * 热词搜索
	 * @param city
	 */
	public void getSearchHot(String city){
		doGet(HttpConstants.API_SEARCH_HOT_WORDS, HotWords.class,city);
	}
	
	/**
	 * 搜索
	 * @param word
	 * @param cate
	 * @param sub_cate
	 * @param area
	 * @param sub_area
	 * @param lng
	 * @param lat
	 * @param page
	 */
	public void startSerach(String word,String cate,String sub_cate,String area,
			String sub_area,String lng,String lat,int page){
		doGet(HttpConstants.API_SHOP_SEARCH, HomeCount.class,word,cate,sub_cate,area,
				sub_area,lng,lat,String.valueOf(page));
	}
	
	/**
	 * 搜索
	 * @param word
	 * @param lng
	 * @param lat
	 * @param page
	 */
	public void startSearch(String word,String lng,String lat,int page){
		doGet(HttpConstants.API_SHOP_SEARCH1, HomeCount.class,word,lng,
				lat,String.valueOf(page));
	}
	
	/**
	 * 搜索
	 * @param cate
	 * @param sub_cate
	 * @param lng
	 * @param lat
	 * @param page
	 */
	public void startSearchByCate(String cate,String sub_cate,String lng,String lat,int page){
		doGet(HttpConstants.API_SEARCH_FOR_CATE, HomeCount.class,cate,
				sub_cate,lng,lat,String.valueOf(page));
	}
	
	/**
	 * 搜索
	 * @param area
	 * @param sub_area
	 * @param lng
	 * @param lat
	 * @param page
	 */
	public void startSearchByArea(String area,String sub_area,String lng,String lat,int page){
		doGet(HttpConstants.API_SEARCH_FOR_AREA, HomeCount.class,area,
				sub_area,lng,lat,String.valueOf(page));
	}
}
