package com.bratetra.library.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvelia.android.R;

/**
 * A view that refreshes when pulled down from its top: a header line shows while refreshing, from
 * setRefreshing (or the pull) until onRefreshComplete. Subclasses supply the refreshable view and
 * say when it is at its top.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final TextView header;

	private final T refreshableView;

	private final int pullDistance;

	private OnRefreshListener<T> onRefreshListener;

	private boolean refreshing;

	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText(R.string.ptr_refreshing);
		header.setVisibility(GONE);
		int headerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		pullDistance = headerHeight + ViewConfiguration.get(context).getScaledTouchSlop();
	}

	protected abstract T createRefreshableView(Context context);

	/**
	 * True when the refreshable view shows its very top, so a downward drag pulls.
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Shows the header and asks the listener to refresh.
	 */
	public final void setRefreshing(boolean showHeader) {
		refreshing = true;
		header.setVisibility(showHeader ? VISIBLE : GONE);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				return !refreshing && isReadyForPull() && event.getY() - downY > pullDistance / 2;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && event.getY() - downY > pullDistance) {
			setRefreshing(true);
		}
		return true;
	}
}
