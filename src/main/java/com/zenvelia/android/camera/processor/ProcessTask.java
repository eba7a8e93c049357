package com.zenvelia.android.camera.processor;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * Worker-thread body of one scheduled run: it picks the input, processes it and posts the outcome
 * to the processor's handler.
 */
final class ProcessTask
  implements Runnable
{
  final ImageProcessor processor;

  ProcessTask(ImageProcessor paramImageProcessor)
  {
    this.processor = paramImageProcessor;
  }

  public final void run()
  {
    Bitmap localBitmap1 = this.processor.findResult(this.processor.cache);
    // Kept so the next run can compare against it and release() can recycle it.
    this.processor.cache = localBitmap1;
    Bitmap localBitmap2 = this.processor.process(localBitmap1);
    // what 1 carries the result, what 2 reports a failed run
    Message localMessage = Message.obtain();
    if (localBitmap2 != null)
    {
      localMessage.obj = localBitmap2;
      localMessage.what = 1;
    }
    else
    {
      localMessage.what = 2;
    }
    this.processor.handler.sendMessage(localMessage);
  }
}
