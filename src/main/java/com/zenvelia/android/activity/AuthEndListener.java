/*
 * Animation listener for the auth screen that acts only when an animation ends, and only while the
 * activity's mode is 2; the start and repeat callbacks and every other mode do nothing. In mode 2
 * it puts the phone form back: it hides the code layout, clears the hint, stops loading, and sets
 * the submit button back to its red, enabled auth label.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zenvelia.android.R;

final class AuthEndListener implements Animation.AnimationListener {
    final AuthActivity activity;

    AuthEndListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Mode is read when the animation ends, not when it started, so a mode change during the
        // animation decides which branch runs.
        switch (this.activity.mode) {
            case 2:
                // Return from the code step to the phone form
                this.activity.skipLink.setVisibility(View.GONE);
                this.activity.phoneInput.setVisibility(View.VISIBLE);
                this.activity.hintLabel.setVisibility(View.GONE);
                this.activity.hintLabel.setText("");
                this.activity.stopLoading();
                this.activity.submitButton.setText(R.string.act_auth_action);
                this.activity.submitButton.setEnabled(true);
                this.activity.submitButton.setTextColor(this.activity.getResources().getColor(
                        R.color.text_color_red));
                this.activity.titleText.setText(R.string.dialog_phone);
                this.activity.findViewById(R.id.code_layout).setVisibility(View.GONE);
                this.activity.findViewById(R.id.form_layout).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
