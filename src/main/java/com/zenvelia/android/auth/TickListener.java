package com.zenvelia.android.auth;

/**
 * Receives the remaining time of a {@link LocationTimer}. A last call with 0 means the countdown
 * is done.
 */
public interface TickListener {

    void onTick(long millisUntilFinished);
}
