package com.zenvelia.android.activity.content;

import android.provider.Settings;

import com.zenvelia.android.Await;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.FavoriteDao2;
import com.zenvelia.stub.server.StubServer;

import java.util.concurrent.Callable;

/** Server replacement and a wait for background work, for the content screen tests. */
final class ContentTestSupport {

    private ContentTestSupport() {
    }

    static StubServer startServer() {
        StubServer server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "c0ffee");
        // AppPrefs and the favourite key cache outlive a test; start every test signed out and
        // with no cached keys.
        AppPrefs.getInstance().setUserId("");
        FavoriteDao2.clearFavoriteKeys();
        return server;
    }

    static void stopServer(StubServer server) {
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds, for up to thirty seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }

    /** True when a request to the path reached the server. */
    static boolean requested(StubServer server, String path) {
        for (String request : server.requests()) {
            if (request.startsWith("GET " + path + "?") || request.startsWith("POST " + path + "?")
                    || request.equals("GET " + path) || request.equals("POST " + path)) {
                return true;
            }
        }
        return false;
    }
}
