package com.zenvelia.android.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.b_2;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.library.activitys.BaseFragment;

/**
 * Fragment counterpart of BaseAnalyticActivity. Subclasses build their view in
 * onCreateContentView, find their views in initViews, fill them in initData, and receive in-app
 * events in onMessage.
 */
public abstract class BaseAnalyticFragment extends BaseFragment {

	protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

	protected abstract void initData();

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return onCreateContentView(inflater, container);
	}

	@Override
	protected void loadData() {
		initData();
	}

	@Override
	protected void onCustomEvent(int customEvent) {
		onMessage(customEvent);
	}

	protected void onMessage(int what) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end check the same flag, so their calls stay paired.
		if (FeatureFlags.enabled) {
			b_2.a(this.getClass().getSimpleName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (FeatureFlags.enabled) {
			b_2.b(this.getClass().getSimpleName());
		}
	}
}
