package com.zenvelia.android.widget.refresh;

import android.widget.AbsListView;

/**
 * Starts a load when scrolling stops near the end, then forwards every event to the external
 * listener.
 */
final class ScrollLoadScrollListener implements
		AbsListView.OnScrollListener {

	final ScrollLoadListView listView;

	ScrollLoadScrollListener(final ScrollLoadListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			if (this.listView.loadState == ScrollLoadListView.STATE_NONE && this.listView.loadMoreCallback != null
					&& this.listView.nearBottom) {
				// Set before the load starts so further idle events cannot start a second load
				// until resetFooter, which the load may also call before startLoading returns.
				this.listView.loadState = ScrollLoadListView.STATE_LOAD_COMPLETE;
				// 向下滚动20个像素，使加载图标展示
				this.listView.scroller.startScroll(0, 0, 0, 20, 300);
				// 显示加载图标
				this.listView.footer.show();
				// 开始加载
				this.listView.loadMoreCallback.startLoading();
			}

		case SCROLL_STATE_TOUCH_SCROLL:
		case SCROLL_STATE_FLING:
			break;
		}

		// 透传滚动状态变化事件
		if (this.listView.scrollListener != null) {
			this.listView.scrollListener.onScrollStateChanged(view,
					scrollState);
		}
	}

	/**
	 * For example, 20 items with first 15 and 4 visible gives 19 >= 19, so nearBottom is true. The
	 * footer counts in the total, and nearBottom stays false while the callback reports isLoading.
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// (totalItemCount大于 0
		// && (firstVisibleItem+visibleItemCount >= totalItemCount-1
		// && 允许自动加载 && 加载器不为空 && 加载完毕))
		this.listView.nearBottom = totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1
				&& this.listView.autoLoadEnabled && this.listView.loadMoreCallback != null
				&& !this.listView.loadMoreCallback.isLoading();

		// 透传滚动事件
		if (this.listView.scrollListener != null) {
			this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
