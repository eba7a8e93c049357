package com.zenvelia.android.auth;

import android.database.Cursor;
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

  ImageScanTask(GalleryScanner scanner)
  {
    this.scanner = scanner;
  }

  public final void run()
  {
    String[] mimeTypes = new String[2];
    mimeTypes[0] = "image/jpeg";
    mimeTypes[1] = "image/png";
    // Ordered by date_modified ascending, so paths come oldest first.
    Cursor cursor = GalleryScanner.appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "mime_type=? or mime_type=?", mimeTypes, "date_modified");
    try
    {
    while (cursor.moveToNext())
    {
      String path = cursor.getString(cursor.getColumnIndex("_data"));
      // Resolved lazily on the first row and reused afterwards.
      if (TextUtils.isEmpty(this.scanner.storageDir))
        this.scanner.storageDir = App.getInstance().getPhotoDir();
      // skip the app's own photos
      if (!path.startsWith(this.scanner.storageDir))
      {
        // Folders are keyed by directory name only, so same-named directories in different places
        // share one list.
        String folderName = new File(path).getParentFile().getName();
        if (!this.scanner.folders.containsKey(folderName))
        {
          ArrayList paths = new ArrayList();
          paths.add(path);
          this.scanner.folders.put(folderName, paths);
        }
        else
        {
          this.scanner.folders.get(folderName).add(path);
        }
        this.scanner.images.add(path);
      }
    }
    }
    finally
    {
      cursor.close();
    }
    // Sent even when no rows matched, so the listener can receive an empty list.
    this.scanner.handler.sendEmptyMessage(1);
  }
}
