package com.zenvelia.android.camera.processor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Multiplies the R, G and B channels by saturation and leaves alpha unchanged. For example, 0.5
 * turns a channel value of 200 into 100. The output is a new ARGB_8888 bitmap.
 */
public final class SaturationProcessor extends ImageProcessor
{
  private boolean deferred = false;
  private float pendingSaturation;
  private float saturation;
  private ColorMatrix saturationMatrix;
  private ColorMatrix tempMatrix;

  public final void setSaturation(float paramFloat)
  {
    if (this.deferred)
    {
      this.pendingSaturation = paramFloat;
      return;
    }
    this.saturation = paramFloat;
  }

  @Override
  protected final Bitmap process(Bitmap paramBitmap)
  {
    Bitmap localResult = null;
    // A null input returns null without drawing.
    if (paramBitmap != null)
    {
      try
      {
        if (this.saturationMatrix == null)
          this.saturationMatrix = new ColorMatrix();
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap.getWidth(), paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.saturationMatrix.reset();
        this.saturationMatrix.setScale(this.saturation, this.saturation, this.saturation, 1.0F);
        Canvas localCanvas = new Canvas(localBitmap);
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        if (this.tempMatrix == null)
          this.tempMatrix = new ColorMatrix();
        this.tempMatrix.reset();
        this.tempMatrix.postConcat(this.saturationMatrix);
        localPaint.setColorFilter(new ColorMatrixColorFilter(this.tempMatrix));
        localCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, localPaint);
        // A nonzero pending value that differs from the current one becomes current, and
        // schedule() is called.
        if ((this.pendingSaturation != 0.0F) && (this.pendingSaturation != this.saturation))
        {
          this.saturation = this.pendingSaturation;
          schedule();
        }
        localResult = localBitmap;
      }
      catch (OutOfMemoryError localOutOfMemoryError)
      {
        // On out of memory, a collection is requested and null is returned, which is reported as a
        // failed run.
        System.gc();
      }
    }
    return localResult;
  }
}
