/*
 * Handles a city button tap by passing its captured CityInfo to the adapter's listener, if one is
 * set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

import com.zenvelia.android.model.CityInfo;

final class CityClickListener implements View.OnClickListener {
	
	private final CityAdapter owner;
	
	final CityInfo city;
	
	CityClickListener(CityAdapter owner,CityInfo city){
		this.owner = owner;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onCitySelected(city);
		}
	}

}
