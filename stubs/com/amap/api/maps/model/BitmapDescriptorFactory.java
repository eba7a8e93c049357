/*
 * Stand-in for the AMap map SDK (com.amap.api.maps), which cannot be had here: a plain renderer
 * that draws no map tiles. It keeps what the app sets (markers, camera) so it can be read back.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
