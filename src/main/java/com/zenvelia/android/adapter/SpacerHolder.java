/*
 * Holds the divider view of a HomeAdapter spacer row for reuse.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class SpacerHolder {
	final HomeAdapter adapter;
	View divider;
	
	SpacerHolder(HomeAdapter adapter) {
		this.adapter = adapter;
	}
}
