package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.fragment.NearbyFragment;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The drawer's filter tags narrow the nearby list; "clear" widens it again. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StartTestSupport.startServer();
        StartTestSupport.saveCities();
        com.zenvelia.android.database.AppPrefs.getInstance().setCurrentCityId("1");
        com.zenvelia.android.database.AppPrefs.getInstance().setCurrentCity("北京");
        // the synced city brings its filter tags
        new CityManager(App.getInstance()).loadCurrentCity();
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getService().loadCityCache("1") != null;
            }
        });
        System.setProperty(LocationManagerProxy.PROPERTY, "116.40,39.90,北京市,长安街");
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    @Test
    public void tagFiltersNearbyAndClearWidensAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_tab_nearby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_main_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView tags = (GridView) main.findViewById(R.id.fragment_menu_gridview);
        assertEquals("全部", tags.getItemAtPosition(0));
        assertTrue(tags.getCount() > 1);
        String tag = (String) tags.getItemAtPosition(1);
        tags.performItemClick(tags.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NearbyFragment) {
                title = (TextView) fragment.getView().findViewById(R.id.fragment_main_title);
            }
        }
        String nearby = main.getString(R.string.title_nearby);
        assertEquals(nearby + "." + tag, title.getText().toString());
        assertTrue(tags.getChildAt(1).findViewById(R.id.category_name_text).isSelected());

        main.findViewById(R.id.fragment_menu_clear_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nearby, title.getText().toString());
        assertTrue(tags.getChildAt(0).findViewById(R.id.category_name_text).isSelected());
    }
}
