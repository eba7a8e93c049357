package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Camera: preview set up, a failed and a real shot, then the crop hands on to photo process. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @Test
    public void shotGoesThroughCropToPhotoProcess() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<CameraActivity> controller =
                Robolectric.buildActivity(CameraActivity.class).setup();
        final CameraActivity activity = controller.get();

        // The host's surface comes up: SurfaceCallback opens and sets up the camera.
        SurfaceView surface = (SurfaceView) activity.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(0, 480, 800);
        assertNotNull(activity.camera);
        Camera.Size picture = activity.camera.getParameters().getPictureSize();
        assertEquals(800 * 600, picture.width * picture.height);
        assertTrue(shadowOf(activity.camera).isPreviewing());

        // The host camera delivers an empty JPEG: the shot fails with a message.
        activity.findViewById(R.id.takepicture).performClick();
        LifeTestSupport.await(() -> "拍照失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // A real JPEG from the camera is saved and goes to the crop screen.
        new PictureCallback(activity, (byte) 0).onPictureTaken(LifeTestSupport.jpeg(640, 480), activity.camera);
        Intent crop = LifeTestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        String shot = crop.getStringExtra("extra:filePath");
        assertTrue(shot.startsWith(App.getInstance().getPhotoDir()));
        assertTrue(crop.getBooleanExtra("extra:isDelete", false));

        ActivityController<CropPhotoActivity> cropController =
                Robolectric.buildActivity(CropPhotoActivity.class, crop).setup();
        final CropPhotoActivity cropActivity = cropController.get();
        cropActivity.findViewById(R.id.confirm_btn).performClick();
        Intent process = LifeTestSupport.await(() -> shadowOf(cropActivity).getNextStartedActivity());
        assertEquals(PhotoProcessActivity.class.getName(), process.getComponent().getClassName());
        File cropped = new File(process.getStringExtra("extra:filePath"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        assertEquals(480, bounds.outWidth);
        assertEquals(480, bounds.outHeight);
        assertTrue(cropActivity.isFinishing());
        cropController.destroy();
        // The camera's own file is gone once the crop screen closes; the crop stays for editing.
        assertFalse(new File(shot).exists());
        assertTrue(cropped.exists());

        // The gallery button leads to the in-app gallery.
        activity.findViewById(R.id.gallery_btn).performClick();
        assertEquals(ChoosePhotoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
