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
  static void access$3500(QuickReturnList list) {
    if (list.headerShowAnimator == null) {
      list.headerShowAnimator = ObjectAnimator.ofFloat(list.headerView2, "translationY", new float[]{0.0F});
      list.headerShowAnimator.setDuration(300L);
    }
    list.headerShowAnimator.start();
    list.state2 = 3;
    if (list.footerShowAnimation == null) {
      list.footerShowAnimation = new TranslateAnimation(0.0F, 0.0F, -list.footerHeight, 0.0F);
      list.footerShowAnimation.setAnimationListener(list.footerShowListener);
      // Keeps the footer at its end position after the animation completes.
      list.footerShowAnimation.setFillAfter(true);
      list.footerShowAnimation.setDuration(300L);
    }
    list.footerView.startAnimation(list.footerShowAnimation);
    if (list.returnListener != null) {
      list.returnListener.onStateChanged(2);
    }
  }

  public QuickReturnList(Context paramContext) {
    super(paramContext);
    initListeners();
  }

  public QuickReturnList(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);

    initListeners();
  }

  public QuickReturnList(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);

    initListeners();
  }

  private void initListeners() {
    // Goes through super so the internal listener is not recorded as userScrollListener.
    super.setOnScrollListener(scrollListener2);
    // Runs from the subclass constructors because field initializers such as scrollListener2 only
    // run after super(...) returns.
    getViewTreeObserver().addOnGlobalLayoutListener(new QuickReturnLayoutListener(
        this));
  }

  public final void setReturnListener(QuickReturnCallback paramQuickReturnListListener) {
    returnListener = paramQuickReturnListListener;
  }

  @Override
  public void setOnScrollListener(AbsListView.OnScrollListener paramOnScrollListener) {
    super.setOnScrollListener(paramOnScrollListener);
    userScrollListener = paramOnScrollListener;
  }

  public final void setHeaderView(View paramView) {
    headerView2 = paramView;
  }

  public final void setFooterView(View paramView) {
    footerView = paramView;
  }
}
