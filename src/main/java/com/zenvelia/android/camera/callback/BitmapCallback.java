package com.zenvelia.android.camera.callback;

import android.graphics.Bitmap;

/**
 * Receives a bitmap; ImageProcessor passes null when a run failed.
 */
public abstract interface BitmapCallback
{
  public abstract void onBitmap(Bitmap bitmap);
}
