package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The main frame: opening tab, deep link, city switch on a fix elsewhere, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StartTestSupport.startServer();
        StartTestSupport.saveCities();
        AppPrefs.getInstance().setCurrentCityId("1");
        AppPrefs.getInstance().setCurrentCity("北京");
    }

    @After
    public void tearDown() {
        StartTestSupport.stopServer(server);
    }

    @Test
    public void opensOnRecommendAndForwardsTheDeepLink() {
        Intent intent = new Intent().putExtra("extra:web_action", "inlife://detail/venue")
                .putExtra("extra:detail_id", "v7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.findViewById(R.id.main_tab_recommend).isSelected());
        assertFalse(main.findViewById(R.id.main_tab_nearby).isSelected());
        assertFalse(AppPrefs.getInstance().isFirstLogin());
        Intent detail = StartTestSupport.nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v7", detail.getStringExtra("extra:detail_id"));
    }

    @Test
    public void fixInAnotherCityOffersTheSwitch() throws Exception {
        System.setProperty(LocationManagerProxy.PROPERTY, "121.47,31.23,上海市,南京路");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.format_change_city, "上海市"),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button change = (Button) dialog.findViewById(R.id.no_button);
        assertEquals(main.getString(R.string.change), change.getText().toString());
        change.performClick();
        StartTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getString(R.string.success_change_city).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("2", AppPrefs.getInstance().getCurrentCityId());
        assertEquals("上海", AppPrefs.getInstance().getCurrentCity());
        assertEquals(121.47, AppPrefs.getInstance().getLongitude(), 0.001);
    }

    @Test
    public void secondBackWithinThreeSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.status_exit_hint), ShadowToast.getTextOfLatestToast());
        // the window closes after 3 s: the next back only warns again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
