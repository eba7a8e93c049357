/*
 * Picks the screen to show after the splash delay: the city chooser on first login or when no
 * current city id is saved, otherwise MainActivity, with launchBundle passed when a deep link set
 * it. The splash activity finishes afterwards, whichever screen opened.
 */
package com.zenvelia.android.activity;

import android.text.TextUtils;

import com.zenvelia.android.database.AppPrefs;

final class SplashNavigateTask implements Runnable {
    final SplashActivity activity;

    SplashNavigateTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        if (AppPrefs.getInstance()
                    .isFirstLogin()) {
            activity.openActivity(WelcomeChooseCityActivity.class);
        } else {
            if (TextUtils.isEmpty(AppPrefs.getInstance()
                                          .getCurrentCityId())) {
                activity.openActivity(WelcomeChooseCityActivity.class);
            } else {
                // 打开主界面
                if (activity.launchBundle != null) {
                    activity.openActivity(MainActivity.class,
                                      activity.launchBundle);
                } else {
                    activity.openActivity(MainActivity.class);
                }
            }
        }

        // Reached on every branch, so Back does not return to the splash screen.
        activity.finish();
    }
}
