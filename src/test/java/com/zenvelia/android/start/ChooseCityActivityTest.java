package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseCityActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The in-app city choice: search by pinyin, pick, sync, close and tell the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StartTestSupport.startServer();
        StartTestSupport.saveCities();
        AppPrefs.getInstance().setFirstLogin(false);
        AppPrefs.getInstance().setCurrentCityId("1");
        AppPrefs.getInstance().setCurrentCity("北京");
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    @Test
    public void searchedCityIsPickedSyncedAndAnnounced() throws Exception {
        final ChooseCityActivity activity = Robolectric.buildActivity(ChooseCityActivity.class,
                new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择城市-北京", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.city_edit)).setText("chong");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // header, the one match, footer
        assertEquals(3, list.getCount());
        TextView chongqing = (TextView) list.getChildAt(1).findViewById(R.id.city);
        assertEquals("重庆", chongqing.getText().toString());

        chongqing.performClick();
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("4", server.lastParams("/api/data_sync").get("city"));
        assertEquals("4", AppPrefs.getInstance().getCurrentCityId());
        assertEquals("重庆", AppPrefs.getInstance().getCurrentCity());
        assertEquals(1, AppPrefs.getInstance().getCityModel());
        List<Integer> events = new ArrayList<Integer>();
        for (Intent sent : shadowOf(App.getInstance()).getBroadcastIntents()) {
            if ((App.getInstance().getPackageName() + ".broadcast").equals(sent.getAction())) {
                events.add(sent.getIntExtra("intent", 0));
            }
        }
        // 3: the city changed; 1: the picker closed
        assertTrue(events.toString(), events.contains(3) && events.contains(1));
    }
}
