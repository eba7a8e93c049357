/*
 * Passes a tapped menu row's position and its String item to the fragment's applyFilter, and
 * ignores taps once the fragment is no longer added.
 */
package com.zenvelia.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (fragment.isAdded()) {
            // The adapter's items must be Strings, or this cast throws ClassCastException.
            String title = (String) adapterView.getItemAtPosition(i);
            fragment.applyFilter(i, title);
        }
    }
}
