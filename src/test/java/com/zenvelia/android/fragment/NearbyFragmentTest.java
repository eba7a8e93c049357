package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Map;

/** The nearby tab: shops around the location fix, filtered by the drawer's tags, with favourites. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    private StubServer server;
    private MainActivity activity;
    /** The nearby tab's own views (the recommend tab uses the same ids). */
    private View tab;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = TabsTestSupport.startServer();
        TabsTestSupport.syncCity();
        TabsTestSupport.locateInSanlitun();
    }

    @After
    public void tearDown() {
        TabsTestSupport.stopServer(server);
    }

    private void openNearby() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_nearby).performClick();
        TabsTestSupport.await(() -> activity.findViewById(R.id.fragment_nearby_radius_text) != null);
        tab = TabsTestSupport.tab(activity, NearbyFragment.class).getView();
        list = (ListView) tab.findViewById(R.id.fragment_listview);
        TabsTestSupport.await(() -> server.lastParams("/api/nearby") != null && rows() > 0);
        TabsTestSupport.layout(list);
    }

    private int rows() {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private View row(int position) {
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheShopsAroundTheFix() throws Exception {
        openNearby();
        Map<String, String> request = server.lastParams("/api/nearby");
        assertEquals(39.9335, Double.parseDouble(request.get("lat")), 1e-5);
        assertEquals(116.4551, Double.parseDouble(request.get("lng")), 1e-5);
        assertEquals("1", request.get("page"));
        assertEquals(5, rows());
        assertEquals("蜀香阁火锅(三里屯店)", text(row(0), R.id.browser_title));
        assertEquals("当前位置：三里屯路", text(tab, R.id.fragment_nearby_radius_text));
        assertEquals("附近", text(tab, R.id.fragment_main_title));
    }

    /** After the device moves, the locate button asks for and orders the list from the new fix. */
    @Test
    public void relocatingListsTheShopsAroundTheNewFix() throws Exception {
        openNearby();
        Object first = list.getAdapter().getItem(list.getHeaderViewsCount());
        System.setProperty(LocationManagerProxy.PROPERTY, "116.3162,39.9834,北京市,中关村大街");
        tab.findViewById(R.id.fragment_back_btn).performClick();
        TabsTestSupport.await(() -> list.getAdapter().getItem(list.getHeaderViewsCount()) != first);

        Map<String, String> request = server.lastParams("/api/nearby");
        assertEquals(39.9834, Double.parseDouble(request.get("lat")), 1e-5);
        assertEquals(116.3162, Double.parseDouble(request.get("lng")), 1e-5);
        TabsTestSupport.layout(list);
        assertEquals("码农咖啡馆", text(row(0), R.id.browser_title));
        assertEquals("当前位置：中关村大街", text(tab, R.id.fragment_nearby_radius_text));
    }

    /** With the server unreachable, the tab tells the user the network failed, not the exception. */
    @Test
    public void unreachableServerShowsTheNetworkMessage() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_nearby).performClick();
        TabsTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerTagFiltersTheList() throws Exception {
        openNearby();
        tab.findViewById(R.id.fragment_main_filter).performClick();
        GridView tags = (GridView) activity.findViewById(R.id.fragment_menu_gridview);
        TabsTestSupport.layout(tags);
        int hotpot = 1; // 全部, 美食, 火锅, ...
        for (int i = 0; i < tags.getAdapter().getCount(); i++) {
            if ("火锅".equals(tags.getAdapter().getItem(i))) hotpot = i;
        }
        tags.performItemClick(tags.getChildAt(hotpot), hotpot, hotpot);

        TabsTestSupport.await(() -> "火锅".equals(server.lastParams("/api/nearby").get("tag")) && rows() == 1);
        assertEquals("附近.火锅", text(tab, R.id.fragment_main_title));
        assertEquals("蜀香阁火锅(三里屯店)", ((NearbyResponse) list.getAdapter().getItem(list.getHeaderViewsCount())).name);
    }

    /** Drawn for real, so the toggle's on and off pictures can be compared. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favouriteWhenLoggedInGoesToTheServer() throws Exception {
        TabsTestSupport.logIn("9001", "小明");
        openNearby();
        int off = colour(row(0).findViewById(R.id.item_favorite_button));
        row(0).findViewById(R.id.item_favorite_button).performClick();
        TabsTestSupport.await(() -> server.lastParams("/api/venue_fav") != null);

        Map<String, String> fav = server.lastParams("/api/venue_fav");
        assertEquals("add", fav.get("act"));
        assertEquals("101", fav.get("id"));
        assertEquals("9001", fav.get("uid"));
        assertTrue(App.containsItem("9001", "101", 3));
        TabsTestSupport.layout(list);
        assertEquals(R.mipmap.ic_favorite_true,
                shadowOf(row(0).findViewById(R.id.item_favorite_button).getBackground()).getCreatedFromResId());
        assertNotEquals(off, colour(row(0).findViewById(R.id.item_favorite_button)));
    }

    /** The colour the toggle's background shows. */
    private static int colour(View button) {
        return ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(0, 0);
    }

    /** Logged out, the tap goes through the login screen; back with RESULT_OK the favourite is made and the row redrawn. */
    @Test
    public void favouriteWhenLoggedOutGoesThroughLogin() throws Exception {
        openNearby();
        row(0).findViewById(R.id.item_favorite_button).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(server.lastParams("/api/venue_fav"));

        // what the login screen does before it returns: store the user and send event 2
        TabsTestSupport.logIn("9001", "小明");
        ActivityHelper.broadcast(activity, 2);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        TabsTestSupport.await(() -> server.lastParams("/api/venue_fav") != null);
        assertEquals("101", server.lastParams("/api/venue_fav").get("id"));
        TabsTestSupport.layout(list);
        assertEquals(R.mipmap.ic_favorite_true,
                shadowOf(row(0).findViewById(R.id.item_favorite_button).getBackground()).getCreatedFromResId());
    }

    /** A favourite tap for a position the list no longer holds is dropped. */
    @Test
    public void favouriteTapOutsideTheItemsIsIgnored() throws Exception {
        TabsTestSupport.logIn("9001", "小明");
        openNearby();
        TabsTestSupport.tab(activity, NearbyFragment.class).onItemAction(rows(), row(0));
        TabsTestSupport.settle();
        assertNull(server.lastParams("/api/venue_fav"));
    }
}
