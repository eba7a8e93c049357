/*
 * Stand-in for the AMap location SDK's client (com.amap.api.location.LocationManagerProxy), which
 * cannot be had here. It acts as the device: the fix comes from the JVM system property
 * "zenvelia.location" (PROPERTY), "lng,lat,city,street" (e.g. "116.40,39.90,北京市,长安街"), read when
 * the fix is delivered. Unset or unreadable, the device has no fix and, like the SDK, reports a
 * location without coordinates or city. Each request delivers one fix to its listener, posted to
 * the main looper (never from inside the request call); removeUpdates/destroy drop what is pending.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    /** The setting that holds the device's fix: "lng,lat,city,street". */
    public static final String PROPERTY = "zenvelia.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean enable) {
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        request(listener);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        request(listener);
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }

    /** Same as destroy(); the SDK carries both spellings. */
    public void destory() {
        destroy();
    }

    private void request(final AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(readFix());
                }
            }
        });
    }

    static AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(setting)) {
            return location;
        }
        String[] parts = setting.split(",", -1);
        try {
            double longitude = Double.parseDouble(parts[0].trim());
            double latitude = Double.parseDouble(parts[1].trim());
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            location.setCity(parts.length > 2 ? parts[2].trim() : null);
            location.setStreet(parts.length > 3 ? parts[3].trim() : null);
        } catch (RuntimeException e) {
            return new AMapLocation("lbs");
        }
        return location;
    }
}
