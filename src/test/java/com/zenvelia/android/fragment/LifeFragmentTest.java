package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.life.CameraActivity;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The life tab: a list of banner rows under the city header, and the camera button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LifeFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TabsTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TabsTestSupport.stopServer(server);
    }

    @Test
    public void showsTheBannerListAndOpensTheCamera() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_life).performClick();
        TabsTestSupport.await(() -> activity.findViewById(R.id.list_view) != null);
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("北京的生活", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.id_city_name)).getText().toString());

        // the button shows above the tab bar, and a tap at its place opens the camera
        View camera = activity.findViewById(R.id.camera_button);
        int[] cameraAt = windowAt(camera);
        int barY = windowAt(activity.topBar)[1];
        assertTrue(cameraAt[1] + camera.getHeight() <= barY);
        tap(activity.getWindow().getDecorView(), cameraAt[0] + camera.getWidth() / 2, cameraAt[1] + camera.getHeight() / 2);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // scrolling on hides the button with the tab bar; scrolling back to the top returns both
        int barHeight = activity.topBar.getHeight();
        list.smoothScrollToPositionFromTop(list.getHeaderViewsCount() + 3, 0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(barY + barHeight, windowAt(activity.topBar)[1]);
        assertEquals(cameraAt[1] + barHeight, windowAt(camera)[1]);
        list.smoothScrollToPositionFromTop(list.getHeaderViewsCount(), 0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(barY, windowAt(activity.topBar)[1]);
        assertEquals(cameraAt[1], windowAt(camera)[1]);
    }

    private static int[] windowAt(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
