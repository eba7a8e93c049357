/*
 * Stand-in for the AMap location SDK's listener (com.amap.api.location.AMapLocationListener),
 * which cannot be had here: the platform LocationListener plus the AMap fix callback.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
