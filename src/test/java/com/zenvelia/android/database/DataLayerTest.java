package com.zenvelia.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.android.model.UserInfo;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.FileUtils;
import com.zenvelia.library.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local data layer as the screens use it, through App.getService() and AppPrefs.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private DataDao service;

    @Before
    public void setUp() {
        // the key cache is static; the app clears it on login and on leaving MainActivity
        FavoriteDao2.clearFavoriteKeys();
        service = App.getService();
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerHost.PROPERTY);
    }

    /** Splash fills an empty city table from assets/area.json; the city screens read it back. */
    @Test
    public void citiesFromAreaJson() {
        assertTrue(CollectionUtils.isEmpty(service.listCities()));
        String areaData = FileUtils.readFile(App.getInstance(), "area.json");
        service.saveCities(JsonUtils.fromJson(areaData, DataSync.class).city_list);

        assertEquals(8, service.listCities().size());
        assertEquals(new HashSet<String>(Arrays.asList("北京", "上海", "深圳")),
                names(service.listHotCities()));
        assertEquals(1, service.loadCity("北京").id);
        assertEquals(1, service.loadCity("北京市").id);
        CityInfo chengdu = service.loadCity("成都");
        assertEquals(7, chengdu.id);
        assertEquals(0, chengdu.hot);
        assertNull(service.loadCity("拉萨"));
    }

    /** A city sync stores the filters under the synced city, which listFilters then reads. */
    @Test
    public void syncedFiltersBelongToSyncedCity() {
        AppPrefs.getInstance().setCurrentCityId("1");
        DataSync sync = new DataSync();
        sync.filter_list_new = Arrays.asList("美食", "电影");
        CityCache city = new CityCache();
        city.city_id = "2";
        city.city_name = "上海";
        service.saveSyncData(sync, city);

        assertEquals(new HashSet<String>(Arrays.asList("全部", "美食", "电影")),
                new HashSet<String>(service.listFilters()));
    }

    /** Favourite toggles as the list screens make them; an add the server did not take waits. */
    @Test
    public void favouriteToggle() throws Exception {
        // a closed port: every request to the server fails at once
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:1");
        login("u7");
        NearbyResponse shop = new NearbyResponse();
        shop.id = "42";
        shop.name = "小店";
        shop.type = 3;
        FavoriteManager manager = new FavoriteManager();

        manager.toggleFavorite(null, shop, null);
        assertTrue(App.containsItem("u7", "42", 3));
        assertTrue(service.loadFavoriteKeysByUid("u7").contains("3_42"));
        assertEquals(shop.getItemJson(), service.loadFavorite("u7", 3, "42").item_json);
        List<FavoriteInfo> pending = awaitPending("u7", 1);
        assertEquals(1, pending.get(0).type); // venue add
        assertEquals("42", pending.get(0).target_id);

        manager.toggleFavorite(null, shop, null);
        assertFalse(App.containsItem("u7", "42", 3));
        assertNull(service.loadFavorite("u7", 3, "42"));
        // the failed delete cancels the pending add
        awaitPending("u7", 0);
    }

    /** Detail screens cache what they load and read the newest copy back. */
    @Test
    public void detailCache() {
        service.saveDetail(detail("9", 3, "{\"v\":1}"));
        service.saveDetail(detail("9", 3, "{\"v\":2}"));

        assertEquals("{\"v\":2}", service.loadDetail("9", 3).item_json);
        assertNull(service.loadDetail("9", 1));
    }

    private static void login(String uid) {
        UserResponse response = new UserResponse();
        response.user = new UserInfo();
        response.user.id = uid;
        response.user.tk = "tk-" + uid;
        response.user.name = "138";
        response.user.gender = 1;
        AuthManager.saveLogin(App.getInstance(), response);
    }

    /** Runs the main looper until uid has count pending favourite operations. */
    private List<FavoriteInfo> awaitPending(String uid, int count) throws InterruptedException {
        List<FavoriteInfo> pending = service.listFavoritesByUid(uid);
        for (int i = 0; i < 250 && pending.size() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            pending = service.listFavoritesByUid(uid);
        }
        assertEquals(count, pending.size());
        return pending;
    }

    private static DetailDbBean detail(String id, int type, String json) {
        DetailDbBean bean = new DetailDbBean();
        bean.id = id;
        bean.type = type;
        bean.item_json = json;
        return bean;
    }

    private static Set<String> names(List<CityInfo> cities) {
        Set<String> names = new HashSet<String>();
        for (CityInfo city : cities) {
            names.add(city.name);
        }
        return names;
    }
}
