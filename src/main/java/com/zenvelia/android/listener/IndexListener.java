/*
 * Single-method callback that is told the new index when it changes.
 */
package com.zenvelia.android.listener;

public abstract interface IndexListener {
	public abstract void onIndexChanged(int index);
}
