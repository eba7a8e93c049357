/*
 * Caches recommendation responses in recommend.txt, but load passes the raw file text to
 * RecommendResponse.parseJson instead of the generic Gson path, and returns null when the text is
 * empty.
 */
package com.zenvelia.android.cache;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelia.android.model.RecommendResponse;

import java.util.List;

public final class RecommendCache extends CacheStore<RecommendResponse> {
	@Override
	protected final String getFileName() {
		return "recommend.txt";
	}

	@Override
	public final List<RecommendResponse> load(Context context) {
		String content = readFromFile(context);
		return !TextUtils.isEmpty(content) ? RecommendResponse
				.parseJson(content) : null;
	}
}
