/*
 * Text watcher that enables the auth submit button only when the fields for the current mode are
 * valid. It reads the trimmed text of accountInput and codeInput on every change. Mode 1 needs
 * accountInput to pass isSixDigitCode and codeInput to pass isValidPassword. Mode 3 needs only the
 * password check, and other modes leave the button untouched.
 */
package com.zenvelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvelia.android.R;
import com.zenvelia.android.update.InputChecks;

final class AuthValidationWatcher implements TextWatcher {
    final AuthActivity activity;

    AuthValidationWatcher(AuthActivity activity) {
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
        // Starts true and is only ever cleared, so a single failed check disables the button.
        boolean enabled = true;
        String smsCode = this.activity.accountInput.getText().toString().trim();
        String password = this.activity.codeInput.getText().toString().trim();
        switch (this.activity.mode) {
            case 1:
                if (!InputChecks.isSixDigitCode(smsCode) || !InputChecks.isValidPassword(password)) {
                    enabled = false;
                }
                this.activity.submitButton.setEnabled(enabled);
                int registerColorRes;
                // The enable test is repeated to pick the colour, which keeps a red button enabled
                // and a grey one disabled.
                if (InputChecks.isSixDigitCode(smsCode) && InputChecks.isValidPassword(password)) {
                    registerColorRes = R.color.text_color_red;
                } else {
                    registerColorRes = R.color.sheet_submit_button_disable_text_color;
                }
                this.activity.submitButton.setTextColor(this.activity.getResources().getColor(registerColorRes));
                return;
            case 3:
                // In mode 3 accountInput is not checked, so its contents do not affect the button.
                if (!InputChecks.isValidPassword(password)) {
                    enabled = false;
                }
                this.activity.submitButton.setEnabled(enabled);
                int loginColorRes;
                if (InputChecks.isValidPassword(password)) {
                    loginColorRes = R.color.text_color_red;
                } else {
                    loginColorRes = R.color.sheet_submit_button_disable_text_color;
                }
                this.activity.submitButton.setTextColor(this.activity.getResources().getColor(loginColorRes));
                return;
            default:
                return;
        }
    }
}
