package com.zenvelia.android.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvelia.library.utils.BitmapUtils;
import com.zenvelia.library.utils.FileUtils;

import java.io.File;

/**
 * Singleton: the Activity from the first getInstance call is kept for the life of the process, and
 * later arguments are ignored.
 */
public final class TempImageManager
{
  private static TempImageManager instance;
  private Activity activity;
  private String tempDir;

  private TempImageManager(Activity activity)
  {
    this.activity = activity;
  }

  public static TempImageManager getInstance(Activity activity)
  {
    if (instance == null)
      instance = new TempImageManager(activity);
    return instance;
  }

  public final String saveTempImage()
  {
    Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), 2130903118);
    // Named by the current time in milliseconds, so two saves in the same millisecond share one
    // file name.
    String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
    String path = BitmapUtils.saveBitmap(this.activity, bitmap, getTempDir(), fileName, false);
    bitmap.recycle();
    return path;
  }

  /**
   * Built once as external storage/package name/temp, for example /sdcard/pkg/temp, and then
   * cached.
   */
  private String getTempDir()
  {
    if (TextUtils.isEmpty(this.tempDir))
      this.tempDir = (Environment.getExternalStorageDirectory().getPath() + File.separator + this.activity.getPackageName() + File.separator + "temp");
    return this.tempDir;
  }

  /**
   * Passes the temp directory path to FileUtils.deleteFile.
   */
  public final void clearTempDir()
  {
    FileUtils.deleteFile(getTempDir());
  }
}
