/*
 * Click handler that closes the guide screen. On first start it also clears the first-login flag
 * and opens WelcomeChooseCityActivity with the guide's intent extras before finishing.
 */
package com.zenvelia.android.activity;

import android.view.View;

import com.zenvelia.android.database.AppPrefs;

final class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // On first start the city has to be chosen before leaving the guide
        if (AppPrefs.getInstance().isFirstLogin()) {
            // Cleared first, so later clicks or launches skip the city step.
            AppPrefs.getInstance().setFirstLogin(false);
            this.activity.openActivity(WelcomeChooseCityActivity.class,
                    this.activity.getIntent().getExtras());
        }
        this.activity.finish();
    }
}
