/*
 * Holds the app's small persistent settings, such as location, current city, login state, token
 * and user profile, in one SharedPreferences file named DbConfig. A single lazily created instance
 * opens the file through the App context and keeps one Editor. Each setter puts one value and
 * commits at once, and each getter reads straight from the preferences with a fixed default.
 * DaoHelper reads getUid during a database upgrade.
 */
package com.zenvelia.android.db;

import android.content.SharedPreferences;

import com.zenvelia.android.app.App;

public class DaoSharedPreferences {
    private static final String NAME = "DbConfig";

    private static final String CITY_MODEL = "city_model";
    private static final String IS_BY_PROAUTH = "isByProAuth";
    private static final String IS_OPEN_LOCATE = "isOpenLocate";
    private static final String SYNC_LAST_TIME = "sync_last_time";
    private static final String OTHER_TOKEN = "other_token";
    private static final String LOGIN_MODEL = "login_model";
    private static final String USER_GENDER = "user_gender";
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";
    private static final String CURRENT_CITY = "current_city";
    private static final String IS_LOGIN = "is_login";
    private static final String CURRENT_TOKEN_CODE = "current_token_code";
    private static final String USER_ID = "user_id";
    private static final String LOGIN_NAME = "login_name";
    private static final String USER_AVATAR = "user_avatar";
    private static final String IS_FIRST_LOGIN = "is_first_login";
    private static final String CURRENT_CITY_ID = "current_city_id";
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static DaoSharedPreferences sInstance;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private DaoSharedPreferences() {
        mPreferences = App.getInstance().getApplicationContext()
                .getSharedPreferences(NAME, 0);
        // All setters reuse this one Editor; because each setter commits, no change stays pending
        // between calls.
        mEditor = mPreferences.edit();
    }

    public static DaoSharedPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new DaoSharedPreferences();
        }

        return sInstance;
    }

    public int getCityModel() {
        // Unset ints, such as the city model, login model and gender, read as 0.
        return mPreferences.getInt(CITY_MODEL, 0);
    }

    public void setCityModel(int cityModel) {
        mEditor.putInt(CITY_MODEL, cityModel);
        // commit writes to disk synchronously and returns only when it is done, so each setter
        // briefly blocks the calling thread.
        mEditor.commit();
    }

    public boolean isByProAuth() {
        return mPreferences.getBoolean(IS_BY_PROAUTH, false);
    }

    public void setByProAuth(boolean isByProAuth) {
        mEditor.putBoolean(IS_BY_PROAUTH, isByProAuth);
        mEditor.commit();
    }

    public boolean isOpenLocate() {
        return mPreferences.getBoolean(IS_OPEN_LOCATE, false);
    }

    public void setOpenLocate(boolean isOpenLocate) {
        mEditor.putBoolean(IS_OPEN_LOCATE, isOpenLocate);
        mEditor.commit();
    }

    public String getSyncLastTime() {
        return mPreferences.getString(SYNC_LAST_TIME, "");
    }

    public void setSyncLastTime(String syncLastTime) {
        mEditor.putString(SYNC_LAST_TIME, syncLastTime);
        mEditor.commit();
    }

    /**
     * 提供其它应用的token
     *
     * @return
     */
    public String getOtherToken() {
        return mPreferences.getString(OTHER_TOKEN, "");
    }

    /**
     * 提供其它应用的token
     *
     * @param otherToken
     */
    public void setOtherToken(String otherToken) {
        mEditor.putString(OTHER_TOKEN, otherToken);
        mEditor.commit();
    }

    public int getLoginModel() {
        return mPreferences.getInt(LOGIN_MODEL, 0);
    }

    public void setLoginModel(int loginModel) {
        mEditor.putInt(LOGIN_MODEL, loginModel);
        mEditor.commit();
    }

    public int getGender() {
        return mPreferences.getInt(USER_GENDER, 0);
    }

    public void setGender(int gender) {
        mEditor.putInt(USER_GENDER, gender);
        mEditor.commit();
    }

    /**
     * 经度
     *
     * @return
     */
    public String getLongitude() {
        return mPreferences.getString(LONGITUDE, "");
    }

    public void setLongitude(String longitude) {
        mEditor.putString(LONGITUDE, longitude);
        mEditor.commit();
    }

    /**
     * 纬度
     *
     * @return
     */
    public String getLatitude() {
        return mPreferences.getString(LATITUDE, "");
    }

    public void setLatitude(String latitude) {
        mEditor.putString(LATITUDE, latitude);
        mEditor.commit();
    }

    /**
     * 当前城市
     *
     * @return
     */
    public String getUserCity() {
        return mPreferences.getString(CURRENT_CITY, "");
    }

    public void setUserCity(String currentCity) {
        mEditor.putString(CURRENT_CITY, currentCity);
        mEditor.commit();
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLogin() {
        return mPreferences.getBoolean(IS_LOGIN, false);
    }

    public void setLogin(boolean isLogin) {
        mEditor.putBoolean(IS_LOGIN, isLogin);
        mEditor.commit();
    }

    /**
     * 当前token_code
     *
     * @return
     */
    public String getCurrentTokenCode() {
        // Returns null rather than an empty string when no token has been stored, unlike most of
        // the string getters here.
        return mPreferences.getString(CURRENT_TOKEN_CODE, null);
    }

    public void setCurrentTokenCode(String currentTokenCode) {
        // The stored token always carries the Bearer prefix: "abc" is saved as "Bearer abc", and
        // "Bearer abc" is saved unchanged. The argument must not be null, because startsWith is
        // called on it.
        if (currentTokenCode.startsWith("Bearer ")) {
            mEditor.putString(CURRENT_TOKEN_CODE, currentTokenCode);
        } else {
            mEditor.putString(CURRENT_TOKEN_CODE, "Bearer " + currentTokenCode);
        }

        mEditor.commit();
    }

    /**
     * 当前用户ID
     *
     * @return
     */
    public String getUid() {
        // Null when no user id has been saved; DaoHelper passes this value as a bound SQL
        // argument.
        return mPreferences.getString(USER_ID, null);
    }

    public void setUserId(String userId) {
        mEditor.putString(USER_ID, userId);
        mEditor.commit();
    }

    public String getLoginName() {
        return mPreferences.getString(LOGIN_NAME, null);
    }

    public void setLoginName(String loginName) {
        mEditor.putString(LOGIN_NAME, loginName);
        mEditor.commit();
    }

    public String getUserAvatar() {
        return mPreferences.getString(USER_AVATAR, null);
    }

    public void setUserAvatar(String avatar) {
        mEditor.putString(USER_AVATAR, avatar);
        mEditor.commit();
    }

    public boolean getIsFirstLogin() {
        // Defaults to true, so a fresh install reports a first login until setIsFirstLogin(false)
        // is called.
        return mPreferences.getBoolean(IS_FIRST_LOGIN, true);
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        mEditor.putBoolean(IS_FIRST_LOGIN, isFirstLogin);
        mEditor.commit();
    }

    public String getCityId() {
        // Kept as text, not as an int, and read as an empty string when unset.
        return mPreferences.getString(CURRENT_CITY_ID, "");
    }

    public void setCityId(String cityId) {
        mEditor.putString(CURRENT_CITY_ID, cityId);
        mEditor.commit();
    }
}
