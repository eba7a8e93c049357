package com.zenvelia.android.common;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bratetra.library.widget.pulltorefresh.PullToRefreshListView;

/**
 * Quick return for the old home list: the host's bottom bar slides down out of sight while the
 * list scrolls forward, and comes back when it scrolls back or the rows are replaced. Without a
 * bar (a host that has none) only the list is kept up to date.
 */
public class QuickReturnCommon implements AbsListView.OnScrollListener {

	private final BaseAdapter adapter;

	private View bottomView;

	private int lastFirstVisible;

	private boolean hidden;

	public QuickReturnCommon(Context context, PullToRefreshListView listView, BaseAdapter adapter) {
		this.adapter = adapter;
		listView.setOnScrollListener(this);
	}

	public void setBottomView(View bottomView) {
		this.bottomView = bottomView;
	}

	/**
	 * The rows changed: they are redrawn and the bar comes back.
	 */
	public void changeAdapter() {
		adapter.notifyDataSetChanged();
		slide(false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem > lastFirstVisible) {
			slide(true);
		} else if (firstVisibleItem < lastFirstVisible) {
			slide(false);
		}
		lastFirstVisible = firstVisibleItem;
	}

	private void slide(boolean hide) {
		if (bottomView == null || hidden == hide) {
			return;
		}
		hidden = hide;
		bottomView.animate().translationY(hide ? bottomView.getHeight() : 0).setDuration(300).start();
	}
}
