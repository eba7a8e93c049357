package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The life tab: a list of banner rows under the city header, and the camera button. */
@RunWith(RobolectricTestRunner.class)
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
        TabsTestSupport.layout(list);

        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("北京的生活", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.id_city_name)).getText().toString());

        activity.findViewById(R.id.camera_button).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
