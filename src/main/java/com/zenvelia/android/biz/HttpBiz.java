package com.zenvelia.android.biz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bratetra.library.http.HttpManager;
import com.bratetra.library.http.OnHttpListener;
import com.bratetra.library.http.Response;
import com.bratetra.library.utils.LogUtil;
import com.bratetra.library.utils.UUIDUtil;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.db.DaoSharedPreferences;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

class HttpBiz extends BaseBiz{
	
	public static final int CODE_SUCCESS = 100;
	/**
	 * 为true时不在请求路径前拼接BASE_URL
	 */
	protected boolean isAdd = false;
	
	private static String mDeviceId = null;

	private static String mAccessToken = null;

	private OnHttpListener mOnHttpListener;

	private String getAccessToken() {
		if (TextUtils.isEmpty(mAccessToken)) {
			mAccessToken = DaoSharedPreferences.getInstance().getCurrentTokenCode();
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
		if (null == params) {
			params = new ArrayList<NameValuePair>();
		}
		StringBuilder mBuilder = new StringBuilder();
		if (!isAdd) {
			mBuilder.append(HttpConstants.BASE_URL);
		}
		mBuilder.append(path);
		getHttpManager().doPost(mBuilder.toString(), clazz, params);
		showLoadingProgressDialog(App.getInstance());
	}
	

	protected void doPost(Response mResponse) {
		getHttpManager().doRequest(mResponse);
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
		String path = rawPath;
		if (!isAdd) {
			path = HttpConstants.BASE_URL + path;
		}
		getHttpManager().doGet(path, clazz, urlVariables);
		showLoadingProgressDialog(App.getInstance());
	}

	protected final void doUpload(String command, Class<?> clazz,
			MultipartEntity mult) {
		if (null == mult) {
			mult = new MultipartEntity();
		}
		try {
			mult.addPart("command", new StringBody(command));
		} catch (UnsupportedEncodingException e) {
			LogUtil.error(getClass(), e.getMessage());
		}

		getHttpManager().doUpload(HttpConstants.BASE_URL, clazz, mult);
		showLoadingProgressDialog(App.getInstance());
	}

	private HttpManager mHttpManager;

	protected HttpManager getHttpManager() {
		if (null == mHttpManager) {
			
			mHttpManager = new HttpManager(httpListener) {
				@Override
				public Response parseResponse(Response responseBody) {
					try {
						JSONObject mObject = new JSONObject(
								responseBody.data);
						int status = 0; //状态值
						if (!mObject.isNull("status")) {
							status = mObject.getInt("status");
						}
						if (status != 1) {
							responseBody.isResponseOk = false;
							responseBody.responseCode = status;
							responseBody.error = mObject
									.isNull("message") ? "" : mObject
									.getString("message");
						} else {
							String data = null;
							data = mObject.isNull("data") ? "" : mObject
									.getString("data");
							responseBody.data = data;
							responseBody.isResponseOk = true;
						}
					} catch (JSONException e) {
						responseBody.error = App.getInstance().getString(R.string.http_parse_fail);
					}
					return responseBody;
				}
			};
			
			mHttpManager.addHeader("content-type","application/x-www-form-urlencoded");
		}
		return mHttpManager;
	}
	
	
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
			LogUtil.error(getClass(), e.getMessage());
		}
	}

	public HttpBiz() {

	}

	private OnHttpListener httpListener = new OnHttpListener() {
		@Override
		public void onResponse(Object responseBody, int responseCode,
				int requestCode) {
			if (null != mOnHttpListener) {
				mOnHttpListener.onResponse(responseBody, responseCode,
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
		getHttpManager().addRequestCode(requestCode);
	}
	
	protected static <T> T parse(String json, Class<T> clazz) {
		T t = null;
		try {
			Gson gson = new Gson();
			t = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			LogUtil.error(clazz, e.getMessage());
		}
		return t;
	}

	protected static <T> List<T> parseList(String json, Type clazz) {
		List<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			list = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			LogUtil.error(HttpBiz.class, e.getMessage());
		}
		return list;
	}
	
	protected static String toJson(Object src){
		Gson gson = new Gson();
		return gson.toJson(src);
	}
	
	public void setListener(OnHttpListener listener) {
		mOnHttpListener = listener;
	}
	
	protected String createBaseUUID() {
		if (TextUtils.isEmpty(mDeviceId)) {
			String code = getAndroidId();
			if(TextUtils.isEmpty(code)){
				code = UUIDUtil.generateUUID();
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
