/*
 * Shows every area from listAllAreas in the same AreaAdapter used for area choice. A tap on an
 * entry opens the filter screen with the group and entry indexes and then closes this screen.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.AreaAdapter;
import com.zenvelia.android.adapter.OnChildClickListener;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.widget.ListViewEx;

/**
 * 处理分类选择
 */
public class CateActivity extends BaseAnalyticActivity implements OnChildClickListener {
	private ListViewEx	mListView;
	private AreaAdapter	mAreaAdapter;

	@Override
	protected void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.cate);
	}

	@Override
	protected void initViews() {
		mListView = (ListViewEx) findViewById(R.id.listView);
	}

	@Override
	protected void loadData() {
		mAreaAdapter = new AreaAdapter(this);
		mAreaAdapter.setItemClickListener(this);
		mListView.setAdapter(mAreaAdapter);
		mAreaAdapter.setItems(App.getService().listAllAreas());
	}

	@Override
	public void onChildClick(int parent_index, int position) {
		Bundle mBundle = new Bundle();
		mBundle.putInt("extra:area_parent_index", parent_index);
		mBundle.putInt("extra:area_index", position);
		// Both screens send the same extras keys, so input type 2 is what tells the filter screen
		// this came from the category choice rather than the area choice, which sends 1.
		mBundle.putInt("extra:input_type", 2);
		openActivity(ChooseFilterActivity.class, mBundle);
		finish();
	}
}
