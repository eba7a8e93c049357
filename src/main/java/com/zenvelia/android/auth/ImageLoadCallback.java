package com.zenvelia.android.auth;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The image loader's result in two calls: a(Bitmap) when loaded (the bitmap may be null), a() when
 * the load failed or was cancelled.
 */
abstract class ImageLoadCallback extends SimpleImageLoadingListener {

    public abstract void a();

    public abstract void a(Bitmap bitmap);

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        a();
    }
}
