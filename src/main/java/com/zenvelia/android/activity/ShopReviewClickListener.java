/*
 * Opens the review page of a tapped score source in the in-app web screen.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.model.SourceScoreResponse;

/**
 * 打开点评页面
 *
 */
final class ShopReviewClickListener implements AdapterView.OnItemClickListener {
    final ShopDetailActivity activity;

    ShopReviewClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id) {

        SourceScoreResponse sourceScore = (SourceScoreResponse) adapterView.getItemAtPosition(
                position);
        // Positions with no item are ignored. openUrl titles the page with the fixed
        // setting_tv_protocol3 string and shows no source loading view, whatever the review URL
        // is.
        if (sourceScore != null) {
            WebActivity.openUrl(activity,
                                sourceScore.review_url);
        }
    }

}
