/*
 * Chrome client that reports page completion into WebActivity's shared loaded flag.
 */
package com.zenvelia.android.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

 final class WebProgressClient extends WebChromeClient {
    final WebActivity activity;


    WebProgressClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view,
                                  int newProgress) {
        // At 100% the load view is dismissed only if loaded was already set, either by the timeout
        // timer or by an earlier 100% report; otherwise this report just sets it.
        if (newProgress >= 100 && activity.loaded) {
            activity.loadView.dismiss();
        }
        if (newProgress >= 100) {
            activity.loaded = true;
        }
    }

    @Override
    public final void onReceivedTitle(WebView view,
                                String title) {
    }
}
