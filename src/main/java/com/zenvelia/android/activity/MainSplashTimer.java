package com.zenvelia.android.activity;

import android.os.CountDownTimer;

/**
 * The "press back again to exit" window: 3000 ms after the first back press it closes the window,
 * so the next back press warns again. The ticks every 1000 ms are ignored.
 */
final class MainSplashTimer extends CountDownTimer {
    final MainActivity activity;

    MainSplashTimer(MainActivity activity) {
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.exiting = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
