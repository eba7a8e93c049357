package com.zenvelia.android.fragment;

import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.app.App;

/**
 * Clears the image disk cache, then the cached details, and afterwards refreshes the fragment's
 * cache size label on the UI thread.
 */
final class MeCacheClearTask implements Runnable {

    final MeFragment fragment;

    MeCacheClearTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageLoader.getInstance().clearDiskCache();
        App.getService().clearCities();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    fragment.refreshCacheSize();
                }
            }
        });
    }
}
