/*
 * For fragment-hosting activities: while FeatureFlags.enabled holds, onResume calls b_2.a with the
 * concrete subclass's simple name and b_2.b with the activity, and onPause calls b_2.b with the
 * name and b_2.a with the activity.
 */
package com.zenvelia.android.base;

import com.d.a.b_2;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.library.activitys.BaseFragmentActivity;

public abstract class BaseAnalyticFragmentActivity extends BaseFragmentActivity {
	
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
