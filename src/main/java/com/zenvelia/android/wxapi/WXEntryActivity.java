/*
 * Activity that takes results from the mm SDK. The SDK handle is created in initArgs, given the
 * launch intent and every later intent, and calls back into a(...). A g result whose field a is 0
 * starts a server login through AuthManager, and WXLoginCallback closes the screen when that login
 * ends. Any other g result, and every j result, closes the activity right away through
 * startLoading, which broadcasts event 6 and finishes with no transition animation.
 */
package com.zenvelia.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.activitys.BaseActivity;
import com.tencent.mm.sdk.f.b;
import com.tencent.mm.sdk.f.c;
import com.tencent.mm.sdk.modelmsg.g;
import com.tencent.mm.sdk.modelmsg.j;

public class WXEntryActivity extends BaseActivity implements b {

    private com.tencent.mm.sdk.f.a_2 wxApi;
    LoadingDialog loadingDialog;
    private AuthManager loginHelper;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        wxApi = c.a(this, "YOUR_WECHAT_APP_ID", false);
        // Passes the launch intent and this activity, as the b listener, to the SDK handle.
        wxApi.a(getIntent(), this);
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Stores the new intent first, so getIntent() returns the newest delivery before it is
        // handed to the SDK.
        setIntent(data);
        wxApi.a(data, this);
    }

    @Override
    public final void a(com.tencent.mm.sdk.d.b bVar) {

        if (bVar instanceof g) {
            g authResp = (g) bVar;
            if (authResp.a == 0) {
                // The dialog and AuthManager are created on the first successful result and reused
                // if another one arrives.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setDimmed();
                }
                if (loginHelper == null) {
                    loginHelper = new AuthManager(this);
                    loginHelper.setCallback(new WXLoginCallback(this));
                }
                loadingDialog.show();
                // Field e of the result is sent to the login call, and the dialog stays shown
                // until WXLoginCallback hides it.
                loginHelper.loginWithWeixinCode(authResp.e);

            } else {
                startLoading();
            }

        } else if (bVar instanceof j) {
            int messageRes = 0;
            // Statuses 0 and -2 each choose a message; any other status leaves messageRes at 0
            // when the toast is shown.
            switch (bVar.a) {
                case 0:
                    messageRes = 2131427382;
                    break;
                case -2:
                    messageRes = 2131427380;
                    break;
            }
            ToastUtils.showToast(this, messageRes);
            startLoading();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public final void startLoading() {
        // Event 6 is broadcast before finish(), and the zero transition makes the activity close
        // without animation.
        ActivityHelper.sendEvent(WXEntryActivity.this, 6);
        WXEntryActivity.this.finish();
        overridePendingTransition(0, 0);
    }
}
