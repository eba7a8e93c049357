/*
 * Text watcher that gates the submit button on two fields at once: passwordInput must pass
 * isSixDigitCode and passwordConfirmInput must pass isValidPassword. It only touches the button
 * while mode is 4. Both fields are reread on every change, so one instance can serve both inputs.
 */
package com.zenvelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvelia.android.R;
import com.zenvelia.android.update.InputChecks;

final class AuthPairWatcher implements TextWatcher {
    final AuthActivity activity;

    AuthPairWatcher(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String resetCode = this.activity.passwordInput.getText().toString().trim();
        String newPassword = this.activity.passwordConfirmInput.getText()
                .toString().trim();
        if (this.activity.mode == 4) {
            // The same condition sets both the enabled state and the colour, so an enabled button
            // is red and a disabled one uses the disabled text colour.
            this.activity.submitButton
                    .setEnabled(InputChecks.isSixDigitCode(resetCode)
                            && InputChecks.isValidPassword(newPassword));
            this.activity.submitButton.setTextColor(this.activity.getResources()
                    .getColor(
                            (InputChecks.isSixDigitCode(resetCode) && InputChecks
                                    .isValidPassword(newPassword)) ? R.color.text_color_red
                                    : R.color.sheet_submit_button_disable_text_color));
        }
    }
}
