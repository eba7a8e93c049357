/*
 * Stores nearby responses through the generic JSON cache in nearby.txt.
 */
package com.zenvelia.android.cache;

import com.zenvelia.android.model.NearbyResponse;

public final class NearbyCache extends CacheStore<NearbyResponse> {
	@Override
	protected final String getFileName() {
		return "nearby.txt";
	}
}
