/*
 * Runs the controller's timed steps from message codes. Code 1 calls slideIn on thirdDot and
 * schedules 2 after 300 ms, which calls slideIn on firstDot. Code 3 calls advanceStep and
 * schedules 4 after 300 ms. Code 4 calls riseStep, and other codes are ignored.
 */
package com.zenvelia.android.update;

import android.os.Handler;
import android.os.Message;

final class UpdateStepHandler extends Handler {
    final DotLoadingAnimator controller;

    UpdateStepHandler(DotLoadingAnimator controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                controller.slideIn(controller.thirdDot);
                controller.handler.sendEmptyMessageDelayed(2, 300L);
                break;
            case 2:
                controller.slideIn(controller.firstDot);
                break;
            case 3:
                controller.advanceStep();
                controller.handler.sendEmptyMessageDelayed(4, 300L);
                break;
            case 4:
                controller.riseStep();
                break;
            default:
                break;
        }
    }
}
