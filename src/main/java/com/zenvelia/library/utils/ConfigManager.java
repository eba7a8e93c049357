package com.zenvelia.library.utils;

import android.content.Context;

/**
 * Holds the application context and the log location the application gives at start.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private Context context;
    private String logTag;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }
}
