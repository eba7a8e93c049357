/*
 * Routes the outcome of each request sent through one BaseApi to that api's listener, if set, then
 * in both cases broadcasts state false, pairing the true broadcast sent when the request was
 * issued.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.app.App;
import com.zenvelia.library.http.OnDataLoadListener;

final class ApiCallback implements OnDataLoadListener {
	
	final BaseApi api;
	
	ApiCallback(BaseApi api) {
		this.api = api;
	}
	
	@Override
	public final void onSuccess(Object response, int statusCode, int action) {
		if (api.listener != null) {
			// 通知外部设置的监听器
			api.listener.onSuccess(response, statusCode, action);
		}
		
		// 发送广播
		api.sendStateBroadcast(App.getInstance(), false);
	}
	
	@Override
	public final void onFailure(String message, int kind, int httpStatus) {
		
		if (api.listener != null) {
			api.listener.onFailure(message, kind, httpStatus);
		}

		// 发送广播
		api.sendStateBroadcast(App.getInstance(), false);
	}
}
