/*
 * Keeps update-related values in the private version_config preferences file through one lazily
 * created instance: whether a package is downloaded, a version code to ignore, and a JSON version
 * string.
 */
package com.zenvelia.android.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvelia.android.app.App;

public final class VersionConfig {

    private static VersionConfig instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * The instance is made on the first call, which needs App.getInstance() to already return the
     * application.
     */
    public static VersionConfig getInstance() {
        if (instance == null) {
            instance = new VersionConfig();
        }
        return instance;
    }

    private VersionConfig() {
        preferences = App.getInstance().getApplicationContext().getSharedPreferences("version_config", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 该标志位用于检查apk是否已经下载了，用于判断是否需要重新下载
     */
    public final boolean isDownload() {
        return preferences.getBoolean("is_download", false);
    }

    public final void setDownload(boolean flag) {
        editor.putBoolean("is_download", flag);
        // commit writes synchronously on the calling thread; every setter reuses the one editor
        // made in the constructor.
        editor.commit();
    }

    /**
     * 忽略该版本则不再弹出下载框
     */
    public final int getIgnoreVersionCode() {
        // Returns 0 when no code has been stored, as isDownload returns false and getVersionInfo
        // an empty string.
        return preferences.getInt("ignore_version_code", 0);
    }

    public final void setIgnoreVersionCode(int vc) {
        editor.putInt("ignore_version_code", vc);
        editor.commit();
    }

    public final String getVersionInfo() {
        return preferences.getString("version_info", "");
    }

    public final void setVersionInfo(String json) {
        editor.putString("version_info", json);
        editor.commit();
    }

}
