/*
 * Sets success, error and content on each HttpTask from the reply's JSON envelope of status,
 * message and data.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.library.http.HttpRequester;
import com.zenvelia.library.http.HttpTask;
import com.zenvelia.library.http.OnDataLoadListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回对象转换器 
 */
final class ResponseParser extends HttpRequester {
	
	final BaseApi api;
	
	ResponseParser(BaseApi api, OnDataLoadListener listener) {
		super(listener);
		this.api = api;
	}
	
	@Override
	public final HttpTask parseResponse(HttpTask response) {
		
		try {
			JSONObject src = new JSONObject(response.content);
			int resultCode = 0;
			
			if (!src.isNull("status")) resultCode = src.getInt("status");
			
			// E.g. {"status":1,"data":{...}} replaces content with the data text;
			// {"status":2,"message":"m"} fails with code 2 and message m; a body without status
			// succeeds only when resultClass is null, otherwise it fails with code 0.
			if (response.resultClass == null && src.isNull("status")) {
				response.success = true;
			}else if (resultCode != 1) {
				
				// 逻辑失败
				response.success = false;
				response.errorCode = resultCode;
				response.errorMessage = src.isNull("message") ? "" : src.getString("message");
			}else {
				// 逻辑成功
				response.content = src.isNull("data") ? "" : src.getString("data");
				response.success = true;
			}
			
		} catch (JSONException e) {
			// Unparseable JSON sets only the network error message and leaves success as the task
			// already had it.
			response.errorMessage = App.getInstance().getString(R.string.error_network);
		}
		return response;
	}
}
