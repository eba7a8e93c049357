/*
 * Runnable that scrolls the detail fragment's scrollView back to its top-left origin.
 */
package com.zenvelia.android.fragment;

final class ScrollToTopTask implements Runnable {
	final DetailItemFragment fragment;

	ScrollToTopTask(DetailItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.scrollView.scrollTo(0, 0);
	}
}
