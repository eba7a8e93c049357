/*
 * When FeatureFlags.enabled is true, subclasses pass their own simple class name and then
 * themselves to b_2 on resume, and pass the same pair to b_2 on pause with the two method names
 * swapped.
 */
package com.zenvelia.android.base;

import com.d.a.b_2;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.library.activitys.BaseActivity;

public abstract class BaseAnalyticActivity extends BaseActivity {
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		final Class<?> cls = this.getClass();
		if (FeatureFlags.enabled) {
			b_2.a(cls.getSimpleName());
			b_2.b(this);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		final Class<?> cls = this.getClass();
		if (FeatureFlags.enabled) {
			b_2.b(cls.getSimpleName());
			b_2.a(this);
		}
	}
	
}
