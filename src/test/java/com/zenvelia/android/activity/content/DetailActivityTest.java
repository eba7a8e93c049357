package com.zenvelia.android.activity.content;

import static com.zenvelia.android.activity.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.DetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Deal detail pager: one page per deal id, each loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = ContentTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ContentTestSupport.stopServer(server);
    }

    private static DetailActivity open(String... dealIds) {
        Intent intent = new Intent(App.getInstance(), DetailActivity.class);
        intent.putExtra("extra:tuan_detail", "101");
        intent.putExtra("extra_ids", new ArrayList<String>(Arrays.asList(dealIds)));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** The title shown on the page at the given pager position. */
    private static String pageTitle(DetailActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("extra:tuan_index") == position && fragment.getView() != null) {
                return ((TextView) fragment.getView().findViewById(R.id.title_text)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void pagesThroughTheDealsWithACounter() throws Exception {
        final DetailActivity activity = open("201", "202");
        TextView counter = activity.findViewById(R.id.index_count_top);
        assertEquals("01/02", counter.getText().toString());
        await(() -> pageTitle(activity, 0).length() > 0);
        assertEquals("双人火锅套餐", pageTitle(activity, 0));

        ((ViewPager) activity.findViewById(R.id.detail_pager)).setCurrentItem(1);
        assertEquals("02/02", counter.getText().toString());
        await(() -> pageTitle(activity, 1).length() > 0);
        assertEquals("100元代金券", pageTitle(activity, 1));
        await(() -> App.getService().loadDetail("202", 1) != null);
    }

    @Test
    public void aStoredDealWithoutAShopIsShown() {
        DetailDbBean stored = new DetailDbBean();
        stored.id = "209";
        stored.type = 1;
        stored.item_json = "{\"deal\":{\"id\":\"209\",\"title\":\"无店团购\"}}";
        App.getService().saveDetail(stored);
        assertEquals("无店团购", pageTitle(open("209"), 0));
    }

    @Test
    public void aFavouriteDealKeepsItsShopAndEndTime() throws Exception {
        AppPrefs.getInstance().setUserId("u31");
        final DetailActivity activity = open("201");
        await(() -> activity.deals.get(0).deal != null);

        activity.findViewById(R.id.detail_fav_button).performClick();
        assertTrue(App.containsItem("u31", "201", 1));
        FavItemDbBean item = JsonUtils.fromJson(
                App.getService().loadFavorite("u31", 1, "201").item_json, FavItemDbBean.class);
        assertEquals("双人火锅套餐", item.title);
        assertEquals("101", item.shop_id);
        assertTrue(item.end_time.length() > 0);
    }
}
