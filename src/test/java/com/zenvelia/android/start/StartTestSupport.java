package com.zenvelia.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.Await;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.library.utils.FileUtils;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.stub.server.StubServer;

import java.util.concurrent.Callable;

/** Server replacement, a fresh start state and waits for background work, for the start tests. */
final class StartTestSupport {

    private StartTestSupport() {
    }

    /** Starts the server replacement; the device has no fix and the app is on its first run. */
    static StubServer startServer() {
        StubServer server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        System.clearProperty(LocationManagerProxy.PROPERTY);
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "5a17");
        // AppPrefs outlives a test: start each one as a first run without a city
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setFirstLogin(true);
        prefs.setCurrentCityId("");
        prefs.setCurrentCity("");
        prefs.setLocationResult(1);
        prefs.setCityModel(0);
        prefs.setUserId("");
        return server;
    }

    static void stopServer(StubServer server) {
        System.clearProperty(ServerHost.PROPERTY);
        System.clearProperty(LocationManagerProxy.PROPERTY);
        server.stop();
    }

    /** The city table as the splash fills it on a first run. */
    static void saveCities() {
        String areaData = FileUtils.readFile(App.getInstance(), "area.json");
        App.getService().saveCities(JsonUtils.fromJson(areaData, DataSync.class).city_list);
    }

    /** Runs the main looper until the condition holds, for up to thirty seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }

    /** The next activity the given one asked for, or null. */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** True when a request to the path reached the server. */
    static boolean requested(StubServer server, String path) {
        for (String request : server.requests()) {
            if (request.contains(" " + path)) {
                return true;
            }
        }
        return false;
    }
}
