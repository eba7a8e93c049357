/*
 * Stand-in for the AMap location SDK's fix type (com.amap.api.location.AMapLocation), which cannot
 * be had here. A plain android.location.Location that also carries the city and street the SDK
 * reports for a fix; the city may carry the "市" suffix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city;
    private String street;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
