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

  public final void setSaturation(float saturation)
  {
    if (this.deferred)
    {
      this.pendingSaturation = saturation;
      return;
    }
    this.saturation = saturation;
  }

  @Override
  protected final Bitmap process(Bitmap bitmap)
  {
    Bitmap result = null;
    // A null input returns null without drawing.
    if (bitmap != null)
    {
      try
      {
        if (this.saturationMatrix == null)
          this.saturationMatrix = new ColorMatrix();
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.saturationMatrix.reset();
        this.saturationMatrix.setScale(this.saturation, this.saturation, this.saturation, 1.0F);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (this.tempMatrix == null)
          this.tempMatrix = new ColorMatrix();
        this.tempMatrix.reset();
        this.tempMatrix.postConcat(this.saturationMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(this.tempMatrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        // A nonzero pending value that differs from the current one becomes current, and
        // schedule() is called.
        if ((this.pendingSaturation != 0.0F) && (this.pendingSaturation != this.saturation))
        {
          this.saturation = this.pendingSaturation;
          schedule();
        }
        result = output;
      }
      catch (OutOfMemoryError e)
      {
        // On out of memory, a collection is requested and null is returned, which is reported as a
        // failed run.
        System.gc();
      }
    }
    return result;
  }
}
