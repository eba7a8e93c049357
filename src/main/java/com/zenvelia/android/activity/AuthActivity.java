/*
 * Runs a phone-number sign-in flow. The user enters a number and asks for an SMS code, and the
 * server's answer decides whether the register form or the login form slides in; the skip link
 * opens the reset form. Every request goes through the one presenter, which calls back into
 * onSuccess and onFailure with the tag set just before the call. Those callbacks change mode, swap
 * hints, animate the phone label and restart the LocationTimer countdown, which onTick draws on
 * the current form's code button. A successful register, login or reset saves the user through
 * AuthManager and closes with finishWithResult(true).
 */
package com.zenvelia.android.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.api.AccountApi;
import com.zenvelia.android.api.BaseApi;
import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.auth.LocationTimer;
import com.zenvelia.android.auth.TickListener;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.FavoriteDao2;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.android.update.AnimUtils;
import com.zenvelia.android.update.InputChecks;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.SlideExtendView;
import com.zenvelia.library.net.OnDataLoadListener;
import com.zenvelia.library.utils.PhoneUtils;
import com.zenvelia.library.utils.ViewUtils;

/**
 * Phone-number auth screen driven by mode: 2 is phone entry, 1 the register form, 3 the login
 * form, 4 the password-reset form. Each request passes a number to setTimeout that matches a
 * requestType case in onSuccess/onFailure; keep both sides in step when adding a request.
 */
@SuppressLint("NewApi")
public class AuthActivity extends BaseAnalyticActivity implements View.OnClickListener, TickListener, OnDataLoadListener, com.tencent.mm.sdk.f.b {
    /**
     * Phone-entry mode. Submit in this mode calls requestLogin(1), and the title click restores
     * this mode from modes 1, 3 and 4.
     */
    static final int MODE_LOGIN_IDLE = 2;
    TextView titleText;
    /**
     * Asks for a reset code with tag 4. It is disabled while that request runs and re-enabled by
     * either result.
     */
    TextView skipLink;
    /**
     * Phone-entry form. It fades out once the phone label has moved into place and fades back in
     * when the title returns to phone entry.
     */
    View formView;
    /**
     * Empties phoneInput. It is hidden on entering modes 1 and 3 and faded in again by the title
     * click.
     */
    ImageButton clearButton;
    /**
     * Starts at phone entry. Only onSuccess and onFailure move it to 1, 3 or 4, and the title
     * click returns it to 2.
     */
    int mode = MODE_LOGIN_IDLE;
    /**
     * Source of the number for every request. It is re-read and trimmed at each submit rather than
     * cached from earlier steps.
     */
    EditText phoneInput;
    /**
     * Along with forgotLink and helpLink, starts a social login through socialLoginHelper (with 2,
     * 3 and 4 respectively). All three are disabled while that runs.
     */
    TextView registerLink;
    /**
     * Second field of the register and login forms. It is validated with isValidPassword and sent
     * as the password in mode 1 and as the login secret in mode 3.
     */
    EditText codeInput;
    /**
     * Hidden, and usually disabled, while a request is in flight; onSuccess and onFailure always
     * make it visible again.
     */
    Button submitButton;
    TextView helpLink;
    TextView forgotLink;
    /**
     * Code button of the register form; onTick draws the countdown on it in mode 1.
     */
    private Button sendCodeButton;
    /**
     * Panel switched by animateToState as the handlers below set it: 0 for phone entry, 1 for
     * login, 2 for register, 3 for reset.
     */
    private SlideExtendView slideView;
    /**
     * First field of the register form. It is checked as a six-digit code and sent as the fourth
     * argument to register.
     */
    EditText accountInput;
    /**
     * Countdown shared by both code buttons. isIdle blocks a second code request while it runs,
     * and success cases 1 and 4 restart it from the beginning.
     */
    LocationTimer codeTimer;
    /**
     * Number captured at submit. The success handlers write it into the returned user's name
     * before saving the login.
     */
    private String phoneNumber;
    /**
     * Single API object for every request. This activity is its listener, so all answers arrive in
     * onSuccess or onFailure.
     */
    private AccountApi presenter;
    /**
     * phoneWatcher watches codeInput and accountInput, and passwordWatcher watches both
     * reset-password fields; loadData attaches both.
     */
    private TextWatcher phoneWatcher = new AuthValidationWatcher(this);
    private TextWatcher passwordWatcher = new AuthPairWatcher(this);
    private ImageButton loginTabButton, registerTabButton;
    /**
     * 0 means no tab is selected, 1 the first tab and 2 the second. switchTab moves between these
     * values and register sends the current one.
     */
    private int tabIndex = 0;
    private View container;
    TextView hintLabel;
    EditText passwordInput;
    EditText passwordConfirmInput;
    /**
     * Rebuilt on every call because the offset depends on the current view widths.
     */
    private TranslateAnimation hintMoveInAnim;
    private TranslateAnimation hintMoveBackAnim;
    /**
     * One flag for whichever field the eye buttons toggle. It is reset to false on entering modes
     * 1, 3 and 4, so the next tap reveals the text.
     */
    private boolean passwordVisible = false;
    /**
     * Code button of the reset form. onTick shows the countdown on it in mode 4, and a tap
     * requests a code with tag 6.
     */
    private Button codeButton;
    /**
     * Listener for the hint moving in; moveBackListener plays the same role for the move back.
     * Each new animation built by moveHintToField and moveHintBack is given these listeners.
     */
    Animation.AnimationListener moveInListener = new AuthStartListener(this);
    /**
     * Set by startLoading and cleared by showPendingHint, so one startLoading call leads to at
     * most one hint move and form fade.
     */
    boolean pendingShow = false;
    Animation.AnimationListener moveBackListener = new AuthEndListener(this);
    /**
     * Used for both the phone-form fade-out and the skip-link fade-out in reset mode.
     */
    Animator.AnimatorListener fadeListener = new AuthStateAnimatorListener(this);
    /**
     * Handles third-party login. Its result comes back through AuthResultListener and, when
     * isWeiboLogin is true, through onActivityResult.
     */
    private AuthManager socialLoginHelper;

    @Override
    protected final void initArgs(Bundle data) {
        // Transparent window background, so the previous screen stays visible behind this layout.
        getWindow().setBackgroundDrawableResource(R.color.bg_transparent);
        setContentView(R.layout.activity_auth);
    }

    @Override
    protected final void onCustomEvent(int what) {
        super.onCustomEvent(what);
        // Event 6 re-enables the social links, and event 7 closes with a refresh, the same close a
        // successful login uses.
        switch (what) {
            case 6:
                setLinksEnabled(true);
                break;
            case 7:
                finishWithResult(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses event 6 so links disabled for a social login become tappable again when the
        // screen comes back.
        onCustomEvent(6);
    }

    @Override
    protected final void initViews() {
        forgotLink = (TextView) findViewById(R.id.forgot_password);
        forgotLink.setOnClickListener(this);
        formView = findViewById(R.id.auth_phone_form);
        passwordInput = (EditText) findViewById(R.id.input_password_code);
        codeButton = (Button) findViewById(R.id.button_get_reset_code);
        codeButton.setOnClickListener(this);
        passwordConfirmInput = (EditText) findViewById(R.id.input_confirm_password);
        clearButton = (ImageButton) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(this);
        skipLink = (TextView) findViewById(R.id.link_skip);
        loginTabButton = (ImageButton) findViewById(R.id.button_tab0);
        registerTabButton = (ImageButton) findViewById(R.id.button_tab1);
        loginTabButton.setOnClickListener(this);
        registerTabButton.setOnClickListener(this);
        sendCodeButton = (Button) findViewById(R.id.button_get_code);
        sendCodeButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.input_account);
        codeInput = (EditText) findViewById(R.id.input_code);
        slideView = (SlideExtendView) findViewById(R.id.slide_extend_view);
        findViewById(R.id.button_back).setOnClickListener(this);
        findViewById(R.id.button_cross).setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        container = findViewById(R.id.container);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        hintLabel = (TextView) findViewById(R.id.text_phone_hint);
        registerLink = (TextView) findViewById(R.id.register_link);
        registerLink.setOnClickListener(this);
        helpLink = (TextView) findViewById(R.id.help_link);
        helpLink.setOnClickListener(this);
        findViewById(R.id.title).setOnClickListener(this);
        findViewById(R.id.button_ic_eye).setOnClickListener(this);
        findViewById(R.id.link_skip).setOnClickListener(this);
        findViewById(R.id.button_ic_eye1).setOnClickListener(this);
        findViewById(R.id.text_user_agreement).setOnClickListener(this);
        View mainContainer = findViewById(R.id.container_main);
        // 0xBF is 191 of 255, about 75% opaque.
        mainContainer.getBackground().setAlpha(0xBF);
        // The three links start invisible; setLinksEnabled never changes visibility.
        registerLink.setVisibility(View.INVISIBLE);
        forgotLink.setVisibility(View.INVISIBLE);
        helpLink.setVisibility(View.INVISIBLE);
        // Keeps X at full scale and grows Y from 0 to 1 about the view's centre (type 1 is
        // relative to self), over 400 ms, holding the last frame.
        ScaleAnimation gone = new ScaleAnimation(1.0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
        gone.setDuration(400);
        gone.setFillAfter(true);
        gone.setAnimationListener(new AuthViewsShowListener(this));
        // Fades the main container in over 500 ms. The scale animation is handed to the listener
        // rather than started here.
        AnimUtils.fadeIn(mainContainer, 500, new AuthScaleAnimatorListener(this, mainContainer, gone));
    }

    @Override
    protected final void loadData() {
        // The phone field gets its own watcher; the other fields share the two watcher fields.
        phoneInput.addTextChangedListener(new AuthInputWatcher(this));
        codeInput.addTextChangedListener(phoneWatcher);
        accountInput.addTextChangedListener(phoneWatcher);
        passwordConfirmInput.addTextChangedListener(passwordWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        // Timer, presenter and helper are built here, so onClick, onTick and the result handlers
        // depend on loadData having run.
        codeTimer = new LocationTimer(this);
        presenter = new AccountApi();
        presenter.setListener(this);
        socialLoginHelper = new AuthManager(this);
        socialLoginHelper.setCallback(new AuthResultListener(this));
    }

    /**
     * Changes only the enabled state. It is set false while a social login or a form step is
     * active, and true on resume, on event 6 and in onActivityResult.
     */
    private void setLinksEnabled(final boolean visible) {
        registerLink.setEnabled(visible);
        forgotLink.setEnabled(visible);
        helpLink.setEnabled(visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
            case R.id.button_cross:
                finishWithResult(false);
                break;
            case R.id.button_submit:
                // Submit is routed by mode. Each branch validates its own fields and stops with a
                // toast on bad input, before any request or button change.
                switch (mode) {
                    case 1:
                        // In mode 1, accountInput carries the six-digit code and codeInput the
                        // password. Both are trimmed first, so " 123456 " passes the code check.
                        String account = accountInput.getText().toString().trim();
                        String captcha = codeInput.getText().toString().trim();
                        phoneNumber = phoneInput.getText().toString().trim();
                        if (!InputChecks.isSixDigitCode(account)) {
                            ToastUtils.showToast(this, R.string.err_code);
                            break;
                        }
                        if (!InputChecks.isValidPassword(captcha)) {
                            ToastUtils.showToast(this, R.string.error_field_required);
                            break;
                        }
                        // Stored coordinates are read at submit time and sent with the
                        // registration.
                        double lon = AppPrefs.getInstance().getLongitude();
                        double lat = AppPrefs.getInstance().getLatitude();
                        // Disabled before the call so a second tap cannot send a duplicate. The
                        // request is then tagged 2.
                        submitButton.setEnabled(false);
                        ((BaseApi) presenter).setTimeout(2);
                        // Success in case 2 saves the login and closes; failure toasts and
                        // re-enables submit.
                        presenter.register(phoneNumber, captcha, tabIndex, account, lon, lat);
                        submitButton.setVisibility(View.GONE);
                        break;
                    case MODE_LOGIN_IDLE:
                        // Phone entry asks for an SMS code with tag 1, and the result picks the
                        // register or the login form.
                        requestLogin(1);
                        break;
                    case 3:
                        // Login form: codeInput is the secret, checked by isValidPassword. Tag 3
                        // routes the answer to case 3.
                        phoneNumber = phoneInput.getText().toString().trim();
                        String code = codeInput.getText().toString().trim();
                        if (!InputChecks.isValidPassword(code)) {
                            ToastUtils.showToast(this, R.string.error_field_required);
                            break;
                        }
                        submitButton.setEnabled(false);
                        ((BaseApi) presenter).setTimeout(3);
                        presenter.login(phoneNumber, code);
                        submitButton.setVisibility(View.GONE);
                        break;
                    case 4:
                        // Reset form: passwordInput must be a six-digit code and
                        // passwordConfirmInput a valid password. Tag 5 routes the result to case
                        // 5.
                        String password2 = passwordInput.getText().toString().trim();
                        String password2Confirm = passwordConfirmInput.getText().toString().trim();
                        phoneNumber = phoneInput.getText().toString().trim();
                        if (!InputChecks.isSixDigitCode(password2)) {
                            ToastUtils.showToast(this, R.string.err_code);
                            break;
                        }
                        if (!InputChecks.isValidPassword(password2Confirm)) {
                            ToastUtils.showToast(this, R.string.error_field_required);
                            break;
                        }
                        skipLink.setClickable(true);
                        ((BaseApi) presenter).setTimeout(5);
                        presenter.resetPassword(phoneNumber, password2, password2Confirm);
                        submitButton.setVisibility(View.GONE);
                        submitButton.setEnabled(false);
                        break;
                }
                break;
            case R.id.button_clear:
                phoneInput.setText("");
                break;
            case R.id.button_get_code:
                // A running timer blocks repeat requests. Tag 6 sends the same mobile-code call as
                // phone entry, but its success only toasts and re-enables submit.
                if (codeTimer.isIdle()) {
                    requestLogin(6);
                    codeTimer.start();
                }
                break;
            case R.id.button_ic_eye:
            case R.id.button_ic_eye1:
                // Modes 1 and 3 toggle codeInput and mode 4 toggles passwordConfirmInput; in phone
                // entry the eye buttons do nothing.
                switch (mode) {
                    case 1:
                    case 3:
                        togglePasswordVisible(codeInput);
                        break;
                    case 4:
                        togglePasswordVisible(passwordConfirmInput);
                        break;
                }
                break;
            case R.id.button_get_reset_code:
                // Reset-code request tagged 6, so the answer lands in the plain toast case instead
                // of reopening the reset form.
                if (codeTimer.isIdle()) {
                    requestVerifyCode(6);
                    codeTimer.start();
                }
                break;
            case R.id.button_tab0:
                // The tab buttons pass 1 and 2; switchTab treats them as toggles against tabIndex.
                switchTab(1);
                break;
            case R.id.button_tab1:
                switchTab(2);
                break;
            case R.id.title:
                // 返回到输入手机号的状态
                switch (mode) {
                    // Register form back to phone entry: the hint slides back over 400 ms, and the
                    // clear button and the form fade in.
                    case 1:
                        mode = MODE_LOGIN_IDLE;
                        moveHintBack(400);
                        AnimUtils.fadeIn(clearButton, 400, null);
                        slideView.animateToState(0);
                        AnimUtils.fadeIn(formView, 400, null);
                        break;
                    // Login form back to phone entry: the same steps on 200 ms timings, plus
                    // hiding the skip link.
                    case 3:
                        skipLink.setVisibility(View.GONE);
                        mode = MODE_LOGIN_IDLE;
                        slideView.animateToState(0);
                        AnimUtils.fadeIn(formView, 200, null);
                        AnimUtils.fadeIn(clearButton, 200, null);
                        moveHintBack(200);
                        break;
                    // Reset form back to phone entry: only the panel, the hint and registerLink
                    // are animated.
                    case 4:
                        mode = MODE_LOGIN_IDLE;
                        slideView.animateToState(0);
                        moveHintBack(400);
                        AnimUtils.fadeIn(registerLink, 200, null);
                        break;
                    // Already at phone entry, so the title closes the screen without a refresh.
                    default:
                        finishWithResult(false);
                        break;
                }
                break;
            case R.id.register_link:
                // Links stay locked until onResume, onActivityResult or event 6 re-enables them.
                setLinksEnabled(false);
                socialLoginHelper.login(2);
                break;
            case R.id.forgot_password:
                setLinksEnabled(false);
                socialLoginHelper.login(3);
                break;
            case R.id.help_link:
                setLinksEnabled(false);
                socialLoginHelper.login(4);
                break;
            case R.id.link_skip:
                // Re-enabled by result case 4 or by onFailure.
                skipLink.setEnabled(false);
                // Tag 4 sends the find-password code request; its success switches to reset mode.
                requestVerifyCode(4);
                break;
            case R.id.text_user_agreement:
                WebActivity.openUserAgreement(this);
                break;
        }
    }

    /**
     * passwordVisible decides the direction: false shows plain text, true masks it again. The
     * cursor is then put at the end so typing continues after the last character.
     */
    private void togglePasswordVisible(EditText passwordInput) {
        if (!passwordVisible) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        }
        passwordInput.setSelection(passwordInput.getText().length());
    }


    /**
     * Validates the trimmed phone text. If it is a phone number, requests a find-password code
     * under the caller's tag (4 opens reset mode, 6 only toasts); otherwise shows the phone error
     * and sends nothing.
     */
    private void requestVerifyCode(int code) {
        String account = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(account) || !PhoneUtils.isPhoneNumber(account)) {
            ToastUtils.showToast(this, R.string.err_phone);
        } else {
            // Submit is hidden but left enabled; the result handlers make it visible again.
            submitButton.setVisibility(View.GONE);
            ((BaseApi) presenter).setTimeout(code);
            presenter.requestFindPwdCode(account);
        }
    }

    /**
     * Treats each tab as a toggle, with tabIndex as the state. Trace: from 0, tab 1 gives 1 and
     * tab 1 again gives 0; from 1, tab 2 gives 2; from 2, tab 1 gives 1 and tab 2 gives 0. Each
     * resulting state gets the same backgrounds whichever way it was reached.
     */
    private void switchTab(int mode) {
        switch (tabIndex) {
            case 0:
                tabIndex = mode;
                switch (mode) {
                    case 1:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_checked);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab1);
                        break;
                    case 2:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_normal);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab0);
                        break;
                }
                break;
            case 1:
                switch (mode) {
                    case 1:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_normal);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab1);
                        tabIndex = 0;
                        break;
                    case 2:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_normal);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab0);
                        tabIndex = 2;
                        break;
                }
                break;
            case 2:
                switch (mode) {
                    case 1:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_checked);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab1);
                        tabIndex = 1;
                        break;
                    case 2:
                        loginTabButton.setBackgroundResource(R.drawable.bg_login_tab0_normal);
                        registerTabButton.setBackgroundResource(R.drawable.bg_register_tab1);
                        tabIndex = 0;
                        break;
                }
                break;
        }
    }

    /**
     * Slides the phone label right by half the container width minus the label width, plus
     * spacing_xlarge. Example: a 1080 px container and a 300 px label give 540 - 300 = 240, and
     * then the padding is added.
     */
    final void moveHintToField(int duration) {
        float startX = container.getWidth() / 2 - hintLabel.getWidth();
        float padding = getResources().getDimension(R.dimen.spacing_xlarge);
        float moveX = startX + padding;
        hintMoveInAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, moveX
                , Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        hintMoveInAnim.setDuration(duration);
        hintMoveInAnim.setFillAfter(true);
        hintMoveInAnim.setAnimationListener(moveInListener);
        // phoneInput is hidden as the label starts moving, so the label takes the input's place
        // showing the number.
        phoneInput.setVisibility(View.GONE);
        hintLabel.startAnimation(hintMoveInAnim);
    }

    /**
     * Rebuilds the same offset from the current widths and animates from it back to 0. The label
     * lands back at its start only if the widths have not changed since moveHintToField.
     */
    private void moveHintBack(int duration) {
        int parentWidth = container.getWidth();
        float startX = parentWidth / 2 - hintLabel.getWidth();
        float padding = getResources().getDimension(R.dimen.spacing_xlarge);
        float moveX = startX + padding;
        hintMoveBackAnim = new TranslateAnimation(Animation.ABSOLUTE, moveX, Animation.ABSOLUTE, 0.0f
                , Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        hintMoveBackAnim.setDuration(duration);
        hintMoveBackAnim.setFillAfter(true);
        hintMoveBackAnim.setAnimationListener(moveBackListener);
        hintLabel.startAnimation(hintMoveBackAnim);
    }

    /**
     * Requests an SMS code for the trimmed phone text under the given tag. Both tags use
     * requestMobileCode, so only the result handlers differ. An empty or invalid number only shows
     * err_phone.
     */
    private void requestLogin(int mode1) {
        String account = phoneInput.getText().toString().trim();
        if (!TextUtils.isEmpty(account) && PhoneUtils.isPhoneNumber(account)) {
            ((BaseApi) presenter).setTimeout(mode1);
            presenter.requestMobileCode(account);
            // Hidden and disabled so the form cannot be resubmitted while waiting.
            submitButton.setVisibility(View.GONE);
            submitButton.setEnabled(false);
        } else {
            ToastUtils.showToast(this, R.string.err_phone);
        }
    }

    /**
     * Shows the number as the label text and measures it now, so the later move works from a real
     * width; the next step is left to a global layout listener.
     */
    private void startLoading() {
        pendingShow = true;
        hintLabel.setVisibility(View.VISIBLE);
        hintLabel.setText(phoneInput.getText().toString().trim());
        ViewUtils.measure(hintLabel);
        hintLabel.getViewTreeObserver().addOnGlobalLayoutListener(new AuthLayoutListener(this));
    }

    // 布局完成后，将手机号标签移到输入框位置并隐藏手机号表单
    void showPendingHint() {
        // Only modes 1 and 3 move the label (over 400 and 200 ms); the form fades out whatever the
        // mode once pendingShow is set.
        if (pendingShow) {
            pendingShow = false;
            switch (mode) {
                case 1:
                    moveHintToField(400);
                    break;
                case 3:
                    moveHintToField(200);
                    break;
            }
            AnimUtils.fadeOut(formView, 400, fadeListener);
        }
    }

    @Override
    public final void onSuccess(Object data1, int statusCode, int requestType) {
        // Every request hides submit, so each answer shows it first.
        submitButton.setVisibility(View.VISIBLE);
        switch (requestType) {
            // Tag 1 success: the register form opens with mode 1, empty fields, a fresh countdown
            // and the links locked.
            case 1:
                mode = 1;
                passwordVisible = false;
                ToastUtils.showToast(this, R.string.hint_auth_sent);
                findViewById(R.id.input_border_confirm_password).setVisibility(View.VISIBLE);
                findViewById(R.id.input_border_password).setVisibility(View.VISIBLE);
                slideView.animateToState(2);
                codeInput.setHint(R.string.hint_password_first);
                codeInput.setText("");
                accountInput.setText("");
                startLoading();
                setLinksEnabled(false);
                // A 2 ms fade hides the clear button almost at once.
                AnimUtils.fadeOut(clearButton, 2, null);
                // Cancel then start restarts the countdown from the beginning even if one was
                // running.
                codeTimer.cancel();
                codeTimer.start();
                titleText.setText(R.string.button_find_password);
                submitButton.setEnabled(true);
                break;
            case 2:
                submitButton.setEnabled(true);
                // Only a UserResponse is saved; any other payload leaves the screen open with
                // submit enabled.
                if (data1 instanceof UserResponse) {
                    UserResponse result = (UserResponse) data1;
                    // The saved user name is overwritten with the phone number captured at submit.
                    result.user.name = phoneNumber;
                    AuthManager.saveLogin(this, result);
                    ToastUtils.showToast(this, R.string.hint_register_success);
                    submitButton.setEnabled(true);
                    finishWithResult(true);
                }
                break;
            case 3:
                submitButton.setEnabled(true);
                if (data1 instanceof UserResponse) {
                    UserResponse result = (UserResponse) data1;
                    result.user.name = phoneNumber;
                    AuthManager.saveLogin(this, result);
                    ToastUtils.showToast(this, R.string.hint_login_success);
                    finishWithResult(true);
                }
                break;
            // Tag 4: a reset code was sent, so the reset panel slides in and the skip link fades
            // out.
            case 4:
                passwordVisible = false;
                mode = 4;
                skipLink.setEnabled(true);
                codeTimer.cancel();
                codeTimer.start();
                ToastUtils.showToast(this, R.string.hint_auth_sent);
                slideView.animateToState(3);
                AnimUtils.fadeOut(skipLink, 200, fadeListener);
                break;
            // Reset accepted: the returned user is saved the same way as after register and login.
            case 5:
                if (data1 instanceof UserResponse) {
                    UserResponse result = (UserResponse) data1;
                    result.user.name = phoneNumber;
                    AuthManager.saveLogin(this, result);
                    ToastUtils.showToast(this, R.string.hint_forget_success);
                    submitButton.setEnabled(true);
                    finishWithResult(true);
                }
                break;
            // Tag 6: the code was sent; only the button and a toast change, and the mode stays as
            // it is.
            case 6:
                submitButton.setEnabled(true);
                ToastUtils.showToast(this, R.string.hint_auth_sent);
                break;
        }
    }

    @Override
    public final void onFailure(String response, int statusCode, int requestType) {
        submitButton.setVisibility(View.VISIBLE);
        switch (requestType) {
            case 1: {
                submitButton.setEnabled(true);
                // Status -1 opens the login form in mode 3: both password borders are hidden,
                // codeInput gets the auth-code hint and the panel moves to state 1.
                if (statusCode == -1) {
                    // 手机号已注册，切换到登录
                    findViewById(R.id.input_border_confirm_password).setVisibility(View.GONE);
                    findViewById(R.id.input_border_password).setVisibility(View.GONE);
                    passwordVisible = false;
                    setLinksEnabled(false);
                    codeInput.setHint(R.string.hint_auth_code);
                    startLoading();
                    codeInput.setText("");
                    slideView.animateToState(1);
                    mode = 3;
                    AnimUtils.fadeOut(clearButton, 200, null);
                } else {
                    ToastUtils.showToast(this, response);
                }
            }
            break;
            // The other tags only report the message. The skip link is re-enabled here too because
            // tag 4 is sent while it is disabled.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                submitButton.setEnabled(true);
                ToastUtils.showToast(this, response);
                skipLink.setEnabled(true);
                break;
        }
    }

    /**
     * Package-private, final wrapper around hideLoading.
     */
    final void stopLoading() {
        hideLoading();
    }

    /**
     * With true: result OK, favorite sync time reset to 0, favorite keys and the presenter token
     * cleared, then a favorites sync starts. With false the result is left unset. Either way the
     * activity closes with no transition.
     */
    public final void finishWithResult(boolean refresh) {
        if (refresh) {
            setResult(RESULT_OK);
            AppPrefs.getInstance().setSyncFavTime(0L);
            FavoriteDao2.clearFavoriteKeys();
            presenter.clearToken();
            new FavoriteManager().syncFavorites();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes without a refresh. Other keys return false without calling the base
        // handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finishWithResult(false);
                return true;
            }
        }
        return false;
    }

    /**
     * The countdown renders only in modes 1 and 4, on that form's code button; ticks in other
     * modes change nothing.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 1:
                updateCountdownButton(millisUntilFinished, sendCodeButton);
                break;
            case 4:
                updateCountdownButton(millisUntilFinished, codeButton);
                break;
        }
    }

    /**
     * At 0 the get-code label and the primary color come back. Otherwise the seconds are millis /
     * 1000 truncated, so 45900 shows 45.
     */
    private void updateCountdownButton(long millis, Button codeButton) {
        codeButton.setText(millis == 0 ? getString(R.string.button_get_code) : String.format(getString(R.string.button_code_second), millis / 1000));
        codeButton.setTextColor(millis == 0 ? getResources().getColor(R.color.primary_200) : getResources().getColor
                (R.color.white));
    }

    /**
     * Left empty, so callbacks arriving here have no effect.
     */
    @Override
    public final void a(com.tencent.mm.sdk.d.b baseResp) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the helper's Weibo API only during a Weibo login; the links
        // are re-enabled in every case.
        if (socialLoginHelper != null && socialLoginHelper
                .getWeiboApi() != null
                && socialLoginHelper.isWeiboLogin()) {
            socialLoginHelper.getWeiboApi().authorizeCallBack(requestCode, resultCode, data);
        }
        setLinksEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a running timer; the null check also covers destruction before loadData has
        // run.
        if (codeTimer != null && !codeTimer.isIdle()) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * Starts this screen for a result under request code 369 with no transition. RESULT_OK comes
     * back only through finishWithResult(true).
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AuthActivity.class);
        context.startActivityForResult(intent, 369);
        context.overridePendingTransition(0, 0);
    }

    /**
     * Fragment variant: the fragment receives the result, while the transition is suppressed on
     * its activity.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), AuthActivity.class);
        fragment.startActivityForResult(intent, 369);
        fragment.getActivity().overridePendingTransition(0, 0);
    }
}
