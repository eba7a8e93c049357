/*
 * Edits one photo, named by the extra:filePath extra, through a panel of tool fragments, and saves
 * the result. initData decodes the file into a mutable copy, shows it and hands it to the
 * CameraController singleton as its source. The buttons switch the fragment shown in
 * contentLayout, and each fragment reports back through onValueChanged. A filter replaces the
 * shown bitmap and the controller's source, brightness goes to the controller, and the vignette is
 * only the alpha of an overlay view, drawn into the photo when it is saved.
 */
package com.zenvelia.android.activity.life;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticFragmentActivity;
import com.zenvelia.android.camera.CameraController;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;
import com.zenvelia.android.camera.callback.FragmentCallback;
import com.zenvelia.android.camera.callback.ProcessListener;
import com.zenvelia.android.camera.callback.TransformCallback;
import com.zenvelia.android.fragment.life.PhotoProcessAdjustmentFragment;
import com.zenvelia.android.fragment.life.PhotoProcessBrightnessFragment;
import com.zenvelia.android.fragment.life.PhotoProcessFilterFragment;
import com.zenvelia.android.fragment.life.PhotoProcessTemplateFragment;
import com.zenvelia.android.fragment.life.PhotoProcessVignetteFragment;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.PhotoProcessImageView;
import com.zenvelia.android.widget.PhotoProessControlView;
import com.zenvelia.library.utils.FileUtils;

/**
 * 拍照完后根据选择到照片进行滤镜加工
 * 
 * 
 */
public class PhotoProcessActivity extends BaseAnalyticFragmentActivity implements
		View.OnClickListener, TransformCallback, ProcessListener, FragmentCallback {

	/**
	 * Holds the image on screen; savePhoto copies whatever bitmap was last set here.
	 */
	private PhotoProcessImageView imageView2;
	/**
	 * Mutable copy of the decoded file; each filter starts from it, so filters do not stack.
	 */
	private Bitmap originalBitmap;
	private CameraController imageProcessor;
	private PhotoProcessTemplateFragment templateFragment;
	private PhotoProcessFilterFragment filterFragment;
	private PhotoProcessAdjustmentFragment adjustmentFragment;
	private PhotoProcessBrightnessFragment brightnessFragment;
	private PhotoProcessVignetteFragment vignetteFragment;
	private FragmentTransaction transaction;
	private PhotoProessControlView controlView;
	/**
	 * Panel now shown; showFragment hides it before showing the next, so one panel is visible at a
	 * time.
	 */
	private Fragment currentFragment = null;
	private String filePath;
	/**
	 * Result of the last filter, or null when the filter gave none; recycled in onDestroy.
	 */
	private Bitmap filteredBitmap;
	/**
	 * The alpha of this view's background, from 0 to 255, is the strength of the vignette.
	 */
	private ImageView overlayView;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_photo_process);
	}

	@Override
	protected final void loadData() {
		overlayView = (ImageView) findViewById(R.id.overlayView);// 暗角时用到
		// The vignette starts fully transparent.
		overlayView.getBackground().setAlpha(0);
		controlView = (PhotoProessControlView) findViewById(R.id.controlView);
		controlView.setCallback(this);
		findViewById(R.id.templateButton).setOnClickListener(this);
		findViewById(R.id.filterButton).setOnClickListener(this);
		findViewById(R.id.adjustmentButton).setOnClickListener(this);
		findViewById(R.id.saveButton).setOnClickListener(this);
		imageView2 = (PhotoProcessImageView) findViewById(R.id.imageView2);
	}

	@Override
	protected final void initData() {

		Bundle extras = getIntent().getExtras();
		// With no extra, or a file that cannot be decoded, the activity finishes at once and
		// imageProcessor stays null, which onDestroy checks.
		if (extras != null && extras.containsKey("extra:filePath")) {
			filePath = extras.getString("extra:filePath");
			Bitmap decoded = BitmapFactory.decodeFile(filePath);
			if (decoded == null) {
				finish();
				return;
			}
			// decodeFile gives an immutable bitmap by default; the ARGB_8888 copy with mutable set
			// to true can be edited.
			originalBitmap = decoded.copy(
					Bitmap.Config.ARGB_8888, true);
			imageView2.setImageBitmap(originalBitmap);
			imageProcessor = CameraController.getInstance();
			imageProcessor.setListener(this);
			imageProcessor.setSourceBitmap(originalBitmap);
			// The template panel is the one shown first.
			showFragment(1);
		} else {
			finish();
		}
	}

	/**
	 * 显示工具分类面板
	 * 
	 * @param index
	 *            1 template 2 filter 3 adjustment
	 */
	private synchronized void showFragment(int index) {

		// Each fragment is created and added to contentLayout only on first use; later calls just
		// hide and show, so a fragment keeps its state between switches.
		transaction = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		switch (index) {
		case 1:
			if (templateFragment == null) {
				templateFragment = new PhotoProcessTemplateFragment();
				templateFragment.setProcessor(this);
				transaction.add(R.id.contentLayout, templateFragment);
			}
			currentFragment = templateFragment;
			break;
		case 2:
			if (filterFragment == null) {
				filterFragment = new PhotoProcessFilterFragment();
				filterFragment.setProcessor(this);
				transaction.add(R.id.contentLayout, filterFragment);
			}
			// Each time it is shown, the filter panel gets the unfiltered original, not the
			// filtered image on screen.
			filterFragment.setSourceBitmap(originalBitmap);
			currentFragment = filterFragment;
			break;
		case 3:
			if (adjustmentFragment == null) {
				adjustmentFragment = new PhotoProcessAdjustmentFragment();
				adjustmentFragment.setProcessor(this);
				transaction.add(R.id.contentLayout, adjustmentFragment);
			}
			currentFragment = adjustmentFragment;
			break;
		// Panels 4 and 5 have no button and open only from the adjustment panel's choices in
		// onValueChanged.
		case 4:
			if (brightnessFragment == null) {
				brightnessFragment = new PhotoProcessBrightnessFragment();
				brightnessFragment.setProcessor(this);
				transaction.add(R.id.contentLayout, brightnessFragment);
			}
			currentFragment = brightnessFragment;
			break;
		case 5:
			if (vignetteFragment == null) {
				vignetteFragment = new PhotoProcessVignetteFragment();
				vignetteFragment.setProcessor(this);
				transaction.add(R.id.contentLayout, vignetteFragment);
			}
			currentFragment = vignetteFragment;
			break;
		}
		// An index outside 1 to 5 leaves currentFragment unchanged, so the panel just hidden is
		// shown again.
		transaction.show(currentFragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {

		// The save button calls savePhoto, and the other three buttons pick panels 1 to 3.
		switch (v.getId()) {
		case R.id.templateButton:
			showFragment(1);
			break;
		case R.id.filterButton:
			showFragment(2);
			break;
		case R.id.adjustmentButton:
			showFragment(3);
			break;
		case R.id.saveButton:
			savePhoto();
			break;
		}
	}

	/**
	 * 保存: the photo as shown, with the vignette overlay drawn in, goes to the photo directory.
	 */
	private void savePhoto() {
		// The copy keeps the overlay drawing off the bitmap on screen; the cast expects the view
		// to hold a BitmapDrawable.
		final Bitmap result = ((BitmapDrawable) imageView2.getDrawable()).getBitmap()
				.copy(Bitmap.Config.ARGB_8888, true);
		// mutate gives the new drawable its own state, so its alpha and bounds leave the overlay
		// view's background unchanged.
		final Drawable overlay = overlayView.getBackground().getConstantState().newDrawable().mutate();
		overlay.setAlpha(overlayView.getBackground().getAlpha());
		// The bounds cover the whole bitmap, so a 3000x2000 photo gets the overlay stretched to
		// 3000x2000, whatever the size of the view.
		overlay.setBounds(0, 0, result.getWidth(), result.getHeight());
		overlay.draw(new Canvas(result));
		// A null path means the save failed, and the activity then stays open.
		final String path = CameraController.saveBitmap(this, result);
		// The copy is recycled whether the save worked or not.
		result.recycle();
		ToastUtils.showToast(this, path == null ? R.string.photo_save_failed : R.string.photo_saved);
		if (path != null) {
			finish();
		}
	}

	@Override
	public final void onTransform(int progress, float start, float end,
			float step) {

		imageProcessor.applyAdjust(progress, start, end, step);
	}

	@Override
	public final void onValueChanged(PhotoProcessBaseFragment fragment,
			Object... args) {

		// Each branch reads args[0] through String.valueOf, so a number or a numeric string both
		// parse, and anything else throws NumberFormatException.
		if (fragment instanceof PhotoProcessFilterFragment && filterFragment != null) {
			int id = Integer.parseInt(String.valueOf(args[0]));
			filteredBitmap = PhotoProcessFilterFragment.applyFilter(this,
					originalBitmap, id);// 根据选择的加度处理Bitmap并显示
			// The brightness panel, if it exists, is reset, since the controller then works from
			// the new source.
			if (brightnessFragment != null) {
				brightnessFragment.resetBrightness();
			}
			imageView2.setImageBitmap(filteredBitmap == null ? originalBitmap
					: filteredBitmap);
			// Brightness and focus blur go on from the filtered photo, so the filter is kept.
			imageProcessor.setSourceBitmap(filteredBitmap == null ? originalBitmap
					: filteredBitmap);

		} else if (fragment instanceof PhotoProcessAdjustmentFragment && adjustmentFragment != null) {
			int id = Integer.parseInt(String.valueOf(args[0]));
			// Choice 0 opens brightness and choice 2 opens vignette; any other choice does
			// nothing.
			switch (id) {
			case 0:
				showFragment(4);
				break;
			case 2:
				showFragment(5);
				break;
			}
		} else if (fragment instanceof PhotoProcessBrightnessFragment) {
			float brightness = Float.parseFloat(String.valueOf(args[0]));
			imageProcessor.applyExposure(brightness);
		} else if (fragment instanceof PhotoProcessVignetteFragment) {
			float alpha = Float.parseFloat(String.valueOf(args[0]));
			// The value is taken as 0 to 1 and mapped to 0 to 255, so 0.5 gives (int) 127.5 = 127.
			overlayView.getBackground().setAlpha((int) (alpha * 255));

		}
	}

	@Override
	protected void onDestroy() {

		// The view lets go of its bitmap before the bitmaps are recycled, so it is never left
		// holding a recycled bitmap.
		imageView2.setImageBitmap(null);
		if (filteredBitmap != null) {
			filteredBitmap.recycle();
		}
		if (originalBitmap != null) {
			originalBitmap.recycle();
		}
		// 未传入文件路径时直接finish, 处理器未初始化
		if (imageProcessor != null) {
			imageProcessor.release();
		}
		// The source photo file is removed when the editor closes, whether or not the edit was
		// saved.
		FileUtils.deleteFile(filePath);
		super.onDestroy();
	}

	@Override
	public final void onBitmap(Bitmap bitmap) {

		// A null bitmap leaves the current image on screen.
		if (bitmap != null) {
			imageView2.setImageBitmap(bitmap);
		}
	}
}
