/*
 * Callback taking an item's position and its view when an action occurs on it.
 */
package com.zenvelia.android.listener;

import android.view.View;

public interface ItemActionListener {
	public abstract void onItemAction(int position, View view);
}
