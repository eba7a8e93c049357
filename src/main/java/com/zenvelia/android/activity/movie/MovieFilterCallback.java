/*
 * Keeps the movie screen's tab labels and arrows in step with the shared filter panel.
 */
package com.zenvelia.android.activity.movie;

import android.view.View;

import com.zenvelia.android.widget.filter.FilterCallback;

final class MovieFilterCallback implements FilterCallback {

    final MovieActivity activity;

    MovieFilterCallback(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHidden() {
        // Once the panel hides, neither arrow is shown.
        activity.areaArrow.setVisibility(View.GONE);
        activity.sortArrow.setVisibility(View.GONE);
    }

    @Override
    public final void onSelected(int modeId, String text) {
        // Mode 1 writes the chosen text to the area label and mode 3 to the sort label; other
        // modes are ignored.
        switch (modeId) {
            case 1:
                activity.areaText.setText(text);
                break;
            case 3:
                activity.sortText.setText(text);
                break;
        }
    }

}
