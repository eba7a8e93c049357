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

  private TempImageManager(Activity paramActivity)
  {
    this.activity = paramActivity;
  }

  public static TempImageManager getInstance(Activity paramActivity)
  {
    if (instance == null)
      instance = new TempImageManager(paramActivity);
    return instance;
  }

  public final String saveTempImage()
  {
    Bitmap localBitmap = BitmapFactory.decodeResource(this.activity.getResources(), 2130903118);
    // Named by the current time in milliseconds, so two saves in the same millisecond share one
    // file name.
    String str1 = String.valueOf(System.currentTimeMillis()) + ".jpg";
    String str2 = BitmapUtils.saveBitmap(this.activity, localBitmap, getTempDir(), str1, false);
    localBitmap.recycle();
    return str2;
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
