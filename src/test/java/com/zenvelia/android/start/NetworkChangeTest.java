package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

/** The manifest's connectivity receiver re-syncs the current city once on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StartTestSupport.startServer();
        StartTestSupport.saveCities();
        AppPrefs.getInstance().setCurrentCityId("2");
        AppPrefs.getInstance().setCurrentCity("上海");
        shadowOf(Looper.getMainLooper()).idle();
        server.clearRequests();
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    @Test
    public void wifiResyncsACityWithoutCacheButMobileDoesNot() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE);
        App.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertNull(server.lastParams("/api/data_sync"));

        connect(ConnectivityManager.TYPE_WIFI);
        App.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getService().loadCityCache("2") != null;
            }
        });
        assertEquals("2", server.lastParams("/api/data_sync").get("city"));
        assertEquals("0", server.lastParams("/api/data_sync").get("last_time"));
    }

    private static void connect(int type) {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
