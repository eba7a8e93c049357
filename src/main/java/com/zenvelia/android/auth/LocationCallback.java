package com.zenvelia.android.auth;

import com.amap.api.location.AMapLocation;

/**
 * Receives what LocationService finds: a fix in a city the app serves, or a status code (see
 * LocationService).
 */
public interface LocationCallback {
    void onLocated(AMapLocation location);

    void onStatusChanged(int status);
}
