/*
 * Wraps a single RecommendResponse under the article field.
 */
package com.zenvelia.android.model;

public class RecommendDetailResponse
{

    public RecommendResponse article;
}
