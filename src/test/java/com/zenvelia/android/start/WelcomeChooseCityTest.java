package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.WelcomeChooseCityActivity;
import com.zenvelia.android.adapter.CityAdapter2;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.widget.city.SideBar;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** The first-run city choice: pick or locate a city, sync it, go on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeChooseCityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StartTestSupport.startServer();
        StartTestSupport.saveCities();
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    private static WelcomeChooseCityActivity start() {
        WelcomeChooseCityActivity activity = Robolectric.buildActivity(WelcomeChooseCityActivity.class,
                new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickedHotCityIsSyncedAndOpensMain() throws Exception {
        final WelcomeChooseCityActivity activity = start();
        // the device has no fix: locating ends and the button offers another try
        assertEquals(activity.getString(R.string.hint_location_waitting),
                ((Button) activity.findViewById(R.id.btn_city_current)).getText().toString());

        ViewGroup hotCities = (ViewGroup) activity.findViewById(R.id.city_gd_golbal);
        Button shanghai = null;
        for (int i = 0; i < hotCities.getChildCount(); i++) {
            Button city = (Button) hotCities.getChildAt(i).findViewById(R.id.cityText);
            if ("上海".equals(city.getText().toString())) {
                shanghai = city;
            }
        }
        shanghai.performClick();
        final Intent[] next = new Intent[1];
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = StartTestSupport.nextStarted(activity);
                return next[0] != null;
            }
        });

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("extra:home_location", false));
        assertTrue(activity.isFinishing());
        assertEquals("2", server.lastParams("/api/data_sync").get("city"));
        assertEquals("2", AppPrefs.getInstance().getCurrentCityId());
        assertEquals("上海", AppPrefs.getInstance().getCurrentCity());
        assertEquals(1, AppPrefs.getInstance().getCityModel());
        assertEquals(activity.getString(R.string.message_city_select_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locatedCityIsSyncedWithoutAPick() throws Exception {
        System.setProperty(LocationManagerProxy.PROPERTY, "113.26,23.13,广州市,天河路");
        final WelcomeChooseCityActivity activity = start();
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(),
                StartTestSupport.nextStarted(activity).getComponent().getClassName());
        assertEquals("3", server.lastParams("/api/data_sync").get("city"));
        assertEquals("广州", AppPrefs.getInstance().getCurrentCity());
        assertEquals(2, AppPrefs.getInstance().getCityModel());
        assertEquals(113.26, AppPrefs.getInstance().getLongitude(), 0.001);
        assertEquals(23.13, AppPrefs.getInstance().getLatitude(), 0.001);
    }

    @Test
    public void cityTheAppDoesNotServeKeepsTheChoiceOpen() {
        System.setProperty(LocationManagerProxy.PROPERTY, "118.78,32.04,南京市,中山路");
        WelcomeChooseCityActivity activity = start();
        assertEquals(activity.getString(R.string.location_new_citys),
                ((Button) activity.findViewById(R.id.btn_city_current)).getText().toString());
        assertEquals(3, AppPrefs.getInstance().getLocationResult());
        assertNull(server.lastParams("/api/data_sync"));
        assertNull(StartTestSupport.nextStarted(activity));
    }

    @Test
    public void sideBarLetterScrollsToItsFirstCityBelowTheHeader() {
        WelcomeChooseCityActivity activity = start();
        SideBar sideBar = (SideBar) activity.findViewById(R.id.select_sb_sidebar);
        ListView list = (ListView) activity.findViewById(R.id.select_lv_city);
        int c = Arrays.asList(SideBar.LETTERS).indexOf("C");
        float y = (c + 0.5f) * sideBar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = (TextView) activity.findViewById(R.id.select_txt_dialog);
        assertEquals("C", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        CityAdapter2 adapter = (CityAdapter2) ((HeaderViewListAdapter) list.getAdapter())
                .getWrappedAdapter();
        int first = list.getFirstVisiblePosition();
        assertEquals(adapter.positionForLetter('C') + 1, first);
        assertEquals("重庆", ((CityInfo) list.getItemAtPosition(first)).name);
    }
}
