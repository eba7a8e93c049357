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
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindDetailFragment && f.getArguments().getInt("extra:holderType") == page) {
                return (ListView) f.getView().findViewById(R.id.area_list);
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

        // page 0: 朝阳区 / 三里屯 (cell 0 is 全部)
        Intent area = tapSubArea(activity, 0, 0, 1);
        assertEquals(ChooseFilterActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(1011, area.getIntExtra("extra:choose_filter", 0));
        assertEquals(101, area.getIntExtra("extra:choose_filter_pid", 0));
        assertEquals(2, area.getIntExtra("extra:input_type", 0));

        // page 1: 美食 / 川菜
        Intent cate = tapSubArea(activity, 1, 0, 2);
        assertEquals(12, cate.getIntExtra("extra:choose_filter", 0));
        assertEquals(1, cate.getIntExtra("extra:choose_filter_pid", 0));
        assertEquals(1, cate.getIntExtra("extra:input_type", 0));
    }
}
