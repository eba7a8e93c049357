package com.zenvelia.android.activity;

import android.os.Bundle;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.AreaAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.listener.OnAreaCallbackListener;
import com.zenvelia.android.widget.ListViewEx;

/**
 * 处理分类选择
 */
public class CateActivity extends BaseAnalyticActivity implements OnAreaCallbackListener {
	private ListViewEx	mListView;
	private AreaAdapter	mAreaAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.cate);
	}

	@Override
	protected void findView() {
		mListView = (ListViewEx) findViewById(R.id.listView);
	}

	@Override
	protected void initialize() {
		// Uses the same AreaAdapter as the area screen, filled with the category list.
		mAreaAdapter = new AreaAdapter(this);
		mAreaAdapter.setListener(this);
		mListView.setAdapter(mAreaAdapter);
		mAreaAdapter.setDataSource(App.getInstance().getDao().getCateList());
	}

	/**
	 * Reuses the area extra keys for category picks. input_type 2, not 1, tells
	 * ChooseFilterActivity that the indexes refer to a category.
	 */
	@Override
	public void onCallback(int parent_index, int position) {
		Bundle mBundle = new Bundle();
		mBundle.putInt("extra:area_parent_index", parent_index);
		mBundle.putInt("extra:area_index", position);
		mBundle.putInt("extra:input_type", 2);
		startIntent(ChooseFilterActivity.class, mBundle);
		finish();
	}
}
