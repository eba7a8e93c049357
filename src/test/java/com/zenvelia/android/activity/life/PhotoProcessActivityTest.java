package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.camera.GpuImageLoader;
import com.zenvelia.android.camera.model.FilterItem;
import com.zenvelia.android.fragment.life.PhotoProcessAdjustmentFragment;
import com.zenvelia.android.fragment.life.PhotoProcessBrightnessFragment;
import com.zenvelia.android.fragment.life.PhotoProcessFilterFragment;
import com.zenvelia.android.fragment.life.PhotoProcessVignetteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Photo process: a filter, brightness on the filtered photo, the vignette overlay, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoProcessActivityTest {

    private static final int LIST = R.id.photo_process_horizontal_listview;

    private static int shown(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A view of the panel of the given class (the panels share ids). */
    private static <T> T panelView(PhotoProcessActivity activity, Class<?> panel, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (panel.isInstance(fragment)) {
                @SuppressWarnings("unchecked")
                T view = (T) fragment.getView().findViewById(id);
                return view;
            }
        }
        throw new AssertionError("no " + panel.getSimpleName());
    }

    /** The looper of the background thread that the thumbnail loader starts. */
    private static Looper thumbnailMaker(PhotoProcessActivity activity) {
        List<Looper> loopers = new ArrayList<>(ShadowLooper.getAllLoopers());
        GpuImageLoader.getInstance(activity);
        List<Looper> started = new ArrayList<>(ShadowLooper.getAllLoopers());
        started.removeAll(loopers);
        return started.get(0);
    }

    @Test
    public void panelsChangeThePhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = java.nio.file.Files.createTempDirectory("life-process").toFile();
        File photo = LifeTestSupport.jpegFile(dir, "crop.jpg", 120, 120);
        Intent intent = new Intent().putExtra("extra:filePath", photo.getPath());
        ActivityController<PhotoProcessActivity> controller =
                Robolectric.buildActivity(PhotoProcessActivity.class, intent).setup();
        final PhotoProcessActivity activity = controller.get();
        ImageView image = (ImageView) activity.findViewById(R.id.imageView2);
        int original = shown(image);

        // 滤镜: the strip is laid out anew as the first three thumbnails arrive; the rest arrive
        // late. Each row then shows its own filter's thumbnail: the one the adapter makes for
        // that row's item in a new view.
        Looper maker = thumbnailMaker(activity);
        shadowOf(maker).pause();
        activity.findViewById(R.id.filterButton).performClick();
        AdapterView<?> filters = panelView(activity, PhotoProcessFilterFragment.class, LIST);
        assertEquals(8, filters.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            shadowOf(maker).runOneTask();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ImageView[] own = new ImageView[filters.getChildCount()];
        for (int row = 0; row < own.length; row++) {
            CharSequence name = ((TextView) filters.getChildAt(row).findViewById(R.id.icon_text_view)).getText();
            for (int p = 0; p < 8; p++) {
                if (((FilterItem) filters.getAdapter().getItem(p)).name.contentEquals(name)) {
                    own[row] = filters.getAdapter().getView(p, null, filters).findViewById(R.id.icon_view);
                }
            }
        }
        shadowOf(maker).unPause();
        shadowOf(maker).idle();
        shadowOf(Looper.getMainLooper()).idle();
        for (int row = 0; row < own.length; row++) {
            ImageView thumb = filters.getChildAt(row).findViewById(R.id.icon_view);
            assertEquals("row " + row, shown(own[row]), shown(thumb));
        }
        // Entry 7 (冬至) turns the photo grey.
        filters.performItemClick(null, 7, 0);
        int grey = shown(image);
        assertNotEquals(original, grey);
        assertEquals(Color.red(grey), Color.blue(grey), 2);

        // 调整 → 亮度: the brightest setting lightens the filtered (grey) photo.
        activity.findViewById(R.id.adjustmentButton).performClick();
        AdapterView<?> adjustments0 = panelView(activity, PhotoProcessAdjustmentFragment.class, LIST);
        adjustments0.performItemClick(null, 0, 0);
        SeekBar brightness = panelView(activity, PhotoProcessBrightnessFragment.class, R.id.vignette_seekbar);
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 255, true);
        LifeTestSupport.await(() -> Color.red(shown(image)) > Color.red(grey) + 20);
        int bright = shown(image);
        assertEquals(Color.red(bright), Color.blue(bright), 3);

        // 调整 → 暗角: the slider sets the overlay's strength.
        activity.findViewById(R.id.adjustmentButton).performClick();
        AdapterView<?> adjustments2 = panelView(activity, PhotoProcessAdjustmentFragment.class, LIST);
        adjustments2.performItemClick(null, 2, 0);
        ImageView overlay = (ImageView) activity.findViewById(R.id.overlayView);
        assertEquals(0, overlay.getBackground().getAlpha());
        SeekBar vignette = panelView(activity, PhotoProcessVignetteFragment.class, R.id.vignette_seekbar);
        shadowOf(vignette).getOnSeekBarChangeListener().onProgressChanged(vignette, 255, true);
        assertEquals(255, overlay.getBackground().getAlpha());

        // 保存: the edited photo goes to the photo directory and the screen closes, removing its
        // input file.
        activity.findViewById(R.id.saveButton).performClick();
        File[] saved = new File(App.getInstance().getPhotoDir()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(photo.exists());
    }

    @Test
    public void aThumbnailThatArrivesAfterItsRowWasReusedIsNotShown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = LifeTestSupport.jpegFile(java.nio.file.Files.createTempDirectory("life-process").toFile(), "crop.jpg", 120, 120);
        ActivityController<PhotoProcessActivity> controller = Robolectric.buildActivity(
                PhotoProcessActivity.class, new Intent().putExtra("extra:filePath", photo.getPath())).setup();
        PhotoProcessActivity activity = controller.get();
        Looper maker = thumbnailMaker(activity);
        activity.findViewById(R.id.filterButton).performClick();
        AdapterView<?> filters = panelView(activity, PhotoProcessFilterFragment.class, LIST);
        shadowOf(maker).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // the row asks for 冬至's thumbnail, then shows the unfiltered entry 0 before it comes
        shadowOf(maker).pause();
        View row = filters.getAdapter().getView(7, null, filters);
        filters.getAdapter().getView(0, row, filters);
        shadowOf(maker).unPause();
        shadowOf(maker).idle();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView unfiltered = filters.getAdapter().getView(0, null, filters).findViewById(R.id.icon_view);
        assertEquals(shown(unfiltered), shown((ImageView) row.findViewById(R.id.icon_view)));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFileThatIsNoPhotoClosesTheScreen() throws Exception {
        File notAPhoto = File.createTempFile("life-process", ".jpg");
        Intent intent = new Intent().putExtra("extra:filePath", notAPhoto.getPath());
        assertTrue(Robolectric.buildActivity(PhotoProcessActivity.class, intent).setup().get().isFinishing());
    }
}
