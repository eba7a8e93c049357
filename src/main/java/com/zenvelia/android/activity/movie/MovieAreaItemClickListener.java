/*
 * Routes taps on the movie screen's header gallery to either the full movie list or the cinema
 * chooser.
 */
package com.zenvelia.android.activity.movie;

import android.view.View;
import android.widget.AdapterView;

final class MovieAreaItemClickListener implements AdapterView.OnItemClickListener {

    final MovieActivity activity;

    MovieAreaItemClickListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last item opens the full movie list
        if (position == activity.areaAdapter.getCount() - 1) {
            activity.openActivity(MovieListActivity.class);
        } else {
            activity.openActivity(MovieChooseCinemaActivity.class);
        }
    }

}
