/*
 * Builds and sizes the pull-to-refresh header row: three ScaleImage dots driven by a
 * DotLoadingAnimator. setHeaderOffset collapses the row and scales the dots by how far it has been
 * pulled, and showHeader expands it to full height and starts the animation. reset stops the
 * animation and collapses the row again, so showHeader and reset are expected to alternate.
 */
package com.zenvelia.android.widget.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.zenvelia.android.R;
import com.zenvelia.android.update.DotLoadingAnimator;
import com.zenvelia.android.widget.ScaleImage;

final class RefreshHeaderView {
	/*
	 * Variables
	 */
	private ScaleImage bottomImage;
	private DotLoadingAnimator animator;
	/**
	 * Full header height in pixels, read from R.dimen.refresh_header_height; also the pull
	 * distance at which the dots reach full size.
	 */
	private int headerHeight;
	private ScaleImage middleImage;
	private ScaleImage topImage;
	private View view;

	public RefreshHeaderView(Context context) {
		// inflateView
		this.view = LayoutInflater.from(context).inflate(
				R.layout.refresh_header, null);
		this.topImage = (ScaleImage) this.view
				.findViewById(R.id.refresh_header_top_imageview);
		this.middleImage = (ScaleImage) this.view
				.findViewById(R.id.refresh_header_middle_imageview);
		this.bottomImage = (ScaleImage) this.view
				.findViewById(R.id.refresh_header_bottom_imageview);
		this.topImage.setBackgroundResource(2130903049);
		this.middleImage.setBackgroundResource(2130903183);
		this.bottomImage.setBackgroundResource(2130903233);
		this.animator = new DotLoadingAnimator(context);
		// The top, middle and bottom images become the first, second and third dots of the
		// animator.
		this.animator.setSecondDot(this.middleImage);
		this.animator.setFirstDot(this.topImage);
		this.animator.setThirdDot(this.bottomImage);
		this.animator.advanceStep();
		// setHeaderOffset and showHeader cast these params to AbsListView.LayoutParams, so they
		// must be set before the first of those calls.
		this.view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

		// refreshHeaderHeight
		this.headerHeight = (int) context.getResources().getDimension(R.dimen.refresh_header_height);
		// resetHeader
		setHeaderOffset(0);
	}

	public final int getHeaderHeight() {
		return this.headerHeight;
	}

	public final View getView() {
		return this.view;
	}

	/**
	 * Stops the dot animation before collapsing, so a hidden header does not keep animating.
	 */
	public final void reset() {
		this.animator.stop();
		setHeaderOffset(0);
	}

	public final void showHeader() {
		// 显示头部Layout
		((AbsListView.LayoutParams) this.view.getLayoutParams()).height = this.headerHeight;
		// Clearing the negative top padding set by setHeaderOffset shows the whole row.
		this.view.setPadding(0, 0, 0, 0);
		setProgress(this.headerHeight);
		// 启动动画
		this.animator.start();
	}

	/**
	 * A height of 1 with a top padding of minus the full header height pushes the content above
	 * the row's top edge; remain only sets the dot size.
	 */
	public final void setHeaderOffset(int remain) {
		((AbsListView.LayoutParams) this.view.getLayoutParams()).height = 1;
		// 剩余部分向上进行隐藏
		this.view.setPadding(0, -this.headerHeight, 0, 0);
		setProgress(remain);
	}

	/**
	 * Scale is remain divided by headerHeight, capped at 1: with headerHeight 60, remain 30 gives
	 * 0.5 and remain 90 gives 1.
	 */
	public final void setProgress(int remain) {
		// 控制小圆点（进度）大小
		float scale 
				= (remain >= this.headerHeight) ? 1F 
						: (float) remain / (float) this.headerHeight;
		this.topImage.setScale(scale);
		this.middleImage.setScale(scale);
		this.bottomImage.setScale(scale);
	}
}
