/*
 * Base fragment for photo processing steps. Callers supply a FragmentCallback through
 * setProcessor, and subclasses read it from processor, which stays null until then.
 */
package com.zenvelia.android.camera;

import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.camera.callback.FragmentCallback;

/**
 * The basic fragment
 */
public abstract class PhotoProcessBaseFragment extends BaseAnalyticFragment {
	
	protected FragmentCallback processor;
	
	public final void setProcessor(FragmentCallback processor) {
		this.processor = processor;
	}
	
}
