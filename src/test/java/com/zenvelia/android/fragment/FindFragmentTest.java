package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseFilterActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The find tab: areas and categories of the current city, each opening the filtered list. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TabsTestSupport.startServer();
        TabsTestSupport.syncCity();
    }

    @After
    public void tearDown() {
        TabsTestSupport.stopServer(server);
    }

    private static ListView pageList(MainActivity activity, int page) {
        for (Fragment find : activity.getSupportFragmentManager().getFragments()) {
            if (!(find instanceof FindFragment)) {
                continue;
            }
            for (Fragment f : find.getChildFragmentManager().getFragments()) {
                if (f instanceof FindDetailFragment && f.getArguments().getInt("extra:holderType") == page) {
                    return (ListView) f.getView().findViewById(R.id.area_list);
                }
            }
        }
        return null;
    }

    private static Intent tapSubArea(MainActivity activity, int page, int row, int cell) throws Exception {
        ListView list = pageList(activity, page);
        assertNotNull(list);
        TabsTestSupport.layout(list);
        View rowView = list.getChildAt(row);
        GridView grid = (GridView) rowView.findViewById(R.id.gridview);
        TabsTestSupport.layout(grid);
        grid.getChildAt(cell).findViewById(R.id.content).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the filtered list as tapped; checks its tab and its area, sub_area, cate, sub_cate sent. */
    private void assertOpens(Intent intent, int tab, String name, String... choice) throws Exception {
        assertEquals(ChooseFilterActivity.class.getName(), intent.getComponent().getClassName());
        server.clearRequests();
        ChooseFilterActivity list = Robolectric.buildActivity(ChooseFilterActivity.class, intent).setup().get();
        TabsTestSupport.await(() -> server.lastParams("/api/search") != null);
        Map<String, String> sent = server.lastParams("/api/search");
        String[] keys = {"area", "sub_area", "cate", "sub_cate"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], choice[i], sent.getOrDefault(keys[i], ""));
        }
        assertEquals(name, ((TextView) list.findViewById(tab)).getText().toString());
    }

    @Test
    public void areaAndCategoryPagesOpenTheFilteredList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_hot).performClick();
        TabsTestSupport.await(() -> activity.findViewById(R.id.pager) != null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        TabsTestSupport.layout(activity.getWindow().getDecorView());
        TabsTestSupport.await(() -> pageList(activity, 0) != null && pageList(activity, 1) != null);
        assertEquals("热门商圈", pager.getAdapter().getPageTitle(0));
        assertEquals("分类排行", pager.getAdapter().getPageTitle(1));
        assertEquals(AppPrefs.getInstance().getCurrentCity(),
                ((TextView) activity.findViewById(R.id.id_city_name)).getText().toString());

        // each tap opens the list of exactly that choice, with its name on its tab (cell 0 is 全部)
        assertOpens(tapSubArea(activity, 0, 0, 1), R.id.text_categroy, "三里屯", "朝阳区", "三里屯", "", "");
        assertOpens(tapSubArea(activity, 0, 1, 0), R.id.text_categroy, "海淀区", "海淀区", "", "", "");
        assertOpens(tapSubArea(activity, 1, 0, 1), R.id.text_area, "火锅", "", "", "美食", "火锅");
        assertOpens(tapSubArea(activity, 1, 0, 0), R.id.text_area, "美食", "", "", "美食", "");
    }
}
