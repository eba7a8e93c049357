/*
 * Scroll-change callback; it passes no positions, so receivers read views.
 */
package com.zenvelia.android.widget.pulltozoom;

public interface ScrollChangeListener {
  void onScrolled();
}
