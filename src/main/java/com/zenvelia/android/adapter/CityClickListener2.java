/*
 * Forwards a click on a city name to the adapter's listener, passing the city captured at bind
 * time. Clicks are ignored while no listener is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

import com.zenvelia.android.model.CityInfo;

final class CityClickListener2 implements View.OnClickListener {
	final CityAdapter2 adapter;
	final CityInfo city;

	CityClickListener2(CityAdapter2 adapter, CityInfo city) {
		this.adapter = adapter;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onCitySelected(city);
		}
	}

}
