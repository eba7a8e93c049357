/*
 * Requests guide articles over GET: a city's list by page, with no result class, and one article
 * by id, which the parser unwraps for RecommendDetailResponse.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.model.RecommendDetailResponse;

/**
 * 攻略推荐 
 */
public final class ArticleApi extends BaseApi {

	public final void getArticleList(String cityId, int page) {
		
		final Object[] params = {cityId, page};
		sendRequestWithParams("/api/article_list?city={city}&page={page}", null, params);
	}
	
	public final void getArticle(String articleId) {
		
		final Object[] params = {articleId};
		sendRequestWithParams("/api/article?id={id}", RecommendDetailResponse.class, params);
	}
}
