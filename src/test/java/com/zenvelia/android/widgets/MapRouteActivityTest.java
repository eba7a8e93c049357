package com.zenvelia.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.MapRouteActivity;
import com.zenvelia.android.model.Detail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Route on map, opened from a shop detail with its venue. */
@RunWith(RobolectricTestRunner.class)
public class MapRouteActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(LocationManagerProxy.PROPERTY);
    }

    @Test
    public void showsShopAndBothMarkersAndLaunchesTheRouteApp() {
        System.setProperty(LocationManagerProxy.PROPERTY, "116.40,39.90,北京市,长安街");
        Detail shop = new Detail();
        shop.name = "蜀香阁火锅";
        shop.tel = "010-64150101";
        shop.lat = 39.9335f;
        shop.lng = 116.4551f;
        shop.address = "朝阳区三里屯路19号 & 2层";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRouteActivity.class)
                .putExtra("extra:map", shop);
        MapRouteActivity activity = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("蜀香阁火锅", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(39.90, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(shop.lat, map.getCameraTarget().latitude, 1e-6);
        assertEquals(18f, map.getCameraZoom(), 0f);
        assertEquals(30f, map.getCameraTilt(), 0f);

        // no route app: a toast says so
        activity.findViewById(R.id.map_navigate).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.map_amap_route).performClick();
        assertEquals("您没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(amap);
        activity.findViewById(R.id.map_navigate).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.map_amap_route).performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().contains("dlat=39.9335"));
        assertEquals(shop.address, route.getData().getQueryParameter("dname"));
    }

    @Test
    public void withoutAFixNoMarkerIsPlaced() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRouteActivity.class)
                .putExtra("extra:map", new Detail());
        MapRouteActivity activity = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());
    }

    @Test
    public void withoutAVenueTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRouteActivity.class);
        MapRouteActivity activity = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
