/*
 * Single-method callback that receives the CityInfo picked as the selected city.
 */
package com.zenvelia.android.listener;

import com.zenvelia.android.model.CityInfo;

public abstract interface CityPickListener {
	public abstract void onCitySelected(CityInfo city);
}
