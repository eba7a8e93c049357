package com.zenvelia.android.widget;

/**
 * Told by CustomViewflipper which item a finished page turn shows.
 */
public interface OnPageChangeListener {

    void onPageSelected(int index);
}
