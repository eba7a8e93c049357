package com.zenvelia.android.widget;

/**
 * Scroll progress of CustomScrollView: state 0 above the fade band, 1 inside it, 2 past it; alpha
 * runs from 0 to 1 across the band.
 */
public interface ScrollListener {

    void onScrollChanged(boolean top, int scrollY, float alpha, int state);
}
