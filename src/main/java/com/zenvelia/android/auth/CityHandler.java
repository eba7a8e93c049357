package com.zenvelia.android.auth;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the Looper of the thread that created the CityManager. Message 1 calls
 * onLocationFailed() and then stopLocating(); other messages are ignored.
 */
final class CityHandler extends Handler
{
  final CityManager manager;

  CityHandler(CityManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 1:
    }
    this.manager.onLocationFailed();
    this.manager.stopLocating();
  }
}
