/*
 * ScrollView that, on every over-scroll callback, reports where scrollY lies against a band of
 * overScrollRange pixels ending at scrollLimit. It reports state 0 before the band with progress
 * 0, state 1 inside it with progress rising from 0 to 1, and state 2 past it with progress 1.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zenvelia.android.R;

/**
 * 根据滚动位置向监听器回调越界进度的 ScrollView
 */
public class CustomScrollView extends ScrollView {

	private float overScrollRange, scrollLimit;
	private ScrollListener listener;

	public final void setScrollListener(ScrollListener listener) {
		this.listener = listener;
	}

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.scrollViewStyle);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.customStickScrollViewAttrs, defStyle, 0);
		// Both bounds are pixel sizes read from styled attribute indexes 1 and 2, defaulting to 0.
		overScrollRange = a.getDimensionPixelSize(1, 0);
		scrollLimit = a.getDimensionPixelSize(2, 0);
		a.recycle();
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY,
			boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		int state = 2;
		float progress = 0;
		// With limit 300 and range 100, scrollY 250 is in the band and gives progress (250 - 200)
		// / 100 = 0.5; a zero range gives progress 1 at scrollY equal to the limit.
		if (scrollY >= scrollLimit - overScrollRange && scrollY <= scrollLimit) {
			state = 1;
			progress = overScrollRange > 0 ? (scrollY - (scrollLimit - overScrollRange))
					/ overScrollRange : 1;
		}
		if (scrollY > scrollLimit) {
			state = 2;
			progress = 1;
		}
		if (scrollY < scrollLimit - overScrollRange) {
			state = 0;
			progress = 0;
		}
		if (listener != null) {
			listener.onScrollChanged(clampedY, scrollY, progress, state);
		}
	}

}
