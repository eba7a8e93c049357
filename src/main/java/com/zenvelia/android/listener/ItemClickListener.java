/*
 * Callback taking a clicked item's position and view through onItemClick2.
 */
package com.zenvelia.android.listener;

import android.view.View;

public interface ItemClickListener {
	void onItemClick2(int position, View view);
}
