/*
 * Stand-in for the AMap map SDK (com.amap.api.maps), which cannot be had here: a plain renderer
 * that draws no map tiles. It keeps what the app sets (markers, camera) so it can be read back.
 */
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
