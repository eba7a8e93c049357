/*
 * Base for request classes that send GET and POST calls through one lazily created HttpRequester.
 * Each call builds the URL by prefixing BASE_URL unless isAdd is set. It then broadcasts a
 * loading-started state. The requester unwraps the server's status/message/data envelope. Its
 * listener forwards results to the one set through setListener, then broadcasts loading-finished.
 * The device id and token are static, so every instance shares them.
 */
package com.zenvelia.android.biz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.http.HttpRequester;
import com.zenvelia.library.http.HttpTask;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class HttpBiz extends BaseBiz{
	
	public static final int CODE_SUCCESS = 100;
	/**
	 * 为true时不在请求路径前拼接BASE_URL
	 */
	protected boolean isAdd = false;
	
	/**
	 * Shared by all instances and filled once by createBaseUUID.
	 */
	private static String mDeviceId = null;

	/**
	 * Loaded from AppPrefs on first use. cleanToken clears it so the next read loads it again.
	 */
	private static String mAccessToken = null;

	private OnDataLoadListener mOnHttpListener;

	/**
	 * Preferences are only read when the cached token is null or empty.
	 */
	private String getAccessToken() {
		if (TextUtils.isEmpty(mAccessToken)) {
			mAccessToken = AppPrefs.getInstance().getCurrentTokenCode();
		}

		return mAccessToken;
	}

	/**
	 * 请求(POST)
	 * 
	 * @param path
	 *            请求路径
	 * @param clazz
	 *            解析类型
	 * @param params
	 *            请求参数
	 */
	public final void doPost(String path, Class<?> clazz,
			List<NameValuePair> params) {
		// A null list becomes an empty one, so the requester always gets a list.
		if (null == params) {
			params = new ArrayList<NameValuePair>();
		}
		StringBuilder mBuilder = new StringBuilder();
		if (!isAdd) {
			mBuilder.append(HttpConstants.BASE_URL);
		}
		mBuilder.append(path);
		// The request is handed off before the loading broadcast. The matching finished broadcast
		// comes from httpListener once the request completes.
		getHttpManager().post(mBuilder.toString(), clazz, params);
		showLoadingProgressDialog(App.getInstance());
	}
	

	/**
	 * 请求(GET)
	 * 
	 * @param rawPath
	 *            请求路径
	 * @param clazz 解析类型
	 * @param urlVariables
	 *            请求参数
	 */
	protected void doGet(String rawPath, Class<?> clazz, Object... urlVariables) {
		// Brace placeholders stay in the path. The variables are passed alongside in placeholder
		// order.
		String path = rawPath;
		if (!isAdd) {
			path = HttpConstants.BASE_URL + path;
		}
		getHttpManager().get(path, clazz, urlVariables);
		showLoadingProgressDialog(App.getInstance());
	}

	/**
	 * One requester per instance, created on the first request or header call.
	 */
	private HttpRequester mHttpManager;

	protected HttpRequester getHttpManager() {
		if (null == mHttpManager) {
			
			mHttpManager = new HttpRequester(httpListener) {
				@Override
				public HttpTask parseResponse(HttpTask responseBody) {
					try {
						JSONObject mObject = new JSONObject(
								responseBody.content);
						// A missing or null status stays 0, so the response is treated as a
						// failure. Example: {"status":0,"message":"m"} gives success false,
						// errorCode 0 and errorMessage "m".
						int status = 0; //状态值
						if (!mObject.isNull("status")) {
							status = mObject.getInt("status");
						}
						if (status != 1) {
							responseBody.success = false;
							responseBody.errorCode = status;
							responseBody.errorMessage = mObject
									.isNull("message") ? "" : mObject
									.getString("message");
						} else {
							// On status 1, only the data field's text replaces the content.
							// Example: {"status":1,"data":{"a":2}} leaves content as {"a":2}, and
							// a missing data field leaves it empty.
							String data = null;
							data = mObject.isNull("data") ? "" : mObject
									.getString("data");
							responseBody.content = data;
							responseBody.success = true;
						}
					} catch (JSONException e) {
						responseBody.errorMessage = App.getInstance().getString(R.string.http_parse_fail);
					}
					return responseBody;
				}
			};
			
			// Set once, when the requester is created.
			mHttpManager.addHeader("content-type","application/x-www-form-urlencoded");
		}
		return mHttpManager;
	}
	
	
	/**
	 * Going through getHttpManager lets headers be added before any request is made.
	 */
	protected void addHeader(String name,String value){
		getHttpManager().addHeader(name, value);
	}

	public void cleanToken() {
		mAccessToken = null;
	}
	
	private void showLoadingProgressDialog(Context context) {
		sendBroadcast(context, true);
	}

	private void dismissProgressDialog(Context context) {
		sendBroadcast(context, false);
	}

	/**
	 * The action is the package name plus ".broadcast". The state extra is true when loading
	 * starts and false when it ends. A failed package lookup is only logged, so no broadcast is
	 * sent.
	 */
	private void sendBroadcast(Context context, Boolean state) {
		try {
			PackageInfo mPackageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			Intent mIntent = new Intent();
			mIntent.setAction(mPackageInfo.packageName + ".broadcast");
			mIntent.putExtra("intent", 0x9000);
			mIntent.putExtra("state", state);
			context.sendBroadcast(mIntent);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.error(getClass(), e.getMessage());
		}
	}

	public HttpBiz() {

	}

	/**
	 * Loading is dismissed after success or failure, even when no outside listener is set.
	 */
	private OnDataLoadListener httpListener = new OnDataLoadListener() {
		@Override
		public void onSuccess(Object responseBody, int responseCode,
				int requestCode) {
			if (null != mOnHttpListener) {
				mOnHttpListener.onSuccess(responseBody, responseCode,
						requestCode);
			}
			dismissProgressDialog(App.getInstance());
		}

		@Override
		public void onFailure(String error, int errorNo, int requestCode) {
			if (null != mOnHttpListener) {
				mOnHttpListener.onFailure(error, errorNo, requestCode);
			}
			dismissProgressDialog(App.getInstance());
		}

	};

	public void addRequestCode(int requestCode) {
		getHttpManager().setTimeout(requestCode);
	}
	
	/**
	 * Returns null when the JSON doesn't match the class, after logging the error.
	 */
	protected static <T> T parse(String json, Class<T> clazz) {
		T t = null;
		try {
			Gson gson = new Gson();
			t = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			LogUtils.error(clazz, e.getMessage());
		}
		return t;
	}

	/**
	 * On a syntax error, the empty list created first is returned.
	 */
	protected static <T> List<T> parseList(String json, Type clazz) {
		List<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			list = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			LogUtils.error(HttpBiz.class, e.getMessage());
		}
		return list;
	}
	
	protected static String toJson(Object src){
		Gson gson = new Gson();
		return gson.toJson(src);
	}
	
	/**
	 * Only one listener is kept, so a later call replaces the earlier one.
	 */
	public void setListener(OnDataLoadListener listener) {
		mOnHttpListener = listener;
	}
	
	/**
	 * Built once as "Android" plus ANDROID_ID, for example "Androidabc" for id "abc". When
	 * ANDROID_ID is empty, a random UUID is used instead. That value stays the same only while
	 * this static field lives.
	 */
	protected String createBaseUUID() {
		if (TextUtils.isEmpty(mDeviceId)) {
			String code = getAndroidId();
			if(TextUtils.isEmpty(code)){
				code = UUID.randomUUID().toString();
			}
			mDeviceId = "Android" + code;
		}

		return mDeviceId;
	}
	
	

	protected String getAndroidId() {
		return Settings.Secure.getString(App.getInstance().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
