/*
 * Shows a refreshable message list filled with placeholder items from DefaultData. initArgs sets
 * the layout, initViews finds the list, and loadData attaches a new SpannedCountAdapter, hides the
 * empty view and gives the adapter the items. findViewById in initViews and loadData finds these
 * views only if initArgs has already set the layout.
 */
package com.zenvelia.android.activity.life;

import android.os.Bundle;
import android.view.View;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.SpannedCountAdapter;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.widget.refresh.RefreshListView;

/**
 * 消息列表
 * 
 */
public class MessageListActivity extends BaseAnalyticActivity {
	
	private RefreshListView listView;
	private SpannedCountAdapter adapter;
	private View emptyView;
	
	@Override
	protected final void initArgs(Bundle bundle) {
		setContentView(R.layout.activity_message);
	}

	@Override
	protected final void initViews() {
		listView = (RefreshListView) findViewById(R.id.listView);
	}

	@Override
	protected final void loadData() {
		
		adapter = new SpannedCountAdapter(this);
		listView.setAdapter(adapter);
		emptyView = findViewById(R.id.emptyView);
		emptyView.setVisibility(View.GONE);
		adapter.setItems(DefaultData.createPlaceholders());
		
	}
	
}
