package com.zenvelia.library.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Writes the bitmap to dir/name (JPEG for a .jpg or .jpeg name, PNG otherwise) and returns
     * its path. An existing file is kept and its path returned unless forceOverride is set; null
     * when the bitmap is null or the file cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name,
                                    boolean forceOverride) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        if (file.exists() && !forceOverride) {
            return file.getPath();
        }
        String lower = name.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            LogUtils.error(BitmapUtils.class, e.getMessage());
            return null;
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }
}
