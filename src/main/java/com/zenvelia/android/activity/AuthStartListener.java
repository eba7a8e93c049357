/*
 * Animation listener that prepares the submit button as an auth-screen animation starts. Mode 1
 * disables the button and shows the loading label. Mode 3 sets the act_pwd_action label and the
 * act_code_verify title.
 */
package com.zenvelia.android.activity;

import android.view.animation.Animation;

import com.zenvelia.android.R;

final class AuthStartListener implements Animation.AnimationListener {
    final AuthActivity activity;

    AuthStartListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.activity.mode) {
            case 1:
                this.activity.submitButton.setEnabled(false);
                this.activity.submitButton.setText(R.string.act_action_loading);
                break;
            case 3:
                this.activity.submitButton.setText(R.string.act_pwd_action);
                this.activity.titleText.setText(R.string.act_code_verify);
                break;
        }
        // This runs after the switch for every mode, so even modes with no case still get the
        // disabled text colour.
        this.activity.submitButton.setTextColor(this.activity.getResources()
                .getColor(R.color.sheet_submit_button_disable_text_color));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
