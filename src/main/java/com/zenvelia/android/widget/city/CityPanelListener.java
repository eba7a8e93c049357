package com.zenvelia.android.widget.city;

/**
 * Told by SideBar which letter is under the finger, each time it changes.
 */
public interface CityPanelListener {
    void onTouchingLetterChanged(String letter);
}
