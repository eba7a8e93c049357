package com.zenvelia.android.activity.content;

import static com.zenvelia.android.activity.content.ContentTestSupport.await;
import static com.zenvelia.android.activity.content.ContentTestSupport.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.DetailActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Shop detail: loaded from the server, favourited, or shown from its cached copy. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = ContentTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ContentTestSupport.stopServer(server);
    }

    private static ShopDetailActivity open(String shopId) {
        Intent intent = new Intent(App.getInstance(), ShopDetailActivity.class);
        intent.putExtra("extra:detail_id", shopId);
        return Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
    }

    private static String text(ShopDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheShopFromTheServerAndOpensItsDeal() throws Exception {
        final ShopDetailActivity activity = open("101");
        await(() -> text(activity, R.id.shop_tv_name).length() > 0);

        assertEquals("蜀香阁火锅(三里屯店)", text(activity, R.id.shop_tv_name));
        assertEquals("4.6", text(activity, R.id.shop_tv_dish_score));
        assertEquals("地址：朝阳区三里屯路19号", text(activity, R.id.shop_tv_location));
        ListView deals = activity.findViewById(R.id.shop_lv_deals);
        assertEquals(1, deals.getAdapter().getCount());
        ListView vouchers = activity.findViewById(R.id.shop_lv_vouchers);
        assertEquals(1, vouchers.getAdapter().getCount());
        await(() -> App.getService().loadDetail("101", 3) != null);

        shadowOf(deals).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra:tuan_detail"));
        assertEquals("201", ((ArrayList<?>) next.getSerializableExtra("extra_ids")).get(0));
    }

    @Test
    public void favouriteTogglesForTheSignedInUser() throws Exception {
        AppPrefs.getInstance().setUserId("u7");
        final ShopDetailActivity activity = open("101");
        await(() -> text(activity, R.id.shop_tv_name).length() > 0);

        View favorite = activity.findViewById(R.id.shop_toolbar_favorite_bubble);
        favorite.performClick();
        assertTrue(App.containsItem("u7", "101", 3));
        await(() -> server.lastParams("/api/venue_fav") != null);
        assertEquals("add", server.lastParams("/api/venue_fav").get("act"));

        favorite.performClick();
        assertFalse(App.containsItem("u7", "101", 3));
    }

    @Test
    public void aSignedOutFavouriteWaitsForTheSignIn() throws Exception {
        final ShopDetailActivity activity = open("101");
        await(() -> text(activity, R.id.shop_tv_name).length() > 0);

        activity.findViewById(R.id.shop_toolbar_favorite_bubble).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(369, signIn.requestCode);

        AppPrefs.getInstance().setUserId("u9");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertTrue(App.containsItem("u9", "101", 3));
    }

    @Test
    public void aStoredCopyWithoutDealsGivesWayToTheServersDeals() throws Exception {
        AppPrefs.getInstance().setUserId("u8");
        App.getService().saveFavoriteInfo("u8", 3, "101", "{}",
                "{\"id\":\"101\",\"venue\":{\"id\":\"101\",\"name\":\"收藏的火锅店\"}}");
        final ShopDetailActivity activity = open("101");
        await(() -> text(activity, R.id.shop_tv_name).startsWith("蜀香阁"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_deal_section).getVisibility());
    }

    @Test
    public void aCachedShopIsShownWithoutARequest() throws Exception {
        DetailDbBean cached = new DetailDbBean();
        cached.id = "104";
        cached.type = 3;
        cached.item_json = "{\"id\":\"104\",\"venue\":{\"id\":\"104\",\"name\":\"缓存的咖啡馆\",\"score\":4.0}}";
        App.getService().saveDetail(cached);

        ShopDetailActivity activity = open("104");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("缓存的咖啡馆", text(activity, R.id.shop_tv_name));
        assertFalse(requested(server, "/api/venue"));
    }

    @Test
    public void aFailedLoadShowsRetryThatRequestsAgain() throws Exception {
        final ShopDetailActivity activity = open("999");
        final View retryPanel = activity.findViewById(R.id.shop_data_empty);
        await(() -> retryPanel.getVisibility() == View.VISIBLE);

        server.clearRequests();
        activity.findViewById(R.id.shop_btn_data_empty_retry).performClick();
        assertEquals(View.GONE, retryPanel.getVisibility());
        await(() -> requested(server, "/api/venue"));
    }
}
