package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The recommend tab, the one the main screen opens on. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    private StubServer server;
    private MainActivity activity;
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

    /** Opens the main screen; the fix in the current city (event 4) loads the list. */
    private void openLoadedList() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.fragment_listview);
        TabsTestSupport.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 6);
        TabsTestSupport.layout(list);
    }

    private RecommendResponse row(int position) {
        return (RecommendResponse) list.getAdapter().getItem(position + list.getHeaderViewsCount());
    }

    @Test
    public void listsTheCityArticlesInDateSectionsAndPages() throws Exception {
        openLoadedList();
        Map<String, String> first = server.lastParams("/api/article_list");
        assertEquals("1", first.get("city"));
        assertEquals("1", first.get("page"));
        assertEquals("北京·推荐", ((TextView) activity.findViewById(R.id.fragment_main_title)).getText().toString());

        // two articles of 28 May under one date row, a divider, then the one of 20 May
        assertEquals(1, row(0).holderType);
        assertEquals("2026年5月28日", row(0).posttime);
        assertEquals("三里屯周末吃喝指南", row(1).title);
        assertEquals("带娃去哪儿：北京亲子好去处", row(2).title);
        assertEquals(2, row(3).holderType);
        assertEquals("2026年5月20日", row(4).posttime);
        assertEquals("一只烤鸭的讲究", row(5).title);
        TextView date = (TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.time);
        assertEquals("2026年5月28日", date.getText().toString());

        // the list asks for more at its end: page 2 of the same city, which is empty here
        TabsTestSupport.tab(activity, RecommendFragment.class).startLoading();
        TabsTestSupport.await(() -> "2".equals(server.lastParams("/api/article_list").get("page")));
        assertEquals("1", server.lastParams("/api/article_list").get("city"));
        assertEquals("一只烤鸭的讲究", row(5).title);
    }

    @Test
    public void favouriteOfAnArticleGoesToTheServer() throws Exception {
        TabsTestSupport.logIn("9001", "小明");
        openLoadedList();
        RecommendResponse clicked = row(1);
        View card = list.getChildAt(list.getHeaderViewsCount() + 1);
        card.findViewById(R.id.favIconArea).performClick();
        TabsTestSupport.await(() -> server.lastParams("/api/article_fav") != null);

        Map<String, String> fav = server.lastParams("/api/article_fav");
        assertEquals("add", fav.get("act"));
        assertEquals("301", fav.get("id"));
        assertEquals("9001", fav.get("uid"));
        assertTrue(App.containsItem("9001", "301", 4));
        assertEquals(37, clicked.favnum);
    }

    /** Only article rows (holderType 0) can be favourited; date and divider rows are skipped. */
    @Test
    public void dateAndDividerRowsCannotBeFavourited() throws Exception {
        TabsTestSupport.logIn("9001", "小明");
        openLoadedList();
        RecommendFragment fragment = TabsTestSupport.tab(activity, RecommendFragment.class);
        fragment.onItemClick2(0, null);
        fragment.onItemClick2(3, null);
        TabsTestSupport.settle();
        assertNull(server.lastParams("/api/article_fav"));
    }
}
