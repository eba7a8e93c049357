/*
 * Scroll listener for QuickReturnList that forwards each event to userScrollListener and then
 * drives the quick-return bars from state2. In state 1, scrolling down hides the header with a 300
 * ms translation animator and the footer with a 300 ms TranslateAnimation, then moves to state 2
 * and reports 1 to returnListener. In state 4, scrolling up calls animateBack. scrollOffset keeps
 * the previous first visible position, which is what the direction checks compare against.
 */
package com.zenvelia.android.widget.refresh;

import android.animation.ObjectAnimator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;

final class QuickReturnScrollListener implements AbsListView.OnScrollListener {
	/*
	 * Variables
	 */
	final QuickReturnList quickReturnList;

	QuickReturnScrollListener(final QuickReturnList quickReturnList) {
		this.quickReturnList = quickReturnList;
	}

	// 分别处理 滚动过程中的两种事件
	@Override
	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		// 透传事件
		if (this.quickReturnList.userScrollListener != null) {
			this.quickReturnList.userScrollListener.onScrollStateChanged(view,
					scrollState);
		}

		// Only ListView exposes a header count, so other views get forwarding but no quick-return
		// handling.
		if (!(view instanceof ListView)) {
			return;
		}
		final ListView listView = (ListView) view;
		switch (scrollState) {
		case SCROLL_STATE_IDLE: {
			// Idle at the first adapter row (position equal to the header count, e.g. 2 with two
			// headers) and not in state 1 or 3 brings the bars back.
			if (view.getFirstVisiblePosition() == listView
					.getHeaderViewsCount()
					&& quickReturnList.state2 != 1
					&& quickReturnList.state2 != 3) {
				quickReturnList.animateBack();
			}
			break;
		}

		case SCROLL_STATE_TOUCH_SCROLL:
		case SCROLL_STATE_FLING:
		default:
			break;
		}

	}

	@Override
	public final void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// 透传事件
		if (this.quickReturnList.userScrollListener != null) {
			this.quickReturnList.userScrollListener.onScroll(view,
					firstVisibleItem, visibleItemCount, totalItemCount);
		}

		if (!(view instanceof ListView)) {
			return;
		}
		// ListView中HeaderView的数量
		final int firstVisibleItem2 = ((ListView) view).getHeaderViewsCount();

		// footerHeight stays 0 until QuickReturnLayoutListener has measured the footer, which
		// keeps the footer animation from being built with a zero distance.
		if (this.quickReturnList.headerView2 != null
				&& this.quickReturnList.footerHeight != 0) {
			switch (this.quickReturnList.state2) {
			case 1:
				// Hide only when scrolling down: with scrollOffset 3, firstVisibleItem 4 hides, 3
				// or less does not; the first adapter row never hides.
				if (firstVisibleItem <= this.quickReturnList.scrollOffset
						|| firstVisibleItem == firstVisibleItem2) {
					break;
				}
				// Built once and reused, so it targets the headerHeight2 value read at the first
				// hide; a single value animates from the current translationY to it.
				if (this.quickReturnList.headerHideAnimator == null) {
					// 用于View属性修改的工具类
					this.quickReturnList.headerHideAnimator = ObjectAnimator.ofFloat(
							this.quickReturnList.headerView2, "translationY",
							new float[] { (float) this.quickReturnList.headerHeight2 });
					this.quickReturnList.headerHideAnimator.setDuration(300L);
				}
				this.quickReturnList.headerHideAnimator.start();

				if (this.quickReturnList.footerHideAnimation == null) {
					final TranslateAnimation footerHideAnimation = new TranslateAnimation(
							0.0F, 0.0F, 0.0F, -this.quickReturnList.footerHeight);
					footerHideAnimation
							.setAnimationListener(quickReturnList.footerHideListener);
					// fillAfter keeps the footer drawn at its end offset after the 300 ms run;
					// footerHideListener receives the animation events.
					footerHideAnimation.setFillAfter(true);
					footerHideAnimation.setDuration(300L);
					this.quickReturnList.footerHideAnimation = footerHideAnimation;
				}
				this.quickReturnList.footerView
						.startAnimation(this.quickReturnList.footerHideAnimation);

				this.quickReturnList.state2 = 2;
				if (this.quickReturnList.returnListener != null) {
					this.quickReturnList.returnListener.onStateChanged(1);
				}
				break;
			case 4:
				// Scrolling up (a first visible position below the previous one) returns the bars.
				if (firstVisibleItem < this.quickReturnList.scrollOffset) {
					this.quickReturnList.animateBack();
				}
				break;
			default:
				break;
			}
		}
		// Updated on every ListView scroll, even when no bar handling ran, so the next call
		// compares against this frame.
		this.quickReturnList.scrollOffset = firstVisibleItem;
	}
}
