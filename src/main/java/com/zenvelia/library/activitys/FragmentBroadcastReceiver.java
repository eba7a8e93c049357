package com.zenvelia.library.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

final class FragmentBroadcastReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    FragmentBroadcastReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String packageName = this.fragment.getActivity().getPackageName();
            PackageInfo packageInfo = this.fragment.getActivity().getPackageManager().getPackageInfo(packageName, 0);
            String action = packageInfo.packageName + ".broadcast";

            if (intent.getAction().equals(action)) {
                Bundle extras = intent.getExtras();
                switch (extras.getInt("intent")) {
                    case 0x9000:
                        final Boolean show = extras.getBoolean("state");
                        if (show) {
                            this.fragment.showLoading();
                        } else {
                            this.fragment.hideLoading();
                        }
                        break;
                    case 0x9002:
                        this.fragment.getActivity().finish();
                        break;
                    default:
                        Integer customEvent = extras.getInt("intent");
                        if (customEvent != null) {
                            this.fragment.onCustomEvent(customEvent);
                        }
                }
            }
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e("BaseFragment", e.getMessage());
        }
    }
}
