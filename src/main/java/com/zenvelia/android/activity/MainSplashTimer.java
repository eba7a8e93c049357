package com.zenvelia.android.activity;

import android.os.CountDownTimer;

/**
 * Waits 3000 ms, then enters home. The ticks every 1000 ms are ignored.
 */
final class MainSplashTimer extends CountDownTimer {
    final MainActivity activity;

    MainSplashTimer(MainActivity activity) {
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.enterHome();
    }

    @Override
    public final void onTick(long arg0) {
    }
}
