/*
 * Lists the areas returned by the service and, when an entry inside a group is tapped, opens the
 * filter screen with the group index, the entry index and input type 1, then closes itself.
 * loadData uses mListView, so initViews must have run first.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.AreaAdapter;
import com.zenvelia.android.adapter.OnChildClickListener;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.widget.ListViewEx;

import java.util.List;

/**
 * 设置区域界面
 */
public class AreaActivity extends BaseAnalyticActivity implements OnChildClickListener {
	private ListViewEx			mListView;
	private List<AreaResponse>	mDataSource;
	private AreaAdapter			mAreaAdapter;

	@Override
	protected void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.area);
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
		// The list is taken straight from the service call and kept in mDataSource as well as
		// handed to the adapter.
		mDataSource = App.getService().listAreas();
		mAreaAdapter.setItems(mDataSource);
	}

	@Override
	public void onChildClick(int parent_index, int position) {
		Bundle mBundle = new Bundle();
		mBundle.putInt("extra:area_parent_index", parent_index);
		mBundle.putInt("extra:area_index", position);
		mBundle.putInt("extra:input_type", 1);
		openActivity(ChooseFilterActivity.class, mBundle);
		// Finishing here means going back from the filter screen does not land on this list again.
		finish();
	}
}
