package com.zenvelia.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseFilterActivity;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Map;

/** Filter results: the request each pick sends and the shops it shows. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFilterActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = WidgetsTestSupport.startServer();
        WidgetsTestSupport.chooseBeijing();
    }

    @After
    public void tearDown() {
        WidgetsTestSupport.stopServer(server);
    }

    private ChooseFilterActivity start(Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ChooseFilterActivity.class);
        return Robolectric.buildActivity(ChooseFilterActivity.class, intent).setup().get();
    }

    private int searches() {
        int n = 0;
        for (String request : server.requests()) {
            if (request.startsWith("GET /api/search?")) {
                n++;
            }
        }
        return n;
    }

    private void awaitSearches(final int count) throws Exception {
        WidgetsTestSupport.await(() -> searches() >= count);
    }

    private static void pick(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void searchKeyShowsMatchingShopsAndSortKeepsTheKey() throws Exception {
        final ChooseFilterActivity activity = start(new Intent().putExtra("extra:search_key", "火锅"));
        final RefreshListView list = activity.findViewById(R.id.list);
        awaitSearches(1);
        Map<String, String> params = server.lastParams("/api/search");
        assertEquals("火锅", params.get("word"));
        assertEquals("1", params.get("city"));
        assertEquals("1", params.get("page"));
        WidgetsTestSupport.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        NearbyResponse first = (NearbyResponse) list.getItemAtPosition(list.getHeaderViewsCount());
        assertTrue(first.name.contains("火锅"));
        assertEquals("火锅", ((TextView) activity.findViewById(R.id.button_search)).getText().toString());

        // the sort tab opens the panel on its single list; a pick closes it and queries again
        activity.findViewById(R.id.layout_sort).performClick();
        ChooseFilterView filter = activity.findViewById(R.id.layout_filter);
        assertTrue(filter.isOpen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_filter_p3).getVisibility());
        ListView types = filter.findViewById(R.id.typeList);
        types.measure(0, 0);
        types.layout(0, 0, 480, 800);
        pick(types, 1);
        assertFalse(filter.isOpen());
        assertEquals(View.GONE, activity.findViewById(R.id.image_filter_p3).getVisibility());
        assertEquals(types.getItemAtPosition(1), ((TextView) activity.findViewById(R.id.text_sort)).getText().toString());
        awaitSearches(2);
        params = server.lastParams("/api/search");
        assertEquals("火锅", params.get("word"));
        assertEquals("1", params.get("order_by"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        final ChooseFilterActivity activity = start(new Intent().putExtra("extra:search_key", "火锅"));
        awaitSearches(1);
        ServerSocket closed = new ServerSocket(0);
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        activity.startLoading();
        WidgetsTestSupport.await(() -> !activity.isLoading());

        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        activity.startLoading();
        awaitSearches(2);
        assertEquals("2", server.lastParams("/api/search").get("page"));
    }

    @Test
    public void aNextPageAskedForOfflineLeavesTheListFreeToAskAgain() throws Exception {
        final ChooseFilterActivity activity = start(new Intent().putExtra("extra:search_key", "火锅"));
        final RefreshListView list = activity.findViewById(R.id.list);
        WidgetsTestSupport.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        list.setAutoLoadEnabled(true); // as when the server reports more pages
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, list.getCount() - 2, 2, list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_error_tip).getVisibility());
        assertFalse(list.isLoadComplete());
    }

    @Test
    public void areaFromAreaScreenThenCategoryCombineAndSortStillQueries() throws Exception {
        // AreaActivity: second area of the list, its first sub-area
        final ChooseFilterActivity activity = start(new Intent()
                .putExtra("extra:area_parent_index", 0)
                .putExtra("extra:area_index", 1)
                .putExtra("extra:input_type", 1));
        awaitSearches(1);
        Map<String, String> params = server.lastParams("/api/search");
        assertEquals("朝阳区", params.get("area"));
        assertEquals("三里屯", params.get("sub_area"));
        assertEquals("三里屯", ((TextView) activity.findViewById(R.id.text_categroy)).getText().toString());

        // the category tab: parent 美食, then its child 火锅
        activity.findViewById(R.id.layout_area).performClick();
        ChooseFilterView filter = activity.findViewById(R.id.layout_filter);
        ListView primary = filter.findViewById(R.id.primaryList);
        ListView secondary = filter.findViewById(R.id.secondaryList);
        primary.measure(0, 0);
        primary.layout(0, 0, 240, 800);
        pick(primary, 1);
        secondary.measure(0, 0);
        secondary.layout(0, 0, 240, 800);
        pick(secondary, 1);
        assertEquals("火锅", ((TextView) activity.findViewById(R.id.text_area)).getText().toString());
        awaitSearches(2);
        params = server.lastParams("/api/search");
        assertEquals("美食", params.get("cate"));
        assertEquals("火锅", params.get("sub_cate"));
        assertEquals("朝阳区", params.get("area"));
        assertEquals("三里屯", params.get("sub_area"));

        // a sort pick after filters still sends a request
        activity.findViewById(R.id.layout_sort).performClick();
        ListView types = filter.findViewById(R.id.typeList);
        types.measure(0, 0);
        types.layout(0, 0, 480, 800);
        pick(types, 2);
        awaitSearches(3);
        assertEquals("2", server.lastParams("/api/search").get("order_by"));
        assertEquals("美食", server.lastParams("/api/search").get("cate"));

        // category 全部 drops the category only: the area the area tab shows stays in the request
        activity.findViewById(R.id.layout_area).performClick();
        pick(primary, 0);
        awaitSearches(4);
        params = server.lastParams("/api/search");
        assertEquals("", params.get("cate"));
        assertEquals("朝阳区", params.get("area"));
        assertEquals("三里屯", params.get("sub_area"));
        assertEquals("三里屯", ((TextView) activity.findViewById(R.id.text_categroy)).getText().toString());
    }
}
