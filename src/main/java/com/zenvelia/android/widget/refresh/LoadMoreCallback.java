/*
 * Load-more hook: ScrollLoadScrollListener checks isLoading, then calls startLoading near the
 * bottom.
 */
package com.zenvelia.android.widget.refresh;

public interface LoadMoreCallback {

    void startLoading();

    boolean isLoading();
}
