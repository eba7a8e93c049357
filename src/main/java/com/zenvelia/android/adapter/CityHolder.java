/*
 * Caches the city row's button for reuse when the row is recycled.
 */
package com.zenvelia.android.adapter;

import android.widget.Button;

final class CityHolder {
	Button button;
	
	private final CityAdapter owner;

	CityHolder(CityAdapter owner){
		this.owner = owner;
	}
}
