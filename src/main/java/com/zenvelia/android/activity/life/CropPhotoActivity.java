package com.zenvelia.android.activity.life;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.utils.BitmapUtils;
import com.zenvelia.library.utils.FileUtils;

/**
 * 裁剪照片: shows the photo under a square frame; confirming cuts that centre square out and opens
 * the photo process screen with it.
 */
public class CropPhotoActivity extends BaseAnalyticActivity implements View.OnClickListener {

	/** Longest side the photo is decoded at. */
	private static final int MAX_SIZE = 1280;

	String filePath;
	/** Whether the source is the camera's own file, which this screen removes when it closes. */
	boolean isDelete;
	private ImageView cropImage;
	private View confirmButton;

	@Override
	protected final void initArgs(Bundle bundle) {
		setContentView(R.layout.activity_crop_photo);
	}

	@Override
	protected final void initViews() {
		cropImage = (ImageView) findViewById(R.id.crop_image);
		// A square as wide as the screen: the kept centre square is what shows.
		cropImage.getLayoutParams().height = App.getInstance().getScreenWidth();
		confirmButton = findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected final void loadData() {
		final Bundle extras = getIntent().getExtras();
		if (extras == null || extras.getString("extra:filePath") == null) {
			finish();
			return;
		}
		filePath = extras.getString("extra:filePath");
		isDelete = extras.getBoolean("extra:isDelete", false);
		final Bitmap preview = decode(filePath);
		if (preview == null) {
			ToastUtils.showToast(this, getString(R.string.crop_failed));
			finish();
			return;
		}
		cropImage.setImageBitmap(preview);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_btn) {
			// Only one crop at a time.
			confirmButton.setEnabled(false);
			new CropPhotoThread(this).start();
		}
	}

	/**
	 * Runs on CropPhotoThread: writes the centre square of the photo to a file of its own and
	 * opens the photo process screen with it on the main thread.
	 */
	static void cropImage(final CropPhotoActivity activity) {
		String croppedPath = null;
		final Bitmap source = decode(activity.filePath);
		if (source != null) {
			final int side = Math.min(source.getWidth(), source.getHeight());
			final Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
					(source.getHeight() - side) / 2, side, side);
			croppedPath = BitmapUtils.saveBitmap(activity, square, App.getInstance().getPhotoDir(),
					"crop_" + System.currentTimeMillis() + ".jpg", true);
		}
		final String outPath = croppedPath;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (outPath == null) {
					activity.confirmButton.setEnabled(true);
					ToastUtils.showToast(activity, activity.getString(R.string.crop_failed));
					return;
				}
				final Bundle bundle = new Bundle();
				bundle.putString("extra:filePath", outPath);
				activity.openActivity(PhotoProcessActivity.class, bundle);
				activity.finish();
			}
		});
	}

	/** The photo scaled down to at most MAX_SIZE on its longer side; null when it does not decode. */
	private static Bitmap decode(String path) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	protected void onDestroy() {
		if (isDelete) {
			FileUtils.deleteFile(filePath);
		}
		super.onDestroy();
	}
}
