package com.zenvelia.android.activity.content;

import static com.zenvelia.android.activity.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseFilterActivity;
import com.zenvelia.android.activity.SearchActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.SearchTag;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search entry: hot words, history, and the hand-over to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = ContentTestSupport.startServer();
        AppPrefs.getInstance().setCurrentCityId("1");
    }

    @After
    public void tearDown() {
        ContentTestSupport.stopServer(server);
    }

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(App.getInstance(), SearchActivity.class)).setup().get();
    }

    private static boolean historyHas(String key) {
        List<SearchTag> tags = App.getService().listSearchTags();
        if (tags != null) {
            for (SearchTag tag : tags) {
                if (key.equals(tag.tagName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsHotWordsAndSearchesATypedKey() throws Exception {
        final SearchActivity activity = open();
        final View hotWords = activity.findViewById(R.id.hot_words_container);
        await(() -> hotWords.getVisibility() == View.VISIBLE);
        assertEquals("1", server.lastParams("/api/hot_words").get("city"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.hot_words_view)).getChildCount() > 0);

        TextView action = activity.findViewById(R.id.action);
        assertEquals("取消", action.getText().toString());
        ((EditText) activity.findViewById(R.id.search_edit)).setText("火锅");
        assertEquals("搜索", action.getText().toString());
        action.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("火锅", next.getStringExtra("extra:search_key"));
        assertTrue(historyHas("火锅"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingTheHistoryKeepsTheDetailCache() {
        App.getService().clearCity("咖啡");
        DetailDbBean detail = new DetailDbBean();
        detail.id = "101";
        detail.type = 3;
        detail.item_json = "{}";
        App.getService().saveDetail(detail);

        SearchActivity activity = open();
        ListView history = activity.findViewById(R.id.phohe_list);
        assertEquals(1, history.getAdapter().getCount() - history.getFooterViewsCount());

        activity.findViewById(R.id.btn_clear).performClick();
        assertTrue(!historyHas("咖啡"));
        assertEquals(0, history.getAdapter().getCount() - history.getFooterViewsCount());
        assertNotNull(App.getService().loadDetail("101", 3));
    }
}
