/*
 * Forwards the flipper's selected page index to the row's ViewPagerChangeView, so the indicator
 * marks the same page.
 */
package com.zenvelia.android.adapter;

import com.zenvelia.android.widget.OnPageChangeListener;
import com.zenvelia.android.widget.ViewPagerChangeView;

final class BannerPageListener implements OnPageChangeListener {
	private final BannerAdapter owner;
	final ViewPagerChangeView view;
	
	BannerPageListener(BannerAdapter owner,ViewPagerChangeView view){
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onPageSelected(int index) {
		view.setCurrentPage(index);
	}

}
