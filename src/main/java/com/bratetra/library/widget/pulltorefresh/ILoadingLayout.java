/*
 * Declares what callers can change on a loading indicator: the labels shown while the user pulls,
 * releases and waits, the last-updated text, its image and its text typeface.
 */
package com.bratetra.library.widget.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setPullLabel(CharSequence mPullLabel);

	public void setReleaseLabel(CharSequence mReleaseLabel);

	public void setLastUpdatedLabel(CharSequence mLastUpdatedLabel);

	public void setLoadingDrawable(Drawable mLoadingDrawable);

	public void setTextTypeface(Typeface mTextTypeface);

	public void setRefreshingLabel(CharSequence mRefreshingLabel);

}
