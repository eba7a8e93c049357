package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Camera sizes are tried largest area first. */
@RunWith(RobolectricTestRunner.class)
public class SizeComparatorTest {

    @Test
    public void sortsByAreaLargestFirst() {
        Camera camera = Camera.open();
        List<Camera.Size> sizes = new ArrayList<Camera.Size>();
        sizes.add(camera.new Size(640, 480));
        sizes.add(camera.new Size(1920, 1080));
        sizes.add(camera.new Size(480, 640));
        sizes.add(camera.new Size(1280, 720));
        Collections.sort(sizes, new SizeComparator(null));
        assertEquals(1920, sizes.get(0).width);
        assertEquals(1280, sizes.get(1).width);
        // Equal areas keep their order.
        assertEquals(640, sizes.get(2).width);
        assertEquals(480, sizes.get(3).width);
        camera.release();
    }
}
