package com.zenvelia.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.AreaActivity;
import com.zenvelia.android.activity.CateActivity;
import com.zenvelia.android.activity.ChooseFilterActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.DataSync;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old area and category pickers, started directly, over the city data stored locally. */
@RunWith(RobolectricTestRunner.class)
public class AreaCateActivityTest {

    @Before
    public void storeCityData() {
        DataSync data = new Gson().fromJson("{"
                + "\"area_list\":[{\"id\":101,\"name\":\"朝阳区\",\"sub_list\":["
                + "{\"id\":1011,\"pid\":101,\"name\":\"三里屯\"},{\"id\":1012,\"pid\":101,\"name\":\"国贸\"}]}],"
                + "\"cate_list_new\":[{\"id\":1,\"name\":\"美食\",\"sub_list\":["
                + "{\"id\":11,\"pid\":1,\"name\":\"火锅\"},{\"id\":12,\"pid\":1,\"name\":\"川菜\"}]}]}", DataSync.class);
        CityCache city = new CityCache();
        city.city_id = "1";
        city.city_name = "北京";
        App.getService().saveSyncData(data, city);
    }

    /** Row 0 of the screen's list, its name, and a tap on cell 1 of its grid (cell 0 is "全部"). */
    private static Intent pickSecondCell(Activity activity, String expectedRow, String expectedCell) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(expectedRow, ((TextView) row.findViewById(R.id.name)).getText().toString());
        GridView grid = (GridView) row.findViewById(R.id.gridview);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(expectedCell, ((TextView) cell.findViewById(R.id.name)).getText().toString());
        cell.findViewById(R.id.content).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extra:area_parent_index", -9));
        assertEquals(1, next.getIntExtra("extra:area_index", -9));
        return next;
    }

    @Test
    public void areaPickOpensTheFilterScreenAsAnAreaPick() {
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class).setup().get();
        Intent next = pickSecondCell(activity, "朝阳区", "三里屯");
        assertEquals(1, next.getIntExtra("extra:input_type", -9));
    }

    @Test
    public void categoryPickOpensTheFilterScreenAsACategoryPick() {
        CateActivity activity = Robolectric.buildActivity(CateActivity.class).setup().get();
        Intent next = pickSecondCell(activity, "美食", "火锅");
        assertEquals(2, next.getIntExtra("extra:input_type", -9));
    }
}
