package com.zenvelia.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.model.Analysis;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.android.model.DealDetail;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.NearbyCount;
import com.zenvelia.android.model.RecommendDetailResponse;
import com.zenvelia.android.model.ShopDetailResponse;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.android.model.Version;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

/** The app's Api classes against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {

    private StubServer server;

    /** Collects one answer, delivered on the main looper. */
    static final class Answer implements OnDataLoadListener {
        Object result;
        String message;
        int code;
        int requestCode;
        boolean done;
        boolean failed;

        @Override
        public void onSuccess(Object result, int status, int requestCode) {
            this.result = result;
            this.requestCode = requestCode;
            done = true;
        }

        @Override
        public void onFailure(String message, int errorCode, int requestCode) {
            this.message = message;
            this.code = errorCode;
            this.requestCode = requestCode;
            failed = true;
            done = true;
        }

        Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (!done && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    private static <T extends BaseApi> Answer call(T api) {
        Answer answer = new Answer();
        api.setListener(answer);
        return answer;
    }

    @Test
    public void accountRegistersWithTheSentCodeAndLogsIn() throws Exception {
        AccountApi api = new AccountApi();
        Answer code = call(api);
        api.setTimeout(1);
        api.requestMobileCode("13800000001");
        assertTrue(!code.await().failed);
        assertEquals(1, code.requestCode);
        String sent = server.lastCode("13800000001");
        assertNotNull(sent);

        Answer wrongCode = call(api);
        api.register("13800000001", "secret", 1, "x" + sent, 116.4, 39.9);
        assertTrue(wrongCode.await().failed);
        assertTrue(wrongCode.message.length() > 0);

        Answer registered = call(api);
        api.register("13800000001", "secret", 1, sent, 116.4, 39.9);
        UserResponse user = (UserResponse) registered.await().result;
        assertNotNull(user.user.id);

        Answer again = call(api);
        api.requestMobileCode("13800000001");
        assertEquals(-1, again.await().code);

        Answer badLogin = call(api);
        api.login("13800000001", "wrong");
        assertTrue(badLogin.await().failed);

        Answer login = call(api);
        api.login("13800000001", "secret");
        assertEquals(user.user.id, ((UserResponse) login.await().result).user.id);
    }

    @Test
    public void nearbyIsOrderedByDistanceAndCarriesTheRequestCode() throws Exception {
        NearbyApi api = new NearbyApi();
        Answer answer = call(api);
        api.setTimeout(2);
        api.loadNearby(116.4551, 39.9335, null, 1);
        NearbyCount count = (NearbyCount) answer.await().result;
        assertEquals(2, answer.requestCode);
        assertTrue(count.list.size() > 1);
        for (int i = 1; i < count.list.size(); i++) {
            assertTrue(count.list.get(i - 1).distance <= count.list.get(i).distance);
        }
    }

    @Test
    public void cancelledNearbyRequestDeliversNothing() throws Exception {
        NearbyApi api = new NearbyApi();
        Answer answer = call(api);
        api.loadNearby(116.4551, 39.9335, null, 1);
        api.stopLoadMore();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!answer.done);
    }

    @Test
    public void searchFillsItsPlaceholdersByPosition() throws Exception {
        SearchApi api = new SearchApi();
        Answer answer = call(api);
        api.searchAdvanced("火锅", "美食", "", "朝阳区", "", 116.4, 39.9, 2, 1, "1");
        NearbyCount count = (NearbyCount) answer.await().result;
        assertNotNull(count.list);
        Map<String, String> sent = server.lastParams("/api/search");
        assertEquals("火锅", sent.get("word"));
        assertEquals("美食", sent.get("cate"));
        assertEquals("朝阳区", sent.get("area"));
        assertEquals("2", sent.get("page"));
        assertEquals("1", sent.get("order_by"));
        assertEquals("1", sent.get("city"));
    }

    @Test
    public void shopAndDealDetailsAnswerTheAskedIds() throws Exception {
        ShopApi api = new ShopApi();
        Answer shop = call(api);
        api.getShopDetail("101");
        ShopDetailResponse venue = (ShopDetailResponse) shop.await().result;
        assertEquals("101", venue.venue.id);

        String dealId = venue.deal_list.get(0).id;
        Answer deal = call(api);
        api.getDealDetail(dealId, "101");
        DealDetail detail = (DealDetail) deal.await().result;
        assertEquals(dealId, detail.deal.id);
        assertEquals("101", detail.venue.id);
    }

    @Test
    public void articleListIsRawJsonAndArticleIsParsed() throws Exception {
        ArticleApi api = new ArticleApi();
        Answer list = call(api);
        api.getArticleList("1", 1);
        JSONObject data = new JSONObject((String) list.await().result);
        String id = data.getJSONArray("list").getJSONObject(0).getString("id");

        Answer article = call(api);
        api.getArticle(id);
        RecommendDetailResponse detail = (RecommendDetailResponse) article.await().result;
        assertEquals(id, detail.article.id);
    }

    @Test
    public void syncAnswersCityDataFavouritesAndKeepsLogs() throws Exception {
        SyncApi api = new SyncApi();
        Answer data = call(api);
        api.syncData("1", 0L);
        DataSync sync = (DataSync) data.await().result;
        assertTrue(sync.area_list.size() > 0);
        assertTrue(sync.time > 0);

        Answer fav = call(api);
        api.syncVenueFav("add", "u1", "101");
        assertTrue(!fav.await().failed);
        FavoriteInfo pending = new FavoriteInfo();
        pending.uid = "u1";
        pending.type = 1;
        pending.target_id = "102";
        Answer favs = call(api);
        api.syncFavorites("u1", Collections.singletonList(pending), "0");
        FavSyncResponse response = (FavSyncResponse) favs.await().result;
        assertTrue(response.venue_fav_list.size() >= 1);

        Analysis row = new Analysis();
        row.page = "main";
        row.event = "open";
        row.time = 1;
        Answer log = call(api);
        api.uploadAnalysis(Collections.singletonList(row));
        log.await();
        assertEquals(1, server.logCount());
    }

    @Test
    public void versionCheckAnswersTheLatestVersion() throws Exception {
        VersionApi api = new VersionApi();
        Answer answer = call(api);
        api.checkVersion();
        Version version = (Version) answer.await().result;
        assertTrue(version.max.version_code > 0);
        assertEquals("android", server.lastParams("/home/version/api/").get("platform"));
    }

    @Test
    public void unreachableHostReachesOnFailure() throws Exception {
        int port;
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:" + port);
        ShopApi api = new ShopApi();
        Answer answer = call(api);
        api.setTimeout(4);
        api.getShopDetail("101");
        assertTrue(answer.await().failed);
        assertEquals(4, answer.requestCode);
        assertNull(answer.result);
    }
}
