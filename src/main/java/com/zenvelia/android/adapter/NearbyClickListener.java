/*
 * Forwards a click on a row's favorite button to the NearbyAdapter's listener with the position
 * captured at bind time; other view ids, and a missing listener, are ignored.
 */
package com.zenvelia.android.adapter;

import android.view.View;

import com.zenvelia.android.R;

final class NearbyClickListener implements View.OnClickListener {
	final NearbyAdapter adapter;
	final int position;

	NearbyClickListener(final NearbyAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.item_favorite_button:
				if (adapter.listener != null) {
					adapter.listener.onItemAction(position, v);
				}
				break;
			default:
				break;
		}
	}
}
