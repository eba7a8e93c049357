package com.zenvelia.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.bratetra.library.widget.pulltorefresh.PullToRefreshListView;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.EventDetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.db.DaoSharedPreferences;
import com.zenvelia.android.db.HomeCache;
import com.zenvelia.android.fragment.HomeFragment;
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.HomeDbBean;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The old home list. Nothing hosts it in the app, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private FragmentActivity host;

    @Before
    public void setUp() {
        server = OldServer.get();
        AppPrefs.getInstance().setCityModel(1);
        AppPrefs.getInstance().setCurrentCityId("1");
        AppPrefs.getInstance().setCurrentCity("北京");
    }

    @After
    public void tearDown() {
        System.clearProperty(LocationManagerProxy.PROPERTY);
        OldServer.release();
    }

    private HomeFragment start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static ListView list(HomeFragment fragment) {
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.listView)).getRefreshableView();
    }

    private static int rowCount(HomeFragment fragment) {
        ListView list = list(fragment);
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(HomeFragment fragment, int index) {
        ListView list = list(fragment);
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.home_name_tv)).getText().toString();
    }

    private void awaitRows(final HomeFragment fragment, final int count) throws InterruptedException {
        OldServer.await(new OldServer.Condition() {
            public boolean holds() {
                return rowCount(fragment) == count;
            }
        });
    }

    @Test
    public void showsTheCityListFromTheServerCachesItAndOpensAnEvent() throws Exception {
        HomeFragment fragment = start();
        awaitRows(fragment, 5);
        assertEquals("1", server.lastParams("/api/index").get("city"));
        assertEquals("1", server.lastParams("/api/index").get("type"));
        assertEquals("城市", ((TextView) fragment.getView().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("北京", ((TextView) fragment.getView().findViewById(R.id.city_tv)).getText().toString());
        assertEquals("蜀香阁火锅(三里屯店)", name(row(fragment, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeCache.getHome(App.getInstance()).item_json.contains("蜀香阁火锅"));

        View musicBar = row(fragment, 4);
        assertEquals("声场现场音乐酒吧", name(musicBar));
        musicBar.findViewById(R.id.home_event_ll).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", ((EventResponse) next.getSerializableExtra("extra:detail_id")).id);
    }

    @Test
    public void theLastRowLoadsTheNextPageUntilThePageCountIsReached() throws Exception {
        HomeFragment fragment = start();
        awaitRows(fragment, 5);
        fragment.onLastItemVisible();
        awaitRows(fragment, 10);
        assertEquals("2", server.lastParams("/api/index").get("page"));
        fragment.onLastItemVisible();
        awaitRows(fragment, 12);
        int requests = server.requests().size();
        fragment.onLastItemVisible();
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void switchingToALocatedCityTheAppDoesNotKnowKeepsTheList() throws Exception {
        DaoSharedPreferences.getInstance().setOpenLocate(true);
        System.setProperty(LocationManagerProxy.PROPERTY, "121.47,31.23,火星市,火星路");
        HomeFragment fragment = start();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        assertEquals(2, AppPrefs.getInstance().getCityModel());
        awaitRows(fragment, 5);
    }

    @Test
    public void theCachedFirstPageShowsBeforeTheServerAnswers() {
        HomeDbBean cached = new HomeDbBean();
        cached.item_json = "{\"page_num\":1,\"list\":[{\"id\":\"9\",\"name\":\"缓存店\"}]}";
        HomeCache.replaceHomeDb(App.getInstance(), cached);
        HomeFragment fragment = start();
        assertEquals(1, rowCount(fragment));
        assertEquals("缓存店", name(row(fragment, 0)));
    }
}
