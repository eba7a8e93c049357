/*
 * Forwards a favourite-area tap to the adapter's listener with the bound position and icon view.
 * The listener is read at tap time, and the tap is ignored when it is null.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class RecommendClickListener implements View.OnClickListener {
	
	private final int position;
	private final View view;
	
	final RecommendAdapter adapter;

	RecommendClickListener(RecommendAdapter adapter, int position, View view) {
		this.adapter = adapter;
		this.position = position;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (null != adapter.listener) {
			adapter.listener.onItemClick2(position, view);
		}
	}
}
