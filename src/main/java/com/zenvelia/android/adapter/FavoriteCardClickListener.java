/*
 * Reports the captured card index to the FavoriteCardAdapter's IndexListener on a menu tap, and
 * does nothing if no listener is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class FavoriteCardClickListener implements View.OnClickListener {
	private final FavoriteCardAdapter owner;
	
	final int position;
	
	FavoriteCardClickListener(FavoriteCardAdapter owner,int position){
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
