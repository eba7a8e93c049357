package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.zenvelia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Private life: two pages behind two tabs, and the way to the messages. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLifeActivityTest {

    @Test
    public void tabsSwitchPagesAndMessagesOpen() {
        PrivateLifeActivity activity = Robolectric.buildActivity(PrivateLifeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.firstLayout).isSelected());
        // Page 0: the private life list with its six rows.
        ListView list = (ListView) activity.findViewById(R.id.private_life_listview);
        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        activity.findViewById(R.id.secondLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.secondLayout).isSelected());
        assertFalse(activity.findViewById(R.id.firstLayout).isSelected());

        activity.findViewById(R.id.messageButton).performClick();
        assertEquals(MessageListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
