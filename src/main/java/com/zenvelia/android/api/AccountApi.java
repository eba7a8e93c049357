package com.zenvelia.android.api;

import com.zenvelia.android.model.UserResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 账户相关API
 */
public final class AccountApi extends BaseApi {
	
	/**
	 * 请求手机验证码
	 * 
	 * @param mobile 手机号码
	 */
	public final void requestMobileCode(String mobile) {
		final Object[] params = { mobile, getAndroidId() };
		sendRequestWithParams("/api/mobile_code?mobile={mobile}&device_id={device_id}", null, params);
	}
	
	/**
	 * 用户注册
	 * 
	 * @param mobile 手机号码
	 * @param pwd 密码
	 * @param gender 性别
	 * @param code 验证码
	 * @param lng 登录经度
	 * @param lat 登录纬度
	 */
	public final void register(String mobile, String pwd, int gender, String code, double lng, double lat) {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("password", pwd));
		params.add(new BasicNameValuePair("gender", String.valueOf(gender)));
		params.add(new BasicNameValuePair("code", code));
		params.add(new BasicNameValuePair("lng", String.valueOf(lng)));
		params.add(new BasicNameValuePair("lat", String.valueOf(lat)));
		params.add(new BasicNameValuePair("device_id", getAndroidId()));
		sendRequest("/api/register", UserResponse.class, params);
	}
	
	/**
	 * 用户登录
	 * 
	 * @param mobile 手机号码
	 * @param pwd 密码
	 */
	public final void login(String mobile, String pwd) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("password", pwd));
		params.add(new BasicNameValuePair("device_id", getAndroidId()));
		sendRequest("/api/login", UserResponse.class, params);
	}
	
	/**
	 * 请求找回密码验证码
	 * 
	 * @param mobile 手机号码
	 */
	public final void requestFindPwdCode(String mobile) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("device_id", getAndroidId()));
		sendRequest("/api/find_pwd_code", null, params);
	}
	
	/**
	 * 找回密码
	 * 
	 * @param mobile 手机号码
	 * @param code 验证码
	 * @param pwd 密码
	 */
	public final void resetPassword(String mobile, String code, String pwd) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("password", pwd));
		params.add(new BasicNameValuePair("code", code));
		params.add(new BasicNameValuePair("device_id", getAndroidId()));
		sendRequest("/api/find_pwd", UserResponse.class, params);
	}
	
	/**
	 * 微博认证
	 * 
	 * @param uid 用户id
	 * @param token token
	 * @param lng 经度
	 * @param lat 纬度
	 */
	public final void weiboLogin(String uid, String token, double lng, double lat) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", uid));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("lng", String.valueOf(lng)));
		params.add(new BasicNameValuePair("lat", String.valueOf(lat)));
		sendRequest("/api/wb_login", UserResponse.class, params);
	}
	
	/**
	 * 微信认证
	 * 
	 * @param uid union id
	 * @param openId 唯一标识
	 * @param token token
	 * @param lng 经度
	 * @param lat 纬度
	 * @param gender 性别
	 */
	public final void weixinLogin(String uid, String openId, String token, double lng, double lat, String gender) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("union_id", uid));
		params.add(new BasicNameValuePair("open_id", openId));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("lng", String.valueOf(lng)));
		params.add(new BasicNameValuePair("lat", String.valueOf(lat)));
		params.add(new BasicNameValuePair("gender", gender));
		sendRequest("/api/wx_login", UserResponse.class, params);
	}
	
	/**
	 * 腾讯认证
	 * 
	 * @param oid 用户id
	 * @param token token
	 * @param lng 经度
	 * @param lat 纬度
	 * @param gender 性别
	 */
	public final void qqLogin(String oid, String token, double lng, double lat, int gender) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("open_id", oid));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("lng", String.valueOf(lng)));
		params.add(new BasicNameValuePair("lat", String.valueOf(lat)));
		params.add(new BasicNameValuePair("gender", String.valueOf(gender)));
		sendRequest("/api/qq_login", UserResponse.class, params);
	}

	/**
	 * 清除缓存的Token
	 */
	public final void resetToken() {
		super.clearToken();
	}
}
