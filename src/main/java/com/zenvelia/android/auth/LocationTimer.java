package com.zenvelia.android.auth;

import android.os.CountDownTimer;

/**
 * A countdown, despite the name: while it runs, the listener gets the remaining time every
 * interval, and onTick(0) at the end. It is idle (and finished) before the first start, after
 * cancel() and after the end; start() restarts it from the full time. The defaults, 60000 ms
 * ticking every 1000 ms, are the cooldown before a code may be sent again.
 */
public final class LocationTimer {
    private final TickListener listener;
    private long timeout = 60000L;
    private int interval = 1000;
    private CountDownTimer timer;
    private boolean running = false;

    public LocationTimer(TickListener listener) {
        this.listener = listener;
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final void start() {
        cancel();
        running = true;
        timer = new CountDownTimer(timeout, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                running = false;
                listener.onTick(0);
            }
        };
        timer.start();
    }

    public final void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running = false;
    }

    public final boolean isIdle() {
        return !running;
    }

    public final boolean isFinished() {
        return !running;
    }
}
