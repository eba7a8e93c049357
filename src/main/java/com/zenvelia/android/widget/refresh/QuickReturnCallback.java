/*
 * Notified with a state code; QuickReturnScrollListener sends 1 after hiding.
 */
package com.zenvelia.android.widget.refresh;

public interface QuickReturnCallback {

	void onStateChanged(int state);
}
