package com.zenvelia.android.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.Await;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.FavoriteDao2;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.stub.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Server, prefs and waiting shared by the main screen's tab tests. */
final class TabsTestSupport {

    private TabsTestSupport() {
    }

    /** Starts the server replacement, points the app at it and sets Beijing as the current city. */
    static StubServer startServer() {
        StubServer server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "tabs01");
        FavoriteDao2.clearFavoriteKeys();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setCurrentCityId("1");
        prefs.setCurrentCity("北京");
        prefs.setLocateCity("北京");
        prefs.setStreet("三里屯路");
        prefs.setLatitude(39.9335);
        prefs.setLongitude(116.4551);
        // the prefs object outlives a test: start signed out
        prefs.setUserId("");
        prefs.setLoginName("");
        prefs.setLogin(false);
        return server;
    }

    /** Syncs the current city's data (cities, areas, categories, filters) as at start-up. */
    static void syncCity() throws Exception {
        new CityManager(App.getInstance()).loadCurrentCity();
        await(() -> !CollectionUtils.isEmpty(App.getService().listAreas()));
    }

    /** The device's location fix: Sanlitun, Beijing. */
    static void locateInSanlitun() {
        System.setProperty(LocationManagerProxy.PROPERTY, "116.4551,39.9335,北京市,三里屯路");
    }

    static void stopServer(StubServer server) {
        System.clearProperty(LocationManagerProxy.PROPERTY);
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    /** Stores a signed-in user the way a login does. */
    static void logIn(String uid, String name) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setUserId(uid);
        prefs.setLoginName(name);
        prefs.setLogin(true);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }

    /** Gives a request that should not happen the time to reach the server. */
    static void settle() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so its rows exist as child views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The in-app event codes broadcast so far. */
    static List<Integer> sentEvents() {
        List<Integer> codes = new ArrayList<Integer>();
        for (Intent intent : shadowOf(App.getInstance()).getBroadcastIntents()) {
            if ((App.getInstance().getPackageName() + ".broadcast").equals(intent.getAction())
                    && intent.getIntExtra("intent", 0) != 0x9000) {
                codes.add(intent.getIntExtra("intent", 0));
            }
        }
        return codes;
    }

    /** The fragment of this class the main screen holds, or null. */
    static <T> T tab(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
