/*
 * A ScrollView that reports each scroll position change to one optional ScrollChangeListener,
 * after ScrollView's own handling has run. The listener is given no positions, so a receiver such
 * as ParallaxScrollCallback reads them from the views itself. pullToZoomView is only stored here.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class ObservableScrollView extends ScrollView {
  final PullToZoomScrollViewEx pullToZoomView;
  private ScrollChangeListener scrollListener;

  public ObservableScrollView(PullToZoomScrollViewEx pullToZoomView, Context paramContext,
      AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    this.pullToZoomView = pullToZoomView;
  }

  public final void setScrollListener(ScrollChangeListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override protected final void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    super.onScrollChanged(left, top, oldLeft, oldTop);
    if (scrollListener != null) scrollListener.onScrolled();
  }
}
