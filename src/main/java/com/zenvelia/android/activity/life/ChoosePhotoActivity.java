package com.zenvelia.android.activity.life;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.ImageAdapter;
import com.zenvelia.android.auth.GalleryScanner;
import com.zenvelia.android.base.BaseAnalyticActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择照片: a grid of the photos on the device; a pick goes to the crop screen, which keeps
 * the user's file.
 */
public class ChoosePhotoActivity extends BaseAnalyticActivity implements AdapterView.OnItemClickListener {

	/** Filled by PhotoListCallback when the scan ends. */
	List<String> photoPaths = new ArrayList<String>();
	ImageAdapter photoAdapter;
	private GridView gridView;

	@Override
	protected final void initArgs(Bundle bundle) {
		setContentView(R.layout.activity_choose_photo);
	}

	@Override
	protected final void initViews() {
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
	}

	@Override
	protected final void loadData() {
		photoAdapter = new ImageAdapter(this);
		gridView.setAdapter(photoAdapter);
		GalleryScanner.getInstance(this).setListener(new PhotoListCallback(this)).scan();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Bundle bundle = new Bundle();
		bundle.putString("extra:filePath", photoPaths.get(position));
		bundle.putBoolean("extra:isDelete", false);
		openActivity(CropPhotoActivity.class, bundle);
	}
}
