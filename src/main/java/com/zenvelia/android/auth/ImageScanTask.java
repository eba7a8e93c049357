package com.zenvelia.android.auth;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenvelia.android.app.App;

import java.io.File;
import java.util.ArrayList;

/**
 * Queries the media store off the main thread, fills the scanner's images and folders, then sends
 * message 1.
 */
final class ImageScanTask
  implements Runnable
{
  final GalleryScanner scanner;

  ImageScanTask(GalleryScanner paramGalleryScanner)
  {
    this.scanner = paramGalleryScanner;
  }

  public final void run()
  {
    Uri localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String[] arrayOfString = new String[2];
    arrayOfString[0] = "image/jpeg";
    arrayOfString[1] = "image/png";
    // Ordered by date_modified ascending, so paths come oldest first.
    Cursor localCursor = GalleryScanner.appContext.getContentResolver().query(localUri, null, "mime_type=? or mime_type=?", arrayOfString, "date_modified");
    try
    {
    while (localCursor.moveToNext())
    {
      String str1 = localCursor.getString(localCursor.getColumnIndex("_data"));
      // Resolved lazily on the first row and reused afterwards.
      if (TextUtils.isEmpty(this.scanner.storageDir))
        this.scanner.storageDir = App.getInstance().getPhotoDir();
      // skip the app's own photos
      if (!str1.startsWith(this.scanner.storageDir))
      {
        // Folders are keyed by directory name only, so same-named directories in different places
        // share one list.
        String str2 = new File(str1).getParentFile().getName();
        if (!this.scanner.folders.containsKey(str2))
        {
          ArrayList localArrayList = new ArrayList();
          localArrayList.add(str1);
          this.scanner.folders.put(str2, localArrayList);
        }
        else
        {
          ((ArrayList)this.scanner.folders.get(str2)).add(str1);
        }
        this.scanner.images.add(str1);
      }
    }
    }
    finally
    {
      localCursor.close();
    }
    // Sent even when no rows matched, so the listener can receive an empty list.
    this.scanner.handler.sendEmptyMessage(1);
  }
}
