/*
 * Shows the filter tags returned by App.getService().listFilters() as a selectable grid in the
 * side menu. initViews binds the grid, the clear button and the back button. initData attaches the
 * adapter and loads the tags by calling onMessage(3) itself, the same path later tag updates take.
 * A chosen filter goes through applyFilter, which passes the tag to MainActivity and moves the
 * grid highlight.
 */
package com.zenvelia.android.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.adapter.SelectableStringAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.widget.GridViewEx;

import java.util.List;

public class MenuFragment extends BaseAnalyticFragment implements View.OnClickListener{

	private TextView clearFilterButton;
	private GridViewEx gridView;
	private List<String> tags;
	private SelectableStringAdapter adapter;

	AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);

	@Override
	protected final View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.fragment_menu, root,false);
	}

	@Override
	protected final void initViews() {
		clearFilterButton = (TextView) findView(R.id.fragment_menu_clear_filter);
		clearFilterButton.setOnClickListener(this);
		gridView = (GridViewEx) findView(R.id.fragment_menu_gridview);
		findView(R.id.fragment_left_back).setOnClickListener(this);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected final void initData() {
		adapter = new SelectableStringAdapter(getActivity());
		gridView.setAdapter(adapter);
		adapter.setSelectedPosition(0);
		// Called directly so the first load shares the message-3 code. A null list from the
		// service keeps the adapter's current items, and every successful load highlights position
		// 0.
		onMessage(3);
	}

	@Override
	protected final void onMessage(int msgId) {
		super.onMessage(msgId);
		switch (msgId) {
		case 3:
			tags = App.getService().listFilters();
			if (tags != null) {
				adapter.setItems(tags);
				adapter.setSelectedPosition(0);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if(!isAdded())
			return;
		
		switch (v.getId()) {
		case R.id.fragment_menu_clear_filter: {
			applyFilter(0, "");
			break;
		}
		case R.id.fragment_left_back: {
			((MainActivity)getActivity()).closeDrawer();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Index 0 always sends an empty string whatever tag is passed, so applyFilter(0, "") from the
	 * clear button resets the city, while applyFilter(2, "x") sends "x". A null tag skips
	 * selectCity but still moves the highlight, which is first cleared to -1 and then set to
	 * index.
	 */
	void applyFilter(final int index, final String tag) {
		if (tag != null)
			((MainActivity)getActivity()).selectCity(index == 0 ? "" : tag);
		adapter.setSelectedPosition(-1);
		adapter.setSelectedPosition(index);
	}
}
