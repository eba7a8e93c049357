package com.zenvelia.android.movies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.DataSync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A chosen city with its areas, list clicks, and the activity a screen started last. */
final class MoviesTestSupport {

    private MoviesTestSupport() {
    }

    /** Beijing (city 1) with two areas, so the area filter has names to show. */
    static void chooseCity() {
        AppPrefs.getInstance().setCityModel(1);
        AppPrefs.getInstance().setCurrentCityId("1");
        DataSync sync = new DataSync();
        sync.city_list = new ArrayList<>();
        sync.area_list = Arrays.asList(
                area(101, 0, "朝阳区", area(1011, 101, "三里屯"), area(1012, 101, "国贸")),
                area(102, 0, "海淀区", area(1021, 102, "中关村")));
        sync.cate_list_new = new ArrayList<>();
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

    /** Lays out a list that sits in a hidden panel and taps one of its rows. */
    static void pick(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity this one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
