package com.zenvelia.android.scratchdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityStatusListener;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.model.CityCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchDialogTest {
    @Test
    public void dialog() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog d = new LoadingDialog(a);
        d.setDimmed();
        d.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); }
        d.hide(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cityManagerFails() throws Exception {
        System.setProperty("zenvelia.server", "http://127.0.0.1:1");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CityManager m = new CityManager(a);
        m.setNeedLocation(true);
        final int[] st = {0};
        m.setStatusListener(new CityStatusListener() { public void onStatus(int s) { st[0] = s; } });
        m.disableCache();
        CityCache c = new CityCache(); c.city_id = "1"; c.city_name = "北京";
        m.loadCity(c);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 200 && st[0] == 0; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals(1, st[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.clearProperty("zenvelia.server");
    }
}
