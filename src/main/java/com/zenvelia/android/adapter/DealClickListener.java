/*
 * Reports the captured row index to the DealAdapter's IndexListener when the menu button is
 * tapped, if a listener is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class DealClickListener implements View.OnClickListener {
	
	private final DealAdapter owner;
	
	final int position;
	
	DealClickListener(DealAdapter owner,int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onIndexChanged(position);
		}
	}

}
