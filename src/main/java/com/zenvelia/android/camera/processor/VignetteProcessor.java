package com.zenvelia.android.camera.processor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;

import com.zenvelia.android.app.App;
import com.zenvelia.android.update.BitmapBlur;
import com.zenvelia.library.utils.DensityUtils;

/**
 * Blurs the image and lets the sharp original show through a circle or horizontal band around the
 * focus point.
 */
public class VignetteProcessor extends ImageProcessor
{
  private static final String TAG = VignetteProcessor.class.getSimpleName();
  private Bitmap blurred;
  private boolean deferred = false;
  private boolean dirty = false;
  private float focusX;
  private float focusY;
  private Paint paint;
  private float pendingFocusX;
  private float pendingFocusY;
  private float pendingRadius;
  private int pendingShape;
  private float radius;
  private int shape;
  private Xfermode xfermode;

  public VignetteProcessor()
  {
    this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setXfermode(this.xfermode);
    // The default radius is 60dp expressed as a fraction of the screen width.
    this.radius = DensityUtils.dip2px(App.getInstance(), 60.0F) / (float) App.getInstance().getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Forces the blurred background to be rebuilt on the next process() call.
   */
  public final void markDirty()
  {
    this.dirty = true;
  }

  /**
   * Focus coordinates are fractions of the blurred bitmap's size. For example, a width of 720 with
   * focusX 0.5 gives x = 360.
   */
  public final void setFocusX(float paramFloat)
  {
    if (this.deferred)
    {
      this.pendingFocusX = paramFloat;
      return;
    }
    this.focusX = paramFloat;
  }

  public final void setFocusY(float paramFloat)
  {
    if (this.deferred)
    {
      this.pendingFocusY = paramFloat;
      return;
    }
    this.focusY = paramFloat;
  }

  public final void setRadius(float paramFloat)
  {
    if (this.deferred)
    {
      this.pendingRadius = paramFloat;
      return;
    }
    this.radius = paramFloat;
  }

  public final void setShape(int paramInt)
  {
    if (this.deferred)
    {
      this.pendingShape = paramInt;
      return;
    }
    this.shape = paramInt;
  }

  @Override
  protected final Bitmap process(Bitmap paramBitmap)
  {
    Bitmap localBitmap2;
    try
    {
      if ((this.dirty) || (this.blurred == null))
      {
        // Only when both dimensions exceed 720x1280 is the image shrunk to 30x60dp before
        // blurring, and the blur is scaled back to the image's size. A 720x1280 image is blurred at
        // full size.
        if ((paramBitmap.getWidth() > 720) && (paramBitmap.getHeight() > 1280))
        {
          Bitmap localBitmap1 = Bitmap.createScaledBitmap(paramBitmap, DensityUtils.dip2px(App.getInstance(), 30.0F), DensityUtils.dip2px(App.getInstance(), 60.0F), true);
          Bitmap localBlur = BitmapBlur.blur(localBitmap1, 10);
          localBitmap1.recycle();
          this.blurred = Bitmap.createScaledBitmap(localBlur, paramBitmap.getWidth(), paramBitmap.getHeight(), true);
          localBlur.recycle();
        }
        else
        {
          this.blurred = BitmapBlur.blur(paramBitmap, 10);
        }
      }
      // Drawing happens on a mutable copy, so the cached blur can be reused on later runs.
      localBitmap2 = this.blurred.copy(Bitmap.Config.ARGB_8888, true);
      Canvas localCanvas = new Canvas(localBitmap2);
      localCanvas.save();
      // punch the focus area out of the blurred copy, then let the sharp image show through it
      this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      this.paint.setXfermode(this.xfermode);
      float f1 = this.blurred.getWidth() * this.focusX;
      float f2 = this.blurred.getHeight() * this.focusY;
      // Shape 1 is a circle of radius radius*width. Shape 2 is a full-width band, for example
      // height 1000, focusY 0.5 and radius 0.1 give rows 400 to 600. Any other value punches
      // nothing.
      switch (this.shape)
      {
      case 1:
        localCanvas.drawCircle(f1, f2, this.radius * this.blurred.getWidth(), this.paint);
        break;
      case 2:
      {
        float f3 = f2 + this.radius * this.blurred.getHeight();
        float f4 = Math.min(this.blurred.getHeight(), f2 - this.radius * this.blurred.getHeight());
        localCanvas.drawRect(0.0F, f4, this.blurred.getWidth(), f3, this.paint);
        break;
      }
      default:
        break;
      }
      this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
      this.paint.setXfermode(this.xfermode);
      localCanvas.drawBitmap(paramBitmap, new Rect(0, 0, paramBitmap.getWidth(), paramBitmap.getHeight()), new Rect(0, 0, paramBitmap.getWidth(), paramBitmap.getHeight()), this.paint);
      localCanvas.restore();
      // A queued focus is taken only if both coordinates are nonzero and both differ from the
      // current ones; it then calls schedule().
      if ((this.pendingFocusX != 0.0F) && (this.pendingFocusY != 0.0F) && (this.pendingFocusX != this.focusX) && (this.pendingFocusY != this.focusY))
      {
        this.focusX = this.pendingFocusX;
        this.focusY = this.pendingFocusY;
        schedule();
      }
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      // On out of memory, null is returned, which ProcessTask reports as message 2.
      localBitmap2 = null;
    }
    return localBitmap2;
  }
}
