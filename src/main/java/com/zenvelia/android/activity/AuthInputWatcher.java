/*
 * Watches the phone input and keeps the clear button and the submit button in step with whether
 * the trimmed text is empty. The clear button follows the text on every change. The submit
 * button's enabled state and red or grey colour change only when the activity's code timer reports
 * it has finished.
 */
package com.zenvelia.android.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvelia.android.R;

final class AuthInputWatcher implements TextWatcher {
    final AuthActivity activity;

    AuthInputWatcher(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(android.text.Editable edt) {
        // The text is trimmed, so input of only spaces counts as empty, hides the clear button and
        // disables submit.
        String phoneInput = edt.toString().trim();
        activity.clearButton.setVisibility((TextUtils.isEmpty(phoneInput) ? View.GONE
                : View.VISIBLE));
        // The submit button only follows the input while the code timer is not running
        if (activity.codeTimer.isFinished()) {
            activity.submitButton.setEnabled(!TextUtils.isEmpty(phoneInput));
            activity.submitButton
                    .setTextColor((TextUtils.isEmpty(phoneInput) ? activity
                            .getResources()
                            .getColor(R.color.sheet_submit_button_disable_text_color)
                            : activity.getResources().getColor(R.color.text_color_red)));
        }
    }
}
