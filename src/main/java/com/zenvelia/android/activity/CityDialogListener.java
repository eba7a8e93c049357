/*
 * Dialog click handler that, for any button pressed, asks the activity's city presenter to load
 * selectedCity, and does nothing while no city is selected.
 */
package com.zenvelia.android.activity;

import android.content.DialogInterface;

final class CityDialogListener implements DialogInterface.OnClickListener {
    final ChooseCityActivity activity;

    CityDialogListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.activity.selectedCity != null) {
            this.activity.cityPresenter.loadCity(this.activity.selectedCity);
        }
    }
}
