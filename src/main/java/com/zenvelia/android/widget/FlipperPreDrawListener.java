package com.zenvelia.android.widget;

import android.view.ViewTreeObserver;

/**
 * Pre-draw hook of CustomViewflipper; lets every frame draw.
 */
final class FlipperPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final CustomViewflipper flipper;

    FlipperPreDrawListener(CustomViewflipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }
}
