/*
 * Extends the pull-to-refresh list with a header and footer that can be slid back into view. Each
 * constructor installs QuickReturnScrollListener as the list's real scroll listener and adds a
 * QuickReturnLayoutListener to the view tree. animateBack() runs a 300 ms header animation to
 * translationY 0 and a 300 ms footer slide from -footerHeight to 0, sets state2 to 3 and reports
 * state 2 to the return callback. setHeaderView and setFooterView must be called before
 * animateBack runs, since it uses both views unchecked.
 */
package com.zenvelia.android.widget.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

public class QuickReturnList extends RefreshListView {
  private static final String tag = QuickReturnList.class.getSimpleName();

  /**
   * Holds the caller's scroll listener, which is never registered with the list itself.
   */
  AbsListView.OnScrollListener userScrollListener;
  QuickReturnCallback returnListener;

  View headerView2, footerView;

  ObjectAnimator headerHideAnimator, headerShowAnimator;
  int headerHeight2, footerHeight;
  TranslateAnimation footerHideAnimation, footerShowAnimation;

  int state2 = 1, scrollOffset = 0;

  AbsListView.OnScrollListener scrollListener2 = new QuickReturnScrollListener(this);
  Animation.AnimationListener footerShowListener = new FooterShowListener(this);
  Animation.AnimationListener footerHideListener = new FooterHideListener(this);

  // Slides the header and footer views back into place.
  void animateBack() {
    if (headerShowAnimator == null) {
      // Built once and reused, so each later call restarts the same animator toward translationY 0
      // from wherever the header is.
      headerShowAnimator = ObjectAnimator.ofFloat(headerView2, "translationY", new float[]{0.0F});
      headerShowAnimator.setDuration(300L);
    }
    headerShowAnimator.start();
    state2 = 3;
    if (footerShowAnimation == null) {
      footerShowAnimation = new TranslateAnimation(0.0F, 0.0F, -footerHeight, 0.0F);
      footerShowAnimation.setAnimationListener(footerShowListener);
      // TranslateAnimation moves only the drawing, so fill-after keeps the footer drawn at its end
      // position once the animation stops.
      footerShowAnimation.setFillAfter(true);
      footerShowAnimation.setDuration(300L);
    }
    footerView.startAnimation(footerShowAnimation);
    if (returnListener != null) {
      // The callback receives 2 here, while state2 is set to 3.
      returnListener.onStateChanged(2);
    }
  }

  public QuickReturnList(Context context) {
    super(context);
    initListeners();
  }

  public QuickReturnList(Context context, AttributeSet attrs) {
    super(context, attrs);

    initListeners();
  }

  public QuickReturnList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    initListeners();
  }

  private void initListeners() {
    // Goes to super because this class's own override only stores the listener.
    super.setOnScrollListener(scrollListener2);
    getViewTreeObserver().addOnGlobalLayoutListener(new QuickReturnLayoutListener(
        this));
  }

  public final void setReturnListener(QuickReturnCallback listener) {
    returnListener = listener;
  }

  /**
   * Only stored: QuickReturnScrollListener stays the forwarded listener and passes every event on.
   */
  @Override
  public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    userScrollListener = listener;
  }

  public final void setHeaderView(View headerView) {
    headerView2 = headerView;
  }

  public final void setFooterView(View footerView) {
    this.footerView = footerView;
  }
}
