package com.zenvelia.android.activity.life;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍照界面: preview, pinch zoom, tap to focus, shutter and the way to the in-app gallery. The shot
 * is saved by SavePhotoTask and handed to the crop screen.
 */
public class CameraActivity extends BaseAnalyticActivity implements View.OnClickListener {

	/** Opened and released by SurfaceCallback; null while there is no preview surface. */
	Camera camera;
	/** 对焦时显示的图片 */
	View focusView;
	float touchStartX;
	float touchStartY;
	/** 1 single touch, 2 pinch zoom */
	int touchMode;
	float lastSpacing;

	private SurfaceView surfaceView;
	private HideViewRunnable hideFocusRunnable;

	@Override
	protected final void initArgs(Bundle bundle) {
		setContentView(R.layout.activity_camera);
	}

	@Override
	protected final void initViews() {
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		focusView = findViewById(R.id.focus_index);
		findViewById(R.id.takepicture).setOnClickListener(this);
		findViewById(R.id.gallery_btn).setOnClickListener(this);
	}

	@Override
	protected final void loadData() {
		hideFocusRunnable = new HideViewRunnable(this);
		surfaceView.getHolder().addCallback(new SurfaceCallback(this, (byte) 0));
		surfaceView.setOnTouchListener(new CameraZoomListener(this));
		surfaceView.setOnClickListener(new CameraClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.takepicture:
			if (camera != null) {
				camera.takePicture(null, null, new PictureCallback(this, (byte) 0));
			}
			break;
		case R.id.gallery_btn:
			openActivity(ChoosePhotoActivity.class);
			break;
		}
	}

	/**
	 * Focuses where the preview was touched and shows the focus image there for a second.
	 */
	final void focusOnTouch() {
		if (camera == null) {
			return;
		}
		final Camera.Parameters params = camera.getParameters();
		if (params.getMaxNumFocusAreas() > 0 && surfaceView.getWidth() > 0
				&& surfaceView.getHeight() > 0) {
			// Focus areas use -1000..1000 over the sensor image, which is turned 90 degrees on screen.
			final int x = (int) (touchStartY / surfaceView.getHeight() * 2000 - 1000);
			final int y = (int) (1000 - touchStartX / surfaceView.getWidth() * 2000);
			final Rect rect = new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100),
					Math.min(1000, x + 100), Math.min(1000, y + 100));
			final List<Camera.Area> areas = new ArrayList<Camera.Area>();
			areas.add(new Camera.Area(rect, 1000));
			params.setFocusAreas(areas);
			camera.setParameters(params);
		}
		focusView.setX(touchStartX - focusView.getWidth() / 2f);
		focusView.setY(touchStartY - focusView.getHeight() / 2f);
		focusView.setVisibility(View.VISIBLE);
		focusView.removeCallbacks(hideFocusRunnable);
		focusView.postDelayed(hideFocusRunnable, 1000);
		new AutoFocusThread(this).start();
	}

	/**
	 * 设置照相机参数: the largest picture and preview sizes, portrait output, auto focus and flash
	 * where the camera has them.
	 */
	final void setupCamera() {
		if (camera == null) {
			return;
		}
		final Camera.Parameters params = camera.getParameters();
		params.setPictureFormat(ImageFormat.JPEG);
		final List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
		if (pictureSizes != null && !pictureSizes.isEmpty()) {
			Collections.sort(pictureSizes, new SizeComparator(this));
			params.setPictureSize(pictureSizes.get(0).width, pictureSizes.get(0).height);
		}
		final List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
		if (previewSizes != null && !previewSizes.isEmpty()) {
			Collections.sort(previewSizes, new SizeComparator(this));
			params.setPreviewSize(previewSizes.get(0).width, previewSizes.get(0).height);
		}
		final List<String> focusModes = params.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		final List<String> flashModes = params.getSupportedFlashModes();
		if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
		}
		// The screen is portrait, so preview and picture are turned by 90 degrees.
		params.setRotation(90);
		camera.setDisplayOrientation(90);
		camera.setParameters(params);
	}

	/**
	 * Restarts the preview after a surface change and focuses once it runs.
	 */
	static void restartPreview(CameraActivity activity) {
		if (activity.camera == null) {
			return;
		}
		activity.camera.stopPreview();
		activity.setupCamera();
		activity.camera.startPreview();
		new AutoFocusThread(activity).start();
	}

	/**
	 * Changes the zoom by delta steps, kept within the camera's range; cameras without zoom ignore
	 * it.
	 */
	static void zoomCamera(CameraActivity activity, int delta) {
		if (activity.camera == null || delta == 0) {
			return;
		}
		final Camera.Parameters params = activity.camera.getParameters();
		if (!params.isZoomSupported()) {
			return;
		}
		final int zoom = Math.max(0, Math.min(params.getMaxZoom(), params.getZoom() + delta));
		params.setZoom(zoom);
		activity.camera.setParameters(params);
	}

	/** Distance between the first two pointers. */
	static float getFingerSpacing(MotionEvent event) {
		final float x = event.getX(0) - event.getX(1);
		final float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 保存照片: writes the JPEG bytes to the app's photo directory.
	 *
	 * @return the file path, or null when there are no bytes
	 */
	final String savePicture(byte[] data) throws IOException {
		if (data == null || data.length == 0) {
			return null;
		}
		final File dir = new File(App.getInstance().getPhotoDir());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		final File file = new File(dir, System.currentTimeMillis() + ".jpg");
		final FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
			out.flush();
		} finally {
			out.close();
		}
		return file.getPath();
	}
}
