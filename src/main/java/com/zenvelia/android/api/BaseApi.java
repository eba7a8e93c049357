/*
 * Base of the API classes: it turns a path and parameters into a POST (sendRequest) or a GET
 * (sendRequestWithParams) on one lazily built ResponseParser. Unless enabled is false, it prefixes
 * the server host and adds the token, device_id and os parameters. Each send broadcasts state
 * true, and ApiCallback broadcasts false and informs listener when the request ends. The token and
 * device id are static, so all instances share them.
 */
package com.zenvelia.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.http.HttpRequester;
import com.zenvelia.library.http.HttpTask;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.LogUtils;

import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * API基础类
 */
public class BaseApi {
	
	// AccessToken SystemId 此token是用户的系统标识
	private static String token = null;

	private static String deviceId = null;
	
	// 是否添加基础地址和公共参数
	protected boolean enabled = true;

	// api请求对象
	private HttpRequester requester;

	// 后台数据更新listener
	OnDataLoadListener listener;
	
	/**
	 * Handed to ResponseParser, so every reply passes through ApiCallback.
	 */
	private OnDataLoadListener callback = new ApiCallback(this);
	
	/**
	 * 读取用户Token
	 */
	private static String getToken() {
		// An empty cache is refilled from AppPrefs; if prefs also hold nothing, this lookup
		// repeats on every call.
		if (TextUtils.isEmpty(token)) {
			token = AppPrefs.getInstance().getCurrentTokenCode();
		}
		return token;
	}

	/**
	 * 采用POST方式发送请求
	 * 
	 * @param url
	 * @param cls
	 * @param params
	 */
	public final HttpTask sendRequest(String url, Class<?> cls, List<NameValuePair> params) {

		StringBuilder urlBuilder = new StringBuilder();
		if (this.enabled) {
			urlBuilder.append(ServerHost.of("http://api3.service.example"));
			
			// 添加用户令牌
			if (!TextUtils.isEmpty(getToken())) {
				// Token, device_id and os are added to the caller's own list, so a list reused
				// across calls gains them again.
				params.add(new BasicNameValuePair("token", getToken()));
			}
			String deviceId = getDeviceId2();
			params.add(new BasicNameValuePair("device_id", deviceId));
			params.add(new BasicNameValuePair("os", "android"));
		}

		urlBuilder.append(url);
		HttpTask task = getRequester().post(urlBuilder.toString(), cls, params);
		sendStateBroadcast(App.getInstance());
		return task;
	}
	
	protected final HttpTask sendRequestWithParams(String url, Class<?> cls, Object... params) {
		
		if (this.enabled) {
			// The common parameters are appended with '&', so url must already hold a query:
			// '/api/article?id={id}' becomes host +
			// '/api/article?id={id}&device_id=...&os=android', then '&token=...' when a token
			// exists.
			url = ServerHost.of("http://api3.service.example") + url;
			String deviceId = getDeviceId2();
			url += "&device_id=" + deviceId + "&os=android";
			// 添加用户令牌
			if (!TextUtils.isEmpty(getToken())) {
				url += "&token=" + getToken();
			}
		}
		
		HttpTask task = getRequester().get(url, cls, params);
		sendStateBroadcast(App.getInstance());
		return task;
	}
	
	/**
	 * 获取请求对象
	 */
	private HttpRequester getRequester() {
		if (requester == null) {
			// Built once per instance on first use, so its headers and timeout carry over to later
			// requests.
			requester = new ResponseParser(this, callback);
			requester.addHeader("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			requester.addHeader("Accept-Encoding", "gzip,deflate");
		}
		return requester;
	}
	
	/**
	 * 清除Token
	 */
	public void clearToken() {
		// The field is static, so this clears the token for every instance; the next getToken
		// rereads it from AppPrefs.
		token = null;
	}
	
	private void sendStateBroadcast(Context mContext) {
		this.sendStateBroadcast(mContext, true);
	}

	void sendStateBroadcast(Context mContext,
			Boolean state) {
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
			Intent intent = new Intent();
			// Receivers listen on '<package name>.broadcast' and read the state extra.
			intent.setAction(pi.packageName + ".broadcast");
			intent.putExtra("intent", 36864);
			intent.putExtra("state", state);
			mContext.sendBroadcast(intent);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.error(getClass(), e.getMessage());
		}
	}
	
	/**
	 * 设置超时时间
	 * @param timeout
	 */
	public void setTimeout(int timeout) {
		getRequester().setTimeout(timeout);
	}
	
	/**
	 * 后台监听器
	 * @param listener
	 */
	public void setListener(OnDataLoadListener listener) {
		this.listener = listener;
	}
	
	protected static String getAndroidId() {
		return Settings.Secure.getString(App.getInstance()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Fallback order: ANDROID_ID, then the telephony device id, then 'Android' plus ANDROID_ID
	 * read again, else 'Android' plus a UUID with its dashes removed (32 hex digits). The result
	 * is kept only in the static field, so a random id changes with each new process.
	 */
	private static String getDeviceId2() {
		if (TextUtils.isEmpty(deviceId)) {
			String androidId = getAndroidId();
			deviceId = androidId;
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = ((TelephonyManager) App.getInstance()
						.getSystemService(
								Context.TELEPHONY_SERVICE))
						.getDeviceId();
			}
			if (TextUtils.isEmpty(deviceId)
					&& TextUtils.isEmpty(deviceId)) {
				androidId = getAndroidId();
				if (!TextUtils.isEmpty(androidId)) {
					deviceId = "Android" + androidId;
				} else {
					deviceId = "Android"
							+ UUID.randomUUID().toString()
									.replaceAll("-", "");
				}
			}
		}
		return deviceId;
	}
}
