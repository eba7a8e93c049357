/*
 * Reports the captured row index to the FavoriteListAdapter's IndexListener on a menu tap, and
 * does nothing if no listener is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {
	private final FavoriteListAdapter owner;
	
	final int position;
	
	FavoriteClickListener(FavoriteListAdapter owner,int position){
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
