package com.zenvelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.zenvelia.android.R;
import com.zenvelia.android.update.InputChecks;

/**
 * Recomputes the submit button for the current mode. Mode 1 needs both fields valid, mode 3 only
 * the code field. Any other mode leaves the button untouched.
 */
final class AuthValidationWatcher implements TextWatcher {
    final AuthActivity activity;

    AuthValidationWatcher(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        boolean z = true;
        // Reads both fields directly, whichever one fired, so the check always sees the whole
        // form.
        String strPhone = this.activity.accountInput.getText().toString().trim();
        String strCode = this.activity.codeInput.getText().toString().trim();
        switch (this.activity.mode) {
            case 1:
                boolean z2 = z;
                Button button = this.activity.submitButton;
                // Enabled state and colour below repeat the same test so they cannot disagree.
                if (!InputChecks.isSixDigitCode(strPhone) || !InputChecks.isValidPassword(strCode)) {
                    z2 = false;
                }
                button.setEnabled(z2);
                Button button2 = this.activity.submitButton;
                int i;
                if (InputChecks.isSixDigitCode(strPhone) && InputChecks.isValidPassword(strCode)) {
                    i = R.color.text_color_red;
                } else {
                    i = R.color.sheet_submit_button_disable_text_color;
                }
                button2.setTextColor(this.activity.getResources().getColor(i));
                return;
            case 3:
                Button button3 = this.activity.submitButton;
                // In this mode the account field is ignored.
                if (!InputChecks.isValidPassword(strCode)) {
                    z = false;
                }
                button3.setEnabled(z);
                Button button4 = this.activity.submitButton;
                int i2;
                if (InputChecks.isValidPassword(strCode)) {
                    i2 = R.color.text_color_red;
                } else {
                    i2 = R.color.sheet_submit_button_disable_text_color;
                }
                button4.setTextColor(this.activity.getResources().getColor(i2));
                return;
            default:
                return;
        }
    }
}
