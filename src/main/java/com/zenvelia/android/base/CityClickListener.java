/*
 * Handles taps on the city switch button. It starts a 300 ms arrow turn from 360 to 180 degrees,
 * guarded by a CityAnimatorListener, and launches ChooseCityActivity right away without waiting
 * for the animation to finish.
 */
package com.zenvelia.android.base;

import android.animation.ObjectAnimator;
import android.view.View;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseCityActivity;

/**
 * The CityClickListener
 */
final class CityClickListener implements View.OnClickListener {
	
	final BaseCityFragment fragment;
	
	/**
	 * @param fragment
	 */
	CityClickListener(BaseCityFragment fragment) {
		this.fragment = fragment;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// Any other view id is ignored.
		switch (v.getId()) {
		case R.id.id_city_switch_btn:
            final ObjectAnimator animator = ObjectAnimator.ofFloat(
            		fragment.arrowIcon, "rotation", 360, 180).setDuration(300);
            animator.addListener(new CityAnimatorListener(this));
        	animator.start();
        	ChooseCityActivity.start(fragment.getActivity());
			break;
		default:
			break;
		}
	}
}
