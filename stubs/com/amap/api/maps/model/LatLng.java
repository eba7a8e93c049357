/*
 * Stand-in for the AMap map SDK (com.amap.api.maps), which cannot be had here: a plain renderer
 * that draws no map tiles. It keeps what the app sets (markers, camera) so it can be read back.
 */
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
