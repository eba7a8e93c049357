/*
 * Single-method callback that is handed one CityInfo object.
 */
package com.zenvelia.android.listener;

import com.zenvelia.android.model.CityInfo;

public interface OnCityTriggerListener {
    void onTrigger(CityInfo city);
}
