/*
 * Mutable box around a single public int that starts at 0.
 */
package com.zenvelia.android.state;

public final class StateHolder {
	public int value = 0;
}
