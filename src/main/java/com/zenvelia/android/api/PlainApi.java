/*
 * Adds nothing to BaseApi; gives callers a concrete instance for sendRequest, listener and
 * timeout.
 */
package com.zenvelia.android.api;

public final class PlainApi extends BaseApi {
	
}
