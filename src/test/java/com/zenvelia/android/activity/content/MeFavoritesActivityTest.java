package com.zenvelia.android.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MeFavoritesActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.adapter.DealAdapter;
import com.zenvelia.android.adapter.FavoriteCardAdapter;
import com.zenvelia.android.adapter.FavoriteListAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My favourites: three tabs filled from the favourites stored on the device. */
@RunWith(RobolectricTestRunner.class)
public class MeFavoritesActivityTest {

    private static final String UID = "u51";

    private StubServer server;

    @Before
    public void setUp() {
        server = ContentTestSupport.startServer();
        AppPrefs.getInstance().setUserId(UID);

        RecommendResponse article = new RecommendResponse();
        article.id = "301";
        article.title = "三里屯周末吃喝指南";
        App.getService().saveFavoriteInfo(UID, 4, "301", article.getItemJson(), "");

        FavItemDbBean shop = new FavItemDbBean();
        shop.shop_id = "101";
        shop.title = "蜀香阁火锅(三里屯店)";
        shop.score = 4.6f;
        shop.averageConsumption = "128";
        App.getService().saveFavoriteInfo(UID, 3, "101", JsonUtils.toJson(shop), "");

        App.getService().saveFavoriteInfo(UID, 1, "201", deal("201", "双人火锅套餐", "2000-01-01"), "");
        App.getService().saveFavoriteInfo(UID, 1, "205", deal("205", "招牌烤鸭四人餐", "2999-12-31"), "");
    }

    @After
    public void tearDown() {
        ContentTestSupport.stopServer(server);
    }

    private static String deal(String id, String title, String endTime) {
        FavItemDbBean deal = new FavItemDbBean();
        deal.id = id;
        deal.shop_id = "101";
        deal.title = title;
        deal.price_max = "158";
        deal.price_min = "248";
        deal.end_time = endTime;
        return JsonUtils.toJson(deal);
    }

    /** The list of the page whose adapter is of the given kind, once the pager shows it. */
    private static ListView list(MeFavoritesActivity activity, Class<?> adapterType) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = activity.findViewById(R.id.tab_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(R.id.list);
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError("page not shown");
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void showsEachTabAndOpensAShop() {
        MeFavoritesActivity activity = Robolectric.buildActivity(MeFavoritesActivity.class,
                new Intent(App.getInstance(), MeFavoritesActivity.class)).setup().get();

        assertEquals(1, list(activity, FavoriteListAdapter.class).getAdapter().getCount());
        assertEquals("三里屯周末吃喝指南",
                ((TextView) row(list(activity, FavoriteListAdapter.class), 0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.shop).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.tab_pager)).getCurrentItem());
        ListView shops = list(activity, FavoriteCardAdapter.class);
        assertEquals("蜀香阁火锅(三里屯店)", ((TextView) row(shops, 0).findViewById(R.id.poi_name)).getText().toString());
        shadowOf(shops).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra:detail_id"));

        activity.findViewById(R.id.tuan).performClick();
        ListView deals = list(activity, DealAdapter.class);
        assertEquals(2, deals.getAdapter().getCount());
        View valid = row(deals, 0);
        assertEquals("招牌烤鸭四人餐", ((TextView) valid.findViewById(R.id.deal_name)).getText().toString());
        assertEquals("158", ((TextView) valid.findViewById(R.id.price)).getText().toString());
        assertEquals("¥248", ((TextView) valid.findViewById(R.id.orig_price)).getText().toString());
        assertEquals(View.GONE, valid.findViewById(R.id.expireBadge).getVisibility());
        assertEquals(View.VISIBLE, row(deals, 1).findViewById(R.id.expireBadge).getVisibility());
    }

    @Test
    public void cancellingAFavouriteEmptiesItsTab() throws Exception {
        MeFavoritesActivity activity = Robolectric.buildActivity(MeFavoritesActivity.class,
                new Intent(App.getInstance(), MeFavoritesActivity.class)).setup().get();
        activity.findViewById(R.id.shop).performClick();
        final ListView shops = list(activity, FavoriteCardAdapter.class);

        row(shops, 0).findViewById(R.id.menu_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no_button).performClick();
        ContentTestSupport.await(() -> shops.getAdapter().getCount() == 0);

        assertFalse(App.containsItem(UID, "101", 3));
        View page = (View) shops.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
