/*
 * Four callbacks, each keyed by a list position, and two of them also take a type.
 */
package com.zenvelia.android.listener;

public interface OnHomeTriggerListener {
    void onTrigger(int position, int type);

    void onEventCollect(int position);

    void onEvent(int position);

    void onChangeCollect(int position, int type);
}
