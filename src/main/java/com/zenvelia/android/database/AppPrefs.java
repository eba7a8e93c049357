/*
 * Keeps the app's small settings (login state, user and token strings, city choice, coordinates
 * and sync timestamps) in one SharedPreferences file named DbConfig, opened in private mode (0). A
 * single lazily built instance holds the preferences object and one shared editor. Each getter
 * reads one key and returns a fixed default when the key is unset, and each setter puts one key
 * and commits at once. DatabaseHelper and LocalDataStore read it for the user id, the first-login
 * flag and the stored latitude and longitude.
 */
package com.zenvelia.android.database;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvelia.android.app.App;

/**
 * 客户端属性配置<br />
 */
public final class AppPrefs {

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static AppPrefs instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private AppPrefs() {
        super();
        // App.getInstance() must already return the application object, so the first getInstance
        // call has to come after the app has started.
        prefs = App.getInstance().getApplicationContext().getSharedPreferences("DbConfig", 0);
        // One editor serves every setter, and each put is followed by commit, so no change waits
        // on a later setter to be written.
        editor = prefs.edit();
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public final String getStreet() {
        return prefs.getString("street", "");
    }

    public final void setStreet(String source) {
        editor.putString("street", source);
        // commit writes to disk synchronously on the calling thread before it returns.
        editor.commit();
    }

    public final String getLocateCity() {
        String lc = prefs.getString("locate_city", "");
        // Falls back to the current city when no located city was stored. With locate_city unset
        // and current_city "X", the result is "X"; if both are unset it is the empty string.
        if (TextUtils.isEmpty(lc)) {
            return getCurrentCity();
        }
        return lc;
    }

    public final void setLocateCity(String locateCity) {
        editor.putString("locate_city", locateCity);
        editor.commit();
    }

    public final int getLocationResult() {
        // Defaults to 1, not 0, when the key has never been written.
        return prefs.getInt("location_result", 1);
    }

    public final void setLocationResult(int locationResult) {
        editor.putInt("location_result", locationResult);
        editor.commit();
    }

    public final long getSyncFavTime() {
        // Zero means no favorites sync time has been stored yet.
        return prefs.getLong("sync_fav_time", 0);
    }

    public final void setSyncFavTime(long syncFavTime) {
        editor.putLong("sync_fav_time", syncFavTime);
        editor.commit();
    }

    public final long getAnalysisCommitTime() {
        return prefs.getLong("anslysis_commit_time", 0);
    }

    public final void setAnalysisCommitTime(long analysisCommitTime) {
        editor.putLong("anslysis_commit_time", analysisCommitTime);
        editor.commit();
    }

    public final int getCityModel() {
        return prefs.getInt("city_model", 0);
    }

    public final void setCityModel(int cityModel) {
        editor.putInt("city_model", cityModel);
        editor.commit();
    }

    public final long getSyncLastTime() {
        // Zero when unset; the version-1 upgrade step in DatabaseHelper writes 0 back here.
        return prefs.getLong("sync_last_time", 0L);
    }

    public final void setSyncLastTime(long lastTime) {
        editor.putLong("sync_last_time", lastTime);
        editor.commit();
    }

    public final void setOtherToken(String token_code) {
        editor.putString("other_token", token_code);
        editor.commit();
    }

    public final int getLoginModel() {
        return prefs.getInt("login_model", 0);
    }

    public final void setLoginModel(int loginModel) {
        editor.putInt("login_model", loginModel);
        editor.commit();
    }

    public final void setUserGender(int gender) {
        editor.putInt("user_gender", gender);
        editor.commit();
    }

    public final float getLongitude() {
        // The value comes back as a float, the same precision it was stored at.
        return prefs.getFloat("longitude_v2", 0.0f);
    }

    public final void setLongitude(double longitude) {
        // The double is narrowed to a float before saving, so reading it back gives the
        // float-rounded value, about seven significant digits.
        editor.putFloat("longitude_v2", (float) longitude);
        editor.commit();
    }

    public final double getLatitude() {
        // Stored as a float; widening to double on return does not restore the digits lost when it
        // was saved.
        return prefs.getFloat("latitude_v2", 0.0f);
    }

    public final void setLatitude(double latitude) {
        editor.putFloat("latitude_v2", (float) latitude);
        editor.commit();
    }

    public final String getCurrentCity() {
        return prefs.getString("current_city", "");
    }

    public final void setCurrentCity(String city) {
        editor.putString("current_city", city);
        editor.commit();
    }

    public final boolean isLogin() {
        return prefs.getBoolean("is_login", false);
    }

    public final void setLogin(boolean isLogin) {
        editor.putBoolean("is_login", isLogin);
        editor.commit();
    }

    public final String getCurrentTokenCode() {
        return prefs.getString("current_token_code", "");
    }

    public final void setCurrentTokenCode(String currentTokenCode) {
        editor.putString("current_token_code", currentTokenCode);
        editor.commit();
    }

    public final String getUserId() {
        return prefs.getString("user_id", "");
    }

    public final void setUserId(String uid) {
        editor.putString("user_id", uid);
        editor.commit();
    }

    public final String getLoginName() {
        return prefs.getString("login_name", "");
    }

    public final void setLoginName(String loginName) {
        editor.putString("login_name",loginName);
        editor.commit();
    }

    public final String getUserAvatar() {
        return prefs.getString("user_avatar", "");
    }

    public final void setUserAvatar(String avatar) {
        editor.putString("user_avatar",avatar);
        editor.commit();
    }

    public final boolean isFirstLogin() {
        // Defaults to true, so a fresh install reads as a first login until false is written;
        // DatabaseHelper sets it back to true on upgrade.
        return prefs.getBoolean("is_first_login", true);
    }

    public final void setFirstLogin(boolean isFirstLogin) {
        editor.putBoolean("is_first_login", isFirstLogin);
        editor.commit();
    }

    public final String getCurrentCityId() {
        // An empty string, not null, when unset.
        String str = prefs.getString("current_city_id", "");
        return str;
    }

    /**
     * 当前cityId
     *
     * @param cityId
     */
    public final void setCurrentCityId(String cityId) {
        editor.putString("current_city_id", cityId);
        editor.commit();
    }
}
