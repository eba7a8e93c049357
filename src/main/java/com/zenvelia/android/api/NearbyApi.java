/*
 * Loads nearby places over GET by coordinates, tag and page, remembering the latest page-1 task so
 * stopLoadMore can flag it cancelled.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.model.NearbyCount;
import com.zenvelia.library.http.HttpTask;

/**
 * 附近搜索 
 */
public final class NearbyApi extends BaseApi {

	private HttpTask lastRequest;
	
	public final void loadNearby(double longitude, double latitude, String tag, int page) {
		
		final Object[] params = {longitude, latitude, tag, page};
		final HttpTask request = this.sendRequestWithParams("/api/nearby?lng={lng}&lat={lat}&tag={tag}&page={page}", NearbyCount.class, params);
		// Later pages leave lastRequest alone, so stopLoadMore does not reach them.
		if (page == 1) this.lastRequest = request;
	}
	
	/**
	 * 取消最近一次第一页的请求
	 */
	public final void stopLoadMore() {
		if (lastRequest != null) {
			lastRequest.cancelled = true;
		}
	}
}
