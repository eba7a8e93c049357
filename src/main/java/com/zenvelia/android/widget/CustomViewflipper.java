/*
 * Horizontal pager that cycles through a list of items with only two child views, one sliding
 * beside the other as the finger drags. onInterceptTouchEvent records the drag offset and
 * direction and requests layout, and onLayout places the current child at that offset with the
 * other beside it. On release the page turns or springs back in a 300 ms Scroller run.
 * computeScroll moves both children each frame; when a turn ends it wraps currentIndex, swaps
 * which child is current, notifies the listener and resets the drag state.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class CustomViewflipper extends FrameLayout {
	/**
	 * Position in items of the page on screen; apart from setItems and reset, it changes only when
	 * a turn animation finishes.
	 */
	private int currentIndex;
	private int currentChildIndex;
	/**
	 * PAGE_MODE_FORWARD when there is exactly one item, where dragging does not move pages;
	 * PAGE_MODE_BACKWARD otherwise.
	 */
	private int pageMode = 2;
	private static final int PAGE_MODE_FORWARD = 1;
	private static final int PAGE_MODE_BACKWARD = 2;
	private static final int MOVE_STATE_PROGRESS = 1;
	private static final int MOVE_STATE_DRAG = 2;
	private static final int MOVE_STATE_STOP = 3;
	private int state = 3;
	private static final int PAGE_MOVE_LEFT = 1;
	private static final int PAGE_MOVE_RIGHT = 2;
	private OnPageChangeListener pageListener;
	/**
	 * PAGE_MOVE_LEFT when the drag went right (offsetX > 0), so the previous page enters from the
	 * left; PAGE_MOVE_RIGHT when it went left.
	 */
	private int direction;
	private List<Object> items = new ArrayList<Object>();
	private float downX;
	private float downY;
	int pageWidth = 0;
	int pageHeight = 0;
	private VelocityTracker velocityTracker;
	private int maxFlingVelocity;
	private int offsetX;
	/**
	 * Tells computeScroll whether the running scroll completes a turn or returns the page to rest.
	 */
	private boolean turning = false;
	private int swipeDistance;
	private Scroller scroller;

	private boolean edgeLocked = false;
	/**
	 * A release that moved less than this many pixels gets the default intercept result, so a tap
	 * can still reach the children.
	 */
	private final static int TOUCH_MARGIN = 30;
	
	private boolean nextPrepared = false;
	private boolean prevPrepared = false;

	/**
	 * Set when a drag at the first item goes right or at the last item goes left; the release then
	 * skips the turn logic.
	 */
	private boolean intercepting = false;
	private int downRawX = 0;

	public CustomViewflipper(Context context) {
		super(context);
		init();
	}

	public CustomViewflipper(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	private void init() {
		maxFlingVelocity = ViewConfiguration.get(getContext())
				.getScaledMaximumFlingVelocity();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
		// Used as a fling threshold in pixels per second, equal to 300 times the density; at
		// density 2 that is 600.
		swipeDistance = (int) (300 * metrics.density);
		ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnPreDrawListener(new FlipperPreDrawListener(this));
		scroller = new Scroller(getContext(), new DecelerateInterpolator());
	}

	public final View getCurrentView() {
		return getChildAt(currentChildIndex);
	}

	public final void setViews(View... views) {
		if (getChildCount() != 0)
			removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Only views[0] and views[1] are added, so at least two are required; views[1] becomes
		// current, and views[0] is the page that slides in.
		addView(views[0], params);
		addView(views[1], params);
		currentChildIndex = getChildCount() - 1;
		requestLayout();
	}

	public final void setItems(List<? extends Object> datas) {
		items.clear();
		if (datas != null)
			items.addAll(datas);
		// Items only set the page count for wrap-around and the mode: one item disables dragging,
		// while any other count, including zero, allows it. Each call returns to index 0.
		if (items != null && items.size() == 1)
			pageMode = 1;
		else
			pageMode = 2;
		currentIndex = 0;
	}

	@SuppressWarnings("unused")
	private void switchPage(boolean forward) {
		if (items == null || items.size() <= 0)
			return;
		// 这里只算出目标下标，当前下标在 computeScroll 滚动结束时才更新
		int targetIndex;
		if (forward) {
			targetIndex = (currentIndex + 1 > (items.size() - 1)) ? 0
					: currentIndex + 1;
		} else {
			targetIndex = (currentIndex - 1 < 0) ? items.size() - 1
					: currentIndex - 1;
		}
		getNextView();
	}

	public final void reset() {

		currentIndex = 0;
		resetState();
		if (items == null || items.size() <= 0)
			return;
		getCurrentView();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pageWidth == 0) {
			pageWidth = getCurrentView().getWidth();
			pageHeight = getCurrentView().getHeight();
		}
		switch (state) {
		case MOVE_STATE_PROGRESS:
		case MOVE_STATE_STOP:
			// At rest the current child fills the view, and the other is parked one page width to
			// its right, outside the visible area.
			getCurrentView()
					.layout(0, 0, pageWidth, pageHeight);
			getNextView().layout(
					pageWidth,
					0,
					pageWidth + pageWidth, pageHeight);
			break;

		case MOVE_STATE_DRAG:
			getCurrentView().layout(offsetX, 0, offsetX
					+ pageWidth, pageHeight);

			switch (direction){
			case PAGE_MOVE_LEFT: {
				// The other child sits just left of the current one; with width 1000 and offsetX
				// 200, the current child spans 200..1200 and the other -800..200.
				int offset = -(pageWidth - offsetX);
				prepareLeft();
				getNextView().layout(
						offset,
						0,
						offset + pageWidth, pageHeight);
				break;
			}
			case PAGE_MOVE_RIGHT:{
				prepareRight();
				// Here offsetX is negative; with width 1000 and offsetX -200, the current child
				// spans -200..800 and the other 800..1800.
				int offset = pageWidth - Math.abs(offsetX);
				getNextView().layout(
						offset,
						0,
						offset + pageWidth, pageHeight);
				break;
			}
			}

			break;
		}
	}

	/**
	 * Calls switchPage once when the drag first goes this way, and clears the other direction's
	 * flag so that reversing the drag triggers it again.
	 */
	private void prepareLeft() {
		if (!prevPrepared) {
			switchPage(false);
			nextPrepared = false;
			prevPrepared = true;
		}
	}

	private void prepareRight() {
		if (!nextPrepared) {
			switchPage(true);
			prevPrepared = false;
			nextPrepared = true;
		}
	}

	private View getNextView() {
		int index = currentChildIndex + 1 >= getChildCount() ? 0
				: currentChildIndex + 1;
		return getChildAt(index);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:

			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();

			float deltaX = Math.abs(moveX - downX);
			float deltaY = Math.abs(moveY - downY);

			if(deltaX > deltaY){
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While an animation is running every event is intercepted, so no touch reaches the
		// children until it ends.
		if (!scroller.isFinished())
			return true;
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int action = ev.getAction();
		int x = (int) ev.getRawX();
		int y = (int) ev.getRawY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downRawX = x;
			downX = ev.getX();
			downY = ev.getY();
			resetState();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!edgeLocked) {
				// At the first item a rightward move, or at the last item a leftward move, is
				// swallowed without moving pages.
				if ((currentIndex == 0 && x > downRawX)
						|| (currentIndex == items.size() - 1 && x < downRawX)) {
					intercepting = true;
					return true;
				}
			}
			intercepting = false;
			if (pageMode != PAGE_MODE_BACKWARD || !scroller.isFinished()) {
				break;
			}
			offsetX = x - downRawX;
			direction = offsetX > 0 ? 1 : 2;
			if (offsetX != 0) {
				state = MOVE_STATE_DRAG;
				requestLayout();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if(intercepting)
				break;
			int dx = Math.abs(x - downRawX);
			switch (pageMode) {
			case PAGE_MODE_FORWARD:

				if (Math.abs(dx) < TOUCH_MARGIN) {
					return super.onInterceptTouchEvent(ev);
				} else {
					return true;
				}

			case PAGE_MODE_BACKWARD:
				state = MOVE_STATE_STOP;
				VelocityTracker tracker = velocityTracker;
				tracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int xVelocity = (int) tracker.getXVelocity();

				// Together the two branches turn the page when the fling speed exceeds
				// swipeDistance in either direction or the drag passes half a page. Both animate
				// the remaining pageWidth - |offsetX|, and computeScroll moves the pages by the
				// direction recorded while dragging; with width 1000 and offsetX -600, the pages
				// travel the last 400 px in 300 ms.
				if ((xVelocity > swipeDistance)
						|| (x - downRawX < -pageWidth / 2)) {
					scroller.startScroll(0, y, pageWidth
							- Math.abs(offsetX), 0, 300);
					turning = true;
					invalidate();
					return true;
				} else if ((xVelocity < -swipeDistance)
						|| (x - downRawX > pageWidth / 2)) {
					scroller.startScroll(0, y, pageWidth
							- Math.abs(offsetX), 0, 300);
					turning = true;
					invalidate();
					return true;
				}
				// 未达到翻页条件，滚回原位
				scroller.startScroll(0, y, offsetX, 0, 300);
				// Springing back scrolls by offsetX, so computeScroll returns the current child to
				// 0; offsetX -200 brings it from -200 back to 0 while the other child returns to
				// pageWidth.
				turning = false;
				invalidate();

				if (Math.abs(dx) < TOUCH_MARGIN) {
					return super.onInterceptTouchEvent(ev);
				} else {
					return true;
				}

			default:
				break;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every event, so the rest of an intercepted gesture keeps arriving here. The
		// framework skips onInterceptTouchEvent for those events, and for a gesture that no child
		// takes, so they are handed to it here.
		onInterceptTouchEvent(event);
		return true;
	}

	private void resetState() {
		state = MOVE_STATE_STOP;
		offsetX = 0;
		nextPrepared = false;
		prevPrepared = false;
		requestLayout();
	}

	// 滚动过程中逐帧摆放当前页和下一页，滚动结束后更新下标并复位
	@Override
	public void computeScroll() {

		super.computeScroll();
		if (scroller.computeScrollOffset()) {

			switch (direction) {
			case PAGE_MOVE_LEFT: {
				// Each frame adds the scroller's progress to the drag positions; when turning, the
				// other child ends at 0 and the current one at pageWidth, so offsetX 200 on width
				// 1000 slides both 800 px right.
				int offset = -(pageWidth - offsetX);
				prepareLeft();
				if (turning) {
					getNextView().layout(
							offset + scroller.getCurrX(),
							0,
							offset + pageWidth + scroller.getCurrX(), pageHeight);
					getCurrentView().layout(
							offsetX + scroller.getCurrX(),
							0,
							offsetX + scroller.getCurrX()
									+ pageWidth, pageHeight);
					if (scroller.isFinished()) {
						currentIndex = (currentIndex - 1 < 0) ? items.size() - 1
								: currentIndex - 1;
						if (pageListener != null)
							pageListener.onPageSelected(currentIndex);
						// The arrived child becomes current before resetState, so the layout that
						// resetState requests keeps that page on screen and parks the other one.
						currentChildIndex = indexOfChild(getNextView());
						resetState();
					}
				} else {
					getCurrentView().layout(
							offsetX - scroller.getCurrX(),
							0,
							offsetX - scroller.getCurrX()
									+ pageWidth, pageHeight);
					getNextView().layout(
							offset - scroller.getCurrX(),
							0,
							offset + pageWidth - scroller.getCurrX(), pageHeight);
					if (scroller.isFinished()) {
						resetState();
					}
				}
				break;
			}

			case PAGE_MOVE_RIGHT:
			{
				prepareRight();
				if (turning) {
					// offsetX is negative here; turning slides both children left by pageWidth -
					// |offsetX|, so the other child ends at 0 and the current one at -pageWidth.
					int offset = pageWidth - Math.abs(offsetX);

					getNextView().layout(
							offset - scroller.getCurrX(),
							0,
							offset + pageWidth - scroller.getCurrX(), pageHeight);
					getCurrentView().layout(
							offsetX - scroller.getCurrX(),
							0,
							offsetX + pageWidth - scroller.getCurrX(), pageHeight);
					if (scroller.isFinished()) {
						currentIndex = (currentIndex + 1 > (items.size() - 1)) ? 0
								: currentIndex + 1;
						if (pageListener != null)
							pageListener.onPageSelected(currentIndex);
						currentChildIndex = indexOfChild(getNextView());
						resetState();
					}
				} else {
					getCurrentView().layout(
							offsetX - scroller.getCurrX(),
							0,
							offsetX - scroller.getCurrX()
									+ pageWidth, pageHeight);
					int offset = pageWidth - Math.abs(offsetX);
					getNextView().layout(
							offset - scroller.getCurrX(),
							0,
							offset + pageWidth - scroller.getCurrX(), pageHeight);
					if (scroller.isFinished()) {
						resetState();
					}
				}
				break;
			}
			}

		}
		// Asks for another frame only while the page is still moving.
		if (!scroller.isFinished())
			postInvalidate();
	}

	public final void setOnPageChangeListener(OnPageChangeListener listener) {
		this.pageListener = listener;
	}
}
