/*
 * Refresh hook: one start trigger and one busy query.
 */
package com.zenvelia.android.widget.refresh;

public interface RefreshStateListener {

    void startRefresh();

    boolean isRefreshing();

}
