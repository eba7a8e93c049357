package com.zenvelia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as the host would: the server replacement runs and the "zenvelia.server" setting
 * points the app at it; the launcher activity the manifest names is started, the main looper runs
 * through the splash delay, and each activity the app asks for is started in turn. Each screen is
 * saved as a PNG under target/screens/ and its activity's name printed. Where a screen waits for
 * the user (the first-run city choice), it taps the first hot city as a user would.
 * The device's location comes from the "zenvelia.location" setting ("lng,lat,city,street"), unset
 * by default: pass -Dzenvelia.location=... to start with a fix.
 *
 * mvn -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        System.out.println("Server: " + server.getBaseUrl() + ", location setting "
                + LocationManagerProxy.PROPERTY + "=" + System.getProperty(LocationManagerProxy.PROPERTY));
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "a7a27");
        File screens = new File(System.getProperty("build.dir", "target"), "screens");
        screens.mkdirs();
        try {
            Intent next = launcherIntent();
            for (int step = 1; step <= MAX_SCREENS && next != null; step++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                System.out.println("Screen " + step + ": " + activity.getClass().getName());
                // the splash waits 3 s; network answers arrive on other threads
                next = awaitNext(activity, 3500);
                save(activity, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
                if (next == null && actAsUser(activity)) {
                    next = awaitNext(activity, 10000);
                }
            }
        } finally {
            System.clearProperty(ServerHost.PROPERTY);
            server.stop();
        }
    }

    /** The MAIN/LAUNCHER activity the manifest names. */
    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.getInstance().getPackageName());
        List<ResolveInfo> found = App.getInstance().getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo launcher = found.get(0);
        return intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Runs the main looper (and its clock) until the activity asks for another one. */
    private static Intent awaitNext(Activity activity, long millis) throws InterruptedException {
        long waited = 0;
        while (waited < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            waited += 100;
        }
        return null;
    }

    /** The first-run city choice waits for a city: tap the first hot city. */
    private static boolean actAsUser(Activity activity) {
        View hotCities = activity.findViewById(R.id.city_gd_golbal);
        if (hotCities instanceof ViewGroup && ((ViewGroup) hotCities).getChildCount() > 0) {
            View city = ((ViewGroup) hotCities).getChildAt(0).findViewById(R.id.cityText);
            System.out.println("  tapping city " + ((android.widget.TextView) city).getText());
            city.performClick();
            return true;
        }
        return false;
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("  saved " + file.getPath());
    }
}
