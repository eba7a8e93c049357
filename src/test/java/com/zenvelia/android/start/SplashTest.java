package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.SplashActivity;
import com.zenvelia.android.activity.WelcomeChooseCityActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The splash fills the city table, waits 3 s and routes a first run to the city choice. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    @Test
    public void firstRunOpensTheCityChoiceAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(8, App.getService().listCities().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(StartTestSupport.nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(WelcomeChooseCityActivity.class.getName(),
                StartTestSupport.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserOpensMainWithTheDeepLink() throws Exception {
        AppPrefs.getInstance().setFirstLogin(false);
        AppPrefs.getInstance().setCurrentCityId("1");
        AppPrefs.getInstance().setCurrentCity("北京");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("inlife://detail/venue?id=v7"))).setup().get();
        // the city has no cache yet, so the splash syncs it
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getService().loadCityCache("1") != null;
            }
        });
        assertEquals("1", server.lastParams("/api/data_sync").get("city"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = StartTestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("inlife://detail/venue", main.getStringExtra("extra:web_action"));
        assertEquals("v7", main.getStringExtra("extra:detail_id"));
    }
}
