/*
 * Focus listener for the search screen. Each time the watched view gains focus, it passes two
 * fixed strings to the app service's saveUserCity; losing focus does nothing.
 */
package com.zenvelia.android.activity;

import android.view.View;

import com.zenvelia.android.app.App;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            App.getService().saveUserCity("\u53d1\u73b0", "\u641c\u7d22\u6846");
        }
    }
}
