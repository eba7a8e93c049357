/*
 * Applies the end state of an auth-screen transition: when the animator ends, it reads the
 * activity's mode field and updates the submit button, skip link and form layouts to match. Only
 * the end callback acts; modes other than 3 and 4 leave the views unchanged.
 */
package com.zenvelia.android.activity;

import android.animation.Animator;
import android.view.View;

import com.zenvelia.android.R;

/**
 * 登录状态改变动画
 *
 */
final class AuthStateAnimatorListener implements Animator.AnimatorListener {

    final AuthActivity activity;

    AuthStateAnimatorListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (activity.mode) {
            // Mode 4 shows the mobile-number form and hides the verification form, and resets the
            // submit button to its hint text, disabled and unselected.
            case 4:
                // 输入手机号按钮样式
                activity.submitButton.setText(R.string.register_modify_new_hint_btn);
                activity.submitButton.setEnabled(false);
                activity.submitButton.setSelected(false);
                activity.skipLink.setVisibility(View.VISIBLE);

                // 输入手机号区域
                activity.findViewById(R.id.layout_auth_register_mobile_form)
                       .setVisibility(View.VISIBLE);
                // 输入验证码区域
                activity.findViewById(R.id.layout_auth_register_verify_form)
                       .setVisibility(View.GONE);
                break;
            case 3:
                // Mode 3 only shows the skip link and sets it fully opaque.
                activity.skipLink.setVisibility(View.VISIBLE);
                activity.skipLink.setAlpha(1.0f);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

}
