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
    this.radius = DensityUtils.dip2px(App.getInstance(), 60.0F) / (float) App.getInstance().getScreenWidth();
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
  public final void setFocusX(float focusX)
  {
    if (this.deferred)
    {
      this.pendingFocusX = focusX;
      return;
    }
    this.focusX = focusX;
  }

  public final void setFocusY(float focusY)
  {
    if (this.deferred)
    {
      this.pendingFocusY = focusY;
      return;
    }
    this.focusY = focusY;
  }

  public final void setRadius(float radius)
  {
    if (this.deferred)
    {
      this.pendingRadius = radius;
      return;
    }
    this.radius = radius;
  }

  public final void setShape(int shape)
  {
    if (this.deferred)
    {
      this.pendingShape = shape;
      return;
    }
    this.shape = shape;
  }

  @Override
  protected final Bitmap process(Bitmap bitmap)
  {
    Bitmap result;
    try
    {
      if ((this.dirty) || (this.blurred == null))
      {
        // Only when both dimensions exceed 720x1280 is the image shrunk to 30x60dp before
        // blurring, and the blur is scaled back to the image's size. A 720x1280 image is blurred at
        // full size.
        if ((bitmap.getWidth() > 720) && (bitmap.getHeight() > 1280))
        {
          Bitmap shrunk = Bitmap.createScaledBitmap(bitmap, DensityUtils.dip2px(App.getInstance(), 30.0F), DensityUtils.dip2px(App.getInstance(), 60.0F), true);
          Bitmap shrunkBlur = BitmapBlur.blur(shrunk, 10);
          shrunk.recycle();
          this.blurred = Bitmap.createScaledBitmap(shrunkBlur, bitmap.getWidth(), bitmap.getHeight(), true);
          shrunkBlur.recycle();
        }
        else
        {
          this.blurred = BitmapBlur.blur(bitmap, 10);
        }
      }
      // Drawing happens on a mutable copy, so the cached blur can be reused on later runs.
      result = this.blurred.copy(Bitmap.Config.ARGB_8888, true);
      Canvas canvas = new Canvas(result);
      canvas.save();
      // punch the focus area out of the blurred copy, then let the sharp image show through it
      this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      this.paint.setXfermode(this.xfermode);
      float centerX = this.blurred.getWidth() * this.focusX;
      float centerY = this.blurred.getHeight() * this.focusY;
      // Shape 1 is a circle of radius radius*width. Shape 2 is a full-width band, for example
      // height 1000, focusY 0.5 and radius 0.1 give rows 400 to 600. Any other value punches
      // nothing.
      switch (this.shape)
      {
      case 1:
        canvas.drawCircle(centerX, centerY, this.radius * this.blurred.getWidth(), this.paint);
        break;
      case 2:
      {
        float bandBottom = centerY + this.radius * this.blurred.getHeight();
        float bandTop = Math.min(this.blurred.getHeight(), centerY - this.radius * this.blurred.getHeight());
        canvas.drawRect(0.0F, bandTop, this.blurred.getWidth(), bandBottom, this.paint);
        break;
      }
      default:
        break;
      }
      this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
      this.paint.setXfermode(this.xfermode);
      canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), this.paint);
      canvas.restore();
      // A queued focus is taken only if both coordinates are nonzero and both differ from the
      // current ones; it then calls schedule().
      if ((this.pendingFocusX != 0.0F) && (this.pendingFocusY != 0.0F) && (this.pendingFocusX != this.focusX) && (this.pendingFocusY != this.focusY))
      {
        this.focusX = this.pendingFocusX;
        this.focusY = this.pendingFocusY;
        schedule();
      }
    }
    catch (OutOfMemoryError e)
    {
      // On out of memory, null is returned, which ProcessTask reports as message 2.
      result = null;
    }
    return result;
  }
}
