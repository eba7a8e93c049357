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

  ProcessTask(ImageProcessor processor)
  {
    this.processor = processor;
  }

  public final void run()
  {
    Bitmap input = this.processor.findResult(this.processor.cache);
    // Kept so the next run can compare against it and release() can recycle it.
    this.processor.cache = input;
    Bitmap result = this.processor.process(input);
    // what 1 carries the result, what 2 reports a failed run
    Message msg = Message.obtain();
    if (result != null)
    {
      msg.obj = result;
      msg.what = 1;
    }
    else
    {
      msg.what = 2;
    }
    this.processor.handler.sendMessage(msg);
  }
}
