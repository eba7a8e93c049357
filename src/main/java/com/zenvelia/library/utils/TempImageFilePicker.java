package com.zenvelia.library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zenvelia.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the camera (request 2449) or the gallery (2450), then crops it (2453).
 * Camera shots and gallery picks go to temporary files of their own, never the user's original;
 * the cropped image is a new file each time.
 */
public class TempImageFilePicker {

    private static final int REQUEST_CAMERA = 2449;
    private static final int REQUEST_GALLERY = 2450;
    private static final int REQUEST_CROP = 2453;

    private final Activity activity;
    private File cropFile;

    public TempImageFilePicker(Activity activity) {
        this.activity = activity;
    }

    /** Opens the camera (2449) or the gallery (2450); the answer comes to onActivityResult. */
    public void startPick(int requestCode) {
        if (!StorageUtils.isExternalStorageMounted()) {
            toast(R.string.sdcard_notExists);
            return;
        }
        Intent intent;
        if (requestCode == REQUEST_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A file URI may not leave the app on Android 7 and later; the camera gets a content URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri());
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        start(intent, requestCode);
    }

    /** After a camera shot or a gallery pick, opens the crop of the image. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri source;
        if (requestCode == REQUEST_CAMERA) {
            source = cameraUri();
        } else if (requestCode == REQUEST_GALLERY) {
            if (data == null || data.getData() == null) {
                toast(R.string.please_choose_file);
                return;
            }
            source = data.getData();
        } else {
            return;
        }
        cropFile = getFile("crop_" + System.currentTimeMillis() + ".jpg");
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(source, "image/*");
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("return-data", false);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        start(crop, REQUEST_CROP);
    }

    /**
     * The file of a step: the camera shot (2449), a copy of the picked image (2450) or the
     * cropped image (2453); null when there is none.
     */
    public String getPath(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                return getFile("camera.jpg").getPath();
            case REQUEST_GALLERY:
                return data == null || data.getData() == null ? null : copy(data.getData());
            case REQUEST_CROP:
                return cropFile == null ? null : cropFile.getPath();
            default:
                return null;
        }
    }

    private String copy(Uri uri) {
        File file = getFile("gallery.jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (IOException e) {
            LogUtils.error(TempImageFilePicker.class, e.getMessage());
            toast(R.string.file_choose_faild_pormpt);
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /** The camera shot's file as a content URI that other apps may be granted. */
    private Uri cameraUri() {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                getFile("camera.jpg"));
    }

    private File getFile(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                activity.getPackageName() + File.separator + "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            toast(R.string.file_choose_faild_pormpt);
        }
    }

    private void toast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }
}
