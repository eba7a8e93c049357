/*
 * Dialog choice handler on the main screen: choice id 2 loads the activity's cityCache through
 * locationClient, while other ids, or a null cityCache, do nothing.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.dialog.ChoiceListener;

final class MainCityCallback implements ChoiceListener {
    final MainActivity activity;

    MainCityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoice(int id) {
        switch (id) {
            case 2:
                if (this.activity.cityCache != null) {
                    this.activity.locationClient.loadCity(this.activity.cityCache);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
