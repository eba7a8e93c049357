/*
 * Shown after locating, with two buttons that both open the city chooser and close this screen.
 * The only difference is the toast: thanks_feedback for sending the position, please_choose_city
 * for browsing.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.update.ToastUtils;

public class PositionFeedbackActvity extends BaseAnalyticActivity implements View.OnClickListener {
	private CityCache	mCityCache;

	@Override
	protected void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.position_feedback);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.send_position_btn).setOnClickListener(this);
		findViewById(R.id.casually_stroll_btn).setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		Bundle bundle = getIntent().getExtras();
		if (null != bundle && bundle.containsKey("extra:location_info")) {
			// If the bundle or the location key is missing, mCityCache stays null.
			mCityCache = (CityCache) bundle.getParcelable("extra:location_info");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_position_btn:
			ToastUtils.showToast(this, R.string.thanks_feedback);
			// Finishing after opening the chooser keeps back navigation from returning to this
			// screen.
			openActivity(WelcomeChooseCityActivity.class);
			finish();
			break;
		case R.id.casually_stroll_btn:
			ToastUtils.showToast(this, R.string.please_choose_city);
			openActivity(WelcomeChooseCityActivity.class);
			finish();
			break;
		}
	}
}
