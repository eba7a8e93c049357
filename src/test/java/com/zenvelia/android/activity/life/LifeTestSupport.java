package com.zenvelia.android.activity.life;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Photos for the life tests and a wait for background work. */
final class LifeTestSupport {

    private LifeTestSupport() {
    }

    /** A JPEG of a red-to-blue gradient, width x height. */
    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(200 * x / width + 30, 120, 200 * y / height + 30));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static File jpegFile(File dir, String name, int width, int height) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(jpeg(width, height));
        out.close();
        return file;
    }

    /** Runs the main looper until the condition holds, for up to thirty seconds. */
    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        T value = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
