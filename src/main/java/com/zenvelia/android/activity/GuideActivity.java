package com.zenvelia.android.activity;

import android.os.Bundle;

import com.zenvelia.android.R;
import com.zenvelia.library.activitys.BaseActivity;

/**
 * Introduction screen with one button; the button closes it and, on first start, opens the city
 * choice (GuideClickListener).
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.guide_button).setOnClickListener(new GuideClickListener(this));
    }

    @Override
    protected final void loadData() {
    }
}
