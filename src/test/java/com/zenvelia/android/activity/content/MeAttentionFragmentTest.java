package com.zenvelia.android.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.life.PrivateLifeActivity;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.widget.CustomViewflipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** My attention: the second tab of private life lists the default toggle items under a banner. */
@RunWith(RobolectricTestRunner.class)
public class MeAttentionFragmentTest {

    /** The list of the my-attention tab, opened as a user does. */
    private static ListView openTab(PrivateLifeActivity activity) {
        activity.findViewById(R.id.secondLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.list_view);
    }

    @Test
    public void showsTheDefaultItems() {
        ListView list = openTab(Robolectric.buildActivity(PrivateLifeActivity.class).setup().get());
        int shown = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        assertTrue(shown > 0);
        assertEquals(DefaultData.createToggleItems().size(), shown);
    }

    @Test
    public void aDragPastHalfTheBannerTurnsThePage() {
        PrivateLifeActivity activity = Robolectric.buildActivity(PrivateLifeActivity.class).setup().get();
        ListView list = openTab(activity);
        CustomViewflipper flipper = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.flipper);
        View shown = flipper.getCurrentView();
        int width = flipper.getWidth();

        // the pages take no touches of their own, so the flipper follows the finger itself
        long t = SystemClock.uptimeMillis();
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 10, 50, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width / 2, 50, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 10, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10 - (width - 10), shown.getLeft());

        // letting go asks for the frames that finish the turn; the page that came in stays
        shadowOf(flipper).clearWasInvalidated();
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 50, 0));
        assertTrue(shadowOf(flipper).wasInvalidated());
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        assertNotSame(shown, flipper.getCurrentView());
        assertEquals(0, flipper.getCurrentView().getLeft());
        assertEquals(width, shown.getLeft());
    }
}
