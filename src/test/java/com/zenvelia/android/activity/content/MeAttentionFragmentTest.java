package com.zenvelia.android.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.life.PrivateLifeActivity;
import com.zenvelia.android.auth.DefaultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My attention: the second tab of private life lists the default toggle items. */
@RunWith(RobolectricTestRunner.class)
public class MeAttentionFragmentTest {

    @Test
    public void showsTheDefaultItems() {
        PrivateLifeActivity activity = Robolectric.buildActivity(PrivateLifeActivity.class).setup().get();
        activity.findViewById(R.id.secondLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.list_view);
        int shown = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        assertTrue(shown > 0);
        assertEquals(DefaultData.createToggleItems().size(), shown);
    }
}
