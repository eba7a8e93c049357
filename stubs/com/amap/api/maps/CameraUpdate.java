/*
 * Stand-in for the AMap map SDK (com.amap.api.maps), which cannot be had here: a plain renderer
 * that draws no map tiles. It keeps what the app sets (markers, camera) so it can be read back.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final Float tilt;

    CameraUpdate(LatLng target, Float zoom, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }
}
