package com.zenvelia.android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.zenvelia.android.camera.callback.ProcessListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The brightness and focus-blur processors behind the photo process screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessorTest {

    private final CameraController controller = CameraController.getInstance();

    static final class Result implements ProcessListener {
        Bitmap bitmap;
        int count;

        @Override
        public void onBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            count++;
        }

        /** Waits until the given number of results has arrived and the queue is quiet. */
        Bitmap await(int results) throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (count < results && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("no result", bitmap);
            return bitmap;
        }
    }

    @After
    public void release() {
        controller.release();
    }

    @Test
    public void brightnessScalesChannelsAndTheLastValueWins() throws Exception {
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(100, 100, 100));
        Result result = new Result();
        controller.setListener(result);
        controller.setSourceBitmap(source);
        controller.applyExposure(0.5f);
        // Asked for while the first run is still in flight.
        controller.applyExposure(1.5f);
        int pixel = result.await(2).getPixel(4, 4);
        assertEquals(150, Color.red(pixel), 1);
        assertEquals(150, Color.blue(pixel), 1);
    }

    @Test
    public void focusBlurKeepsTheFocusSharpAndTheSize() throws Exception {
        // Stripes one pixel wide: a blur turns them grey, the sharp part keeps them.
        Bitmap source = Bitmap.createBitmap(800, 1300, Bitmap.Config.ARGB_8888);
        int[] row = new int[800];
        for (int x = 0; x < row.length; x++) {
            row[x] = x % 2 == 0 ? Color.BLACK : Color.WHITE;
        }
        for (int y = 0; y < 1300; y++) {
            source.setPixels(row, 0, 800, 0, y, 800, 1);
        }
        Result result = new Result();
        controller.setListener(result);
        controller.setSourceBitmap(source);
        controller.applyAdjust(1, 0.2f, 0.5f, 0.5f);
        Bitmap out = result.await(1);
        assertEquals(800, out.getWidth());
        assertEquals(1300, out.getHeight());
        assertEquals(source.getPixel(400, 650), out.getPixel(400, 650));
        assertEquals(source.getPixel(401, 650), out.getPixel(401, 650));
        assertNotEquals(source.getPixel(10, 10), out.getPixel(10, 10));
    }
}
