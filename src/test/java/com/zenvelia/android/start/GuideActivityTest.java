package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.GuideActivity;
import com.zenvelia.android.activity.WelcomeChooseCityActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide (nothing routes to it; started directly): its button leaves it, first for the city choice. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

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
    public void firstStartGoesOnToTheCityChoiceOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent().putExtra("extra:detail_id", "v7")).setup().get();
        guide.findViewById(R.id.guide_button).performClick();

        Intent next = StartTestSupport.nextStarted(guide);
        assertEquals(WelcomeChooseCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v7", next.getStringExtra("extra:detail_id"));
        assertFalse(AppPrefs.getInstance().isFirstLogin());
        assertTrue(guide.isFinishing());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        again.findViewById(R.id.guide_button).performClick();
        assertNull(StartTestSupport.nextStarted(again));
        assertTrue(again.isFinishing());
    }
}
