/*
 * Shows a toast with the position each time the detail screen's gallery selects an item.
 */
package com.zenvelia.android.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.update.ToastUtils;

final class CinemaGallerySelectListener implements AdapterView.OnItemSelectedListener {

    final CinemaDetailActivity activity;

    CinemaGallerySelectListener(CinemaDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is shown as plain digits; for example, selecting the third item shows 2.
        ToastUtils.showToast(activity, String.valueOf(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

}
