package com.zenvelia.library.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /** The text (UTF-8) of an asset file, "" when it cannot be read. */
    public static String readFile(Context context, String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.error(FileUtils.class, e.getMessage());
            return "";
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /** The size in bytes of a file, or of all files under a directory; 0 for null. */
    public static double getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        double size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes a file, or a directory with all it holds; a null path does nothing. */
    public static void deleteFile(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    public static void delete(String path) {
        deleteFile(path);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
