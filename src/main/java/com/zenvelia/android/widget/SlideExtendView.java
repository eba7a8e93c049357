/*
 * Animates a stack of children by rewriting their top margins: an expand view starts pulled up by
 * its own height, and a content view below it is pushed down while the expand view slides into
 * place, with an optional footer treated the same way. The constructor reads the child ids. The
 * first onLayout finds the children and records their heights. animateToState starts a Scroller
 * between two offsets, and computeScroll turns each scroller position into new margins. The state
 * and scrollDistance fields, set in animateToState, tell computeScroll which views to move and by
 * how much.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.zenvelia.android.R;

/**
 * <pre>
 * <p/>   +--footer--+<-------------------+FooterView 可显示可隐藏
 * <p/>   |          |<------+------+     |
 * <p/>   |  handle  |<-+    |      |     |
 * <p/>   |----------+ |    |      |     |BaseHeight  收缩到最小状态的大小        
 * <p/>   |          | |    |      |     |<--+
 * <p/>   | expan    | |    |      |     |   |         
 * <p/>   | view     | |    |expan |     |   |ExpanHeight  伸展到最大的大小
 * <p/>   |          | |    |View  |     |   |
 * <p/>   +----------+ |    |Height|     |   |
 * <p/>   |          | |    |      |     |   |
 * <p/>   | content  |-+    |      |     |   +
 * <p/>   | view     |      |      |     |
 * <p/>   |          |      |      |     |
 * 
 * ExpanView和FooterView的Margin的设置是在此View的OnLayout里面设置的
 * </pre>
 */
public class SlideExtendView extends LinearLayout {

	/**
	 * These values serve as animation states and, in the constructor, also as attribute indexes.
	 */
	public static final int HANDLE = 0x00;
	public static final int BASE = 0x01;
	public static final int EXPAN = 0x02;
	public static final int FOOTER = 0x03;

	private int handleId;
	private int contentId;
	private int baseId;
	private int expandId;
	private int footerId;

	private View handleView;
	private View expandView;
	private View contentView;
	private View baseView;
	private View footerView;

	private int baseHeight;
	private int expandHeight;
	private int footerHeight;

	private Scroller scroller;

	/**
	 * Length of the current animation, which computeScroll subtracts from the expand view's
	 * margin.
	 */
	private int scrollDistance = 0;// 记录移动的距离

	private int state = HANDLE;

	public SlideExtendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.slideExtendAttrs);

		// Attribute positions used: handle 0, expand 1 (BASE), content 2, base 3 (EXPAN + 1),
		// footer 4 (FOOTER + 1); the first three are required and the last two may be absent.
		handleId = mTypedArray.getResourceId(HANDLE, 0);
		if (handleId == 0) {
			throw new IllegalArgumentException(
					mTypedArray.getPositionDescription()
							+ ": The handle attribute is required and must refer "
							+ "to a valid child.");
		}

		contentId = mTypedArray.getResourceId(2, 0);
		if (contentId == 0) {
			throw new IllegalArgumentException(
					mTypedArray.getPositionDescription()
							+ ": The content attribute is required and must refer "
							+ "to a valid child.");
		}

		expandId = mTypedArray.getResourceId(BASE, 0);
		if (expandId == 0) {
			throw new IllegalArgumentException(
					mTypedArray.getPositionDescription()
							+ ": The expan attribute is required and must refer "
							+ "to a valid child.");
		}

		baseId = mTypedArray.getResourceId(EXPAN + 1, 0);

		footerId = mTypedArray.getResourceId(FOOTER + 1, 0);

		mTypedArray.recycle();

		scroller = new Scroller(getContext(), new DecelerateInterpolator());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs once, on the first layout, so the heights recorded here stay fixed for later
		// animations.
		if (handleView == null) {
			if (baseId != 0) {
				baseView = findViewById(baseId);
				baseHeight = baseView.getHeight();
			}

			if (footerId != 0) {
				footerView = findViewById(footerId);
				footerHeight = footerView.getHeight();
			}

			handleView = findViewById(handleId);
			contentView = findViewById(contentId);
			expandView = findViewById(expandId);
			expandHeight = expandView.getHeight();
			// 设置扩展到最小时的margin值
			RelativeLayout.LayoutParams expandLayoutParams = (RelativeLayout.LayoutParams) expandView
					.getLayoutParams();
			// A negative top margin equal to its height moves the expand view up by its full
			// height, into the collapsed position.
			expandLayoutParams.setMargins(0, -expandHeight, 0, 0);
			expandView.setLayoutParams(expandLayoutParams);

			// 设置footer消失时的margin值
			if (footerView != null) {
				MarginLayoutParams footerMarginLayoutParams = (LinearLayout.LayoutParams) footerView
						.getLayoutParams();
				// The footer is likewise pulled up by its height and set GONE until a FOOTER
				// animation shows it.
				footerMarginLayoutParams.setMargins(0, -footerHeight, 0, 0);
				footerView.setLayoutParams(footerMarginLayoutParams);
				footerView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * @param toState {@link #HANDLE},{@link #BASE},{@link #EXPAN},{@link #FOOTER}
	 */
	public final void animateToState(int toState) {
		// A call made while an animation is still running is ignored and leaves the state
		// unchanged.
		if (scroller.isFinished()) {
			final int oldState = state;
			state = toState;
			final int newState = state;

			if (footerView != null) {
				footerView.setVisibility(View.GONE);
			}
			switch (newState) {
			case HANDLE:
				// Returning to HANDLE replays the old state's distance backwards; if the old state
				// was also HANDLE, no case matches and the previous scrollDistance is reused.
				switch (oldState) {
				case BASE: // revert BASE
					scrollDistance = baseHeight;
					break;
				case EXPAN: // revert EXPAN
					scrollDistance = expandHeight - footerHeight;
					break;
				case FOOTER: // revert FOOTER
					scrollDistance = baseHeight + footerHeight;
					break;
				}
				int start_handle = scrollDistance;
				int end_handle = 0;
				// dy is negative here, so the scroller runs from the stored distance down to 0
				// over 400 ms.
				scroller.startScroll(0, start_handle, 0, end_handle
						- start_handle, 400);
				break;
			case BASE: // to BASE
				scrollDistance = baseHeight;
				scroller.startScroll(0, 0, 0, scrollDistance, 200);
				break;
			case EXPAN: // to EXPAN
				scrollDistance = expandHeight - footerHeight;
				scroller.startScroll(0, 0, 0, scrollDistance, 400);
				break;
			case FOOTER: // to FOOTER
				// FOOTER requires a footer view; it is made visible before its margin animates
				// from -footerHeight to 0.
				footerView.setVisibility(View.VISIBLE);
				scrollDistance = footerHeight;
				scroller.startScroll(0, 0, 0, scrollDistance, 200);
				break;
			}
			postInvalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// In FOOTER the footer's margin goes from -footerHeight to 0 while the content sits
			// footerHeight plus the current offset down.
			if (state == FOOTER) {
				MarginLayoutParams footerMarginLayoutParams = (LinearLayout.LayoutParams) footerView
						.getLayoutParams();
				footerMarginLayoutParams.setMargins(0, scroller.getCurrY()
						- footerHeight, 0, 0);
				footerView.setLayoutParams(footerMarginLayoutParams);

				RelativeLayout.LayoutParams contentMarginLayoutParams = (RelativeLayout.LayoutParams) contentView
						.getLayoutParams();
				contentMarginLayoutParams.setMargins(0, footerHeight
						+ scroller.getCurrY(), 0, 0);
				contentView.setLayoutParams(contentMarginLayoutParams);
			} else {
				RelativeLayout.LayoutParams expandMarginLayoutParams = (RelativeLayout.LayoutParams) expandView
						.getLayoutParams();
				// With expandHeight 300 and footerHeight 50, EXPAN gives scrollDistance 250; at
				// currY 0 the expand margin is -250 and the content is at 0, and at currY 250 the
				// expand margin is 0 and the content is at 250.
				expandMarginLayoutParams.setMargins(0, scroller.getCurrY()
						- scrollDistance, 0, 0);
				expandView.setLayoutParams(expandMarginLayoutParams);

				RelativeLayout.LayoutParams contentMarginLayoutParams = (RelativeLayout.LayoutParams) contentView
						.getLayoutParams();
				// Going back from BASE with baseHeight 100, currY falls from 100 to 0, so the
				// content rises from 100 to 0 as the expand margin drops from 0 to -100.
				contentMarginLayoutParams.setMargins(0, scroller.getCurrY(), 0,
						0);
				contentView.setLayoutParams(contentMarginLayoutParams);
			}
		}
		super.computeScroll();
	}
}
