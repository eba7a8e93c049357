/*
 * Global layout listener that copies the current heights of headerView2 and footerView into
 * QuickReturnList after every layout pass, skipping views that are null. QuickReturnScrollListener
 * does nothing until footerHeight is nonzero, so it depends on this running first.
 */
package com.zenvelia.android.widget.refresh;

import android.view.ViewTreeObserver;

final class QuickReturnLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	/*
	 * Variables
	 */
	final QuickReturnList quickReturnList;

	QuickReturnLayoutListener(final QuickReturnList quickReturnList) {
		this.quickReturnList = quickReturnList;
	}

	@Override
	public final void onGlobalLayout() {
		// 每次布局修改后触发该事件，记录头部和底部视图的高度
		if (this.quickReturnList.headerView2 != null) {
			this.quickReturnList.headerHeight2 = this.quickReturnList.headerView2
					.getHeight();
		}
		if (this.quickReturnList.footerView != null) {
			this.quickReturnList.footerHeight = this.quickReturnList.footerView
					.getHeight();
		}
	}
}
