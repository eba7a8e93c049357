package com.zenvelia.android.camera.processor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zenvelia.android.camera.callback.BitmapCallback;

/**
 * One stage of a processing chain. process() runs on a private worker thread, and results come
 * back through handler. Handler(this) binds to the constructing thread's Looper, so instances must
 * be built on a thread that has one.
 */
public abstract class ImageProcessor
  implements Handler.Callback
{
  Bitmap cache;
  Handler handler = new Handler(this);
  private BitmapCallback listener;
  private ImageProcessor next;
  private Bitmap processed;
  /**
   * Keeps schedule() from queuing a second run; only a result message arriving in handleMessage
   * clears it.
   */
  private boolean scheduled = false;
  /**
   * Set when schedule() is called while a run is in flight, so the newest values get one more run.
   */
  private boolean rerun = false;
  private Bitmap source;
  private HandlerThread thread = new HandlerThread("bratetra.com");
  private Handler workerHandler;

  public ImageProcessor()
  {
    this.thread.start();
    Looper looper = this.thread.getLooper();
    this.workerHandler = new Handler(looper);
  }

  public final void setNext(ImageProcessor next)
  {
    this.next = next;
  }

  /**
   * Drops the previous result so findResult recomputes it, then posts at most one pending task; a
   * call during a run asks for one more run when that run's result arrives.
   */
  public final void schedule()
  {
    if (!this.scheduled)
    {
      this.processed = null;
      this.scheduled = true;
      this.workerHandler.post(new ProcessTask(this));
    }
    else
    {
      this.rerun = true;
    }
  }

  /**
   * Quits the worker thread and recycles cache and processed; neither bitmap may be used
   * afterwards.
   */
  public final void release()
  {
    if (this.thread != null)
      this.thread.quit();
    if (this.cache != null)
      this.cache.recycle();
    if (this.processed != null)
      this.processed.recycle();
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // Cleared before the listener runs, so onBitmap can call schedule() again.
    this.scheduled = false;
    switch (msg.what)
    {
    case 1:
      if (this.listener != null)
      {
        // The result is kept only when a listener is set; otherwise processed stays null.
        this.processed = (Bitmap)msg.obj;
        this.listener.onBitmap(this.processed);
      }
      break;
    case 2:
      if (this.listener != null)
        this.listener.onBitmap(null);
      break;
    default:
      break;
    }
    if (this.rerun)
    {
      this.rerun = false;
      schedule();
    }
    return false;
  }

  public final void setListener(BitmapCallback listener)
  {
    this.listener = listener;
  }

  public final void setSource(Bitmap source)
  {
    this.source = source;
  }

  // Walks the processor chain to pick the bitmap this stage should work on
  public final Bitmap findResult(Bitmap bitmap)
  {
    ImageProcessor stage;
    for (stage = this; stage.next != null; stage = stage.next)
    {
      // When the passed bitmap differs from a stage's stored result, that stage is rerun on its
      // own source.
      if ((bitmap != null) && (stage.processed != null) && (bitmap != stage.processed))
      {
        stage.processed = stage.process(stage.source);
        return stage.processed;
      }
      if (stage.processed != null)
        return stage.processed;
      // Two adjacent stages of the same class hand back this stage's source, not its result.
      if (stage.next.getClass().getSimpleName().equals(stage.getClass().getSimpleName()))
        return stage.source;
    }
    // Reached on the last stage, or when no earlier rule returned; the stage's own source is used.
    return stage.source;
  }

  protected abstract Bitmap process(Bitmap bitmap);
}
