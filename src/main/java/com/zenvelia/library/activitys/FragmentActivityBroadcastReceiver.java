package com.zenvelia.library.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

final class FragmentActivityBroadcastReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    FragmentActivityBroadcastReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String packageName = this.activity.getPackageName();
            PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(packageName, 0);
            String action = packageInfo.packageName + ".broadcast";

            if (intent.getAction().equals(action)) {
                Bundle extras = intent.getExtras();
                switch (extras.getInt("intent")) {
                    case 0x9000:
                        final Boolean show = extras.getBoolean("state");
                        if (show) {
                            this.activity.showLoading();
                        } else {
                            this.activity.hideLoading();
                        }
                        break;
                    case 0x9002:
                        this.activity.finish();
                        break;
                    default:
                        Integer customEvent = extras.getInt("intent");
                        if (customEvent != null) {
                            this.activity.onCustomEvent(customEvent);
                        }
                }
            }
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e("BaseActivity", e.getMessage());
        }
    }
}
