package com.zenvelia.android.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.app.App;
import com.zenvelia.android.dialog.LoadingDialog;

/**
 * Locates the device through the AMap location client and reports to its callback. Status codes:
 * 4 locating started; 6 located in a city the app serves (onLocated follows); 3 located in a city
 * the app does not serve; 8 locating ended without a fix. A loading dialog shows while locating
 * unless disableLoading was called.
 */
public final class LocationService implements AMapLocationListener {

    private final Activity activity;
    private LocationCallback callback;
    private LocationManagerProxy locationClient;
    private LoadingDialog loadingDialog;
    private boolean loadingEnabled = true;
    /** No fix yet: the same 8 MainActivity assumes when it has no service. */
    private int status = 8;

    public LocationService(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void disableLoading() {
        loadingEnabled = false;
    }

    public int getStatus() {
        return status;
    }

    public void startLocating() {
        if (locationClient == null) {
            locationClient = LocationManagerProxy.getInstance(activity);
        }
        if (loadingEnabled) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
        }
        // One fix a request (-1 ms): each call locates once more.
        locationClient.requestLocationData("lbs", -1, 15, this);
        changeStatus(4);
    }

    public void stopLocating() {
        hideLoading();
        if (locationClient != null) {
            locationClient.removeUpdates(this);
            locationClient.destroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        hideLoading();
        if (location == null || TextUtils.isEmpty(location.getCity())
                || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0)) {
            changeStatus(8);
        } else if (App.getService().loadCity(location.getCity()) == null) {
            changeStatus(3);
        } else {
            status = 6;
            if (callback != null) {
                callback.onLocated(location);
            }
        }
    }

    private void changeStatus(int newStatus) {
        status = newStatus;
        if (callback != null) {
            callback.onStatusChanged(newStatus);
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide(false);
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
