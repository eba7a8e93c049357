package com.zenvelia.android.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that lists JPEG and PNG images on a background thread and reports back on
 * the handler's thread.
 */
@SuppressLint({"HandlerLeak"})
public final class GalleryScanner
  implements Handler.Callback
{
  static Context appContext;
  private static GalleryScanner instance;
  ArrayList<String> images = new ArrayList();
  Map<String, ArrayList<String>> folders = new HashMap();
  Handler handler = new Handler(this);
  private ImageListCallback listener;
  String storageDir;

  private GalleryScanner()
  {
  }

  public static GalleryScanner getInstance(Context context)
  {
    if (instance == null)
      instance = new GalleryScanner();
    // Replaced on every call, so the scan uses the most recent caller's context.
    appContext = context;
    return instance;
  }

  public final GalleryScanner setListener(ImageListCallback listener)
  {
    this.listener = listener;
    return instance;
  }

  public final void scan()
  {
    // Does nothing unless external storage is mounted; in that case the listener is never called.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      this.images.clear();
      this.folders.clear();
      new Thread(new ImageScanTask(this)).start();
    }
  }

  @Override
  public final boolean handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      // The listener receives the live images list itself, not a copy.
      if (this.listener != null)
        this.listener.onImagesLoaded(this.images);
      break;
    default:
      break;
    }
    return false;
  }
}
