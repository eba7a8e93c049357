package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** In-app gallery: the device's photos, without the app's own, and a pick goes to the crop. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePhotoActivityTest {

    /** The device's media store, with two photos of the user and one the app took. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg"});
            cursor.addRow(new Object[]{App.getInstance().getPhotoDir() + "/1.jpg"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/b.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsDevicePhotosAndPickGoesToCrop() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        final ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.gridView);
        LifeTestSupport.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("/sdcard/Pictures/b.png", grid.getAdapter().getItem(1));

        grid.performItemClick(null, 1, 0);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/b.png", crop.getStringExtra("extra:filePath"));
        assertFalse(crop.getBooleanExtra("extra:isDelete", true));
    }
}
