package com.zenvelia.android.activity.content;

import static com.zenvelia.android.activity.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.RecommendDetailActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.RecommendDetailResponse;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Article detail with its related venues. */
@RunWith(RobolectricTestRunner.class)
public class RecommendDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = ContentTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ContentTestSupport.stopServer(server);
    }

    private static RecommendDetailActivity open(String key) {
        Intent intent = new Intent(App.getInstance(), RecommendDetailActivity.class);
        intent.putExtra("extra:key", key);
        return Robolectric.buildActivity(RecommendDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleAndOpensARelatedVenue() throws Exception {
        final RecommendDetailActivity activity = open("301");
        final TextView title = activity.findViewById(R.id.title);
        await(() -> title.getText().length() > 0);

        assertEquals("三里屯周末吃喝指南", title.getText().toString());
        assertEquals("小编阿北", ((TextView) activity.findViewById(R.id.author)).getText().toString());
        WebView article = activity.findViewById(R.id.article_view);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("热辣火锅"));
        ListAdapter venues = ((ListView) activity.findViewById(R.id.venue_list)).getAdapter();
        assertEquals(2, venues.getCount());

        View row = venues.getView(0, null, (ListView) activity.findViewById(R.id.venue_list));
        row.findViewById(R.id.clickArea).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra:detail_id"));
    }

    @Test
    public void aFavouriteArticleKeepsAReadableCopy() throws Exception {
        AppPrefs.getInstance().setUserId("u41");
        final RecommendDetailActivity activity = open("301");
        final TextView title = activity.findViewById(R.id.title);
        await(() -> title.getText().length() > 0);

        View favorite = activity.findViewById(R.id.place_detail_favorite2);
        favorite.performClick();
        favorite.performClick();
        favorite.performClick();
        assertTrue(App.containsItem("u41", "301", 4));
        String copy = App.getService().loadFavorite("u41", 4, "301").detail_json;
        assertEquals("三里屯周末吃喝指南", JsonUtils.fromJson(copy, RecommendDetailResponse.class).article.title);
        assertTrue(copy.indexOf("detail_json") < 0);
    }

    @Test
    public void aFavouriteTapWithoutAnArticleDoesNothing() {
        AppPrefs.getInstance().setUserId("u41");
        RecommendDetailActivity activity = open("999");
        activity.findViewById(R.id.place_detail_favorite2).performClick();
        assertFalse(App.containsItem("u41", "999", 4));
    }
}
