/*
 * Shows a bottom sheet that lets the user take a camera photo or pick a gallery image, and returns
 * the image path to the caller. The camera and gallery buttons start TempImageFilePicker with
 * codes 2449 and 2450, and the path of each intermediate image is kept as tempPath. When result
 * 2453 arrives, its path goes back to the caller as the "data" extra with RESULT_OK. Back, cancel
 * and taps on the background all finish without setting a result. The temporary file is deleted on
 * every exit through finishWithResult.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.library.utils.FileUtils;
import com.zenvelia.library.utils.TempImageFilePicker;

public class FileChooseActivity extends BaseAnalyticActivity implements View.OnClickListener {

  private View backgroundView;
  View sheetView;
  private TempImageFilePicker filePicker;
  /**
   * True until the first window focus change, so the slide-in animation runs only once.
   */
  private boolean animatedIn = true;
  private String resultPath;
  /**
   * Intermediate picker file, deleted by finishWithResult whether or not the pick succeeded.
   */
  private String tempPath;

  @Override
  protected final void initArgs(Bundle savedInstanceState) {
    getWindow().setBackgroundDrawableResource(2131296303);
    setContentView(R.layout.activity_filechooser);
  }

  @Override
  protected final void initViews() {
    backgroundView = findViewById(R.id.filechooser_root_view);
    sheetView = findViewById(R.id.filechooser_sdcard_container);

    findViewById(R.id.filechooser_cancel_button).setOnClickListener(this);
    findViewById(R.id.filechooser_camera_button).setOnClickListener(this);
    findViewById(R.id.filechooser_gallery_button).setOnClickListener(this);

    backgroundView.setOnClickListener(this);
  }

  @Override
  protected final void loadData() {
    filePicker = new TempImageFilePicker(this);
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, FileChooseActivity.class);
    // The caller gets the picked path under the "data" extra in its onActivityResult for request
    // code 1.
    activity.startActivityForResult(intent, 1);
    activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
  }

  private void finishWithResult(boolean success) {
    // Cleanup runs before the success check, so the temporary file is also removed when the user
    // cancels.
    if (!TextUtils.isEmpty(tempPath)) {
      FileUtils.deleteFile(tempPath);
    }
    if (success) {
      Intent data = new Intent();
      data.putExtra("data", resultPath);

      setResult(RESULT_OK, data);
    }
    finish();
    overridePendingTransition(0, R.anim.slide_out_to_bottom);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK are ignored and the sheet stays open.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
      case 2449:
        filePicker.handleResult(requestCode, resultCode, data);
        tempPath = filePicker.getPath(requestCode, resultCode, data);
        break;
      case 2450:
        tempPath = filePicker.getPath(requestCode, resultCode, data);
        filePicker.handleResult(requestCode, resultCode, data);
        break;
      case 2453:
        // final image, handed back to the caller
        resultPath = filePicker.getPath(requestCode, resultCode, data);
        finishWithResult(true);
        break;
      }
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (animatedIn) {
      // The sheet's height is only known after layout, so the animation is built here rather than
      // in initViews; it slides from one sheet height below its place up to its final position.
      TranslateAnimation anim = new TranslateAnimation(0f, 0f, sheetView.getHeight(), 0f);
      anim.setFillAfter(true);
      anim.setAnimationListener(new FileChooseAnimListener(this));
      anim.setDuration(300);
      sheetView.startAnimation(anim);
      animatedIn = false;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    switch (keyCode) {
    // Back is consumed and closes the sheet without a result; other keys return false.
    case KeyEvent.KEYCODE_BACK:
      finishWithResult(false);
      break;
    default:
      result = false;
      break;
    }
    return result;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.filechooser_root_view:
    case R.id.filechooser_cancel_button:
      finishWithResult(false);
      break;
    case R.id.filechooser_camera_button:
      filePicker.startPick(2449);
      break;
    case R.id.filechooser_gallery_button:
      filePicker.startPick(2450);
      break;
    }
  }
}
