package com.zenvelia.android.widgets;

import android.provider.Settings;

import com.zenvelia.android.Await;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.stub.server.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Server replacement, a synced city with its areas and categories, and a wait for answers. */
public final class WidgetsTestSupport {

    private WidgetsTestSupport() {
    }

    static StubServer startServer() {
        StubServer server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "w1d9e7");
        return server;
    }

    static void stopServer(StubServer server) {
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    /** Beijing (city 1) chosen from the list, with two areas and two categories stored. */
    public static void chooseBeijing() {
        AppPrefs.getInstance().setCityModel(1);
        AppPrefs.getInstance().setCurrentCityId("1");
        DataSync sync = new DataSync();
        sync.city_list = new ArrayList<>();
        sync.area_list = Arrays.asList(
                area(101, 0, "朝阳区", area(1011, 101, "三里屯"), area(1012, 101, "国贸")),
                area(102, 0, "海淀区", area(1021, 102, "中关村")));
        sync.cate_list_new = Arrays.asList(
                area(1, 0, "美食", area(11, 1, "火锅"), area(12, 1, "川菜")),
                area(2, 0, "休闲娱乐", area(21, 2, "KTV")));
        CityCache city = new CityCache();
        city.city_id = "1";
        city.city_name = "北京";
        App.getService().saveSyncData(sync, city);
    }

    private static AreaResponse area(int id, int pid, String name, AreaResponse... subs) {
        AreaResponse area = new AreaResponse();
        area.id = id;
        area.pid = pid;
        area.name = name;
        List<AreaResponse> list = new ArrayList<>(Arrays.asList(subs));
        area.sub_list = list;
        return area;
    }

    /** Runs the main looper until the condition holds, for up to thirty seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }
}
