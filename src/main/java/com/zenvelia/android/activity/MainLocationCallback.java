/*
 * Dialog choice handler built with a located city name and the AMapLocation it came from. On
 * choice id 2 it stores the city name, longitude, latitude and city model 2 in AppPrefs. It then
 * looks up the location's city in the app service and, when found, builds a CityCache and loads it
 * through locationClient.
 */
package com.zenvelia.android.activity;

import com.amap.api.location.AMapLocation;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityNames;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;

final class MainLocationCallback implements ChoiceListener {
    final AMapLocation location;
    final MainActivity activity;
    final String cityName;

    MainLocationCallback(MainActivity activity,
            String str, AMapLocation aMapLocation) {
        this.activity = activity;
        this.cityName = str;
        this.location = aMapLocation;
    }

    @Override
    public final void onChoice(int id) {
        switch (id) {
            case 2:
                // Switch to the located city and remember its position
                AppPrefs.getInstance().setCurrentCity(this.cityName);
                AppPrefs.getInstance().setLongitude(this.location.getLongitude());
                AppPrefs.getInstance().setLatitude(this.location.getLatitude());
                AppPrefs.getInstance().setCityModel(2);
                // The lookup uses the location's own city with its suffix stripped, not the
                // cityName passed in. When nothing matches, the preferences are already saved but
                // no city is loaded.
                CityInfo cityInfo = App.getService().loadCity(
                        CityNames.stripCitySuffix(this.location.getCity()));
                if (cityInfo != null) {
                    this.activity.cityCache = new CityCache();
                    this.activity.cityCache.city_id = String.valueOf(cityInfo.id);
                    this.activity.cityCache.city_name = cityInfo.name;
                    this.activity.locationClient.loadCity(this.activity.cityCache);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
