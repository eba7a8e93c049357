/*
 * Turns taps on a card row into a mode for the owner adapter's CardActionListener: the top layout
 * view or the secondary text reports 1, and the trailing view or the primary text reports 3;
 * nothing happens when no listener is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

import com.zenvelia.android.R;

final class CardClickListener implements View.OnClickListener {

	final CardListAdapter owner;

	CardClickListener(final CardListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.card_top_layout_view:
			case R.id.card_secondary_text:
				if (owner.actionListener != null) {
					owner.actionListener.onModeSelected(1);
				}
				break;
			case R.id.card_top_traling_view:
			case R.id.card_primary_text:
				if (owner.actionListener != null) {
					owner.actionListener.onModeSelected(3);
				}
				break;
			default:
				break;
		}
	}
}
