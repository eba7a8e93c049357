/*
 * Only sets the card container layout; initViews and loadData leave the screen with no views wired
 * and no data loaded.
 */
package com.zenvelia.android.activity.movie;

import android.os.Bundle;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticActivity;

public class MovieDetailActivity extends BaseAnalyticActivity {

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.layout_recycler_cards_container);
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void loadData() {

    }

}
