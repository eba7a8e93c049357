/*
 * Lists sort option strings and marks the row at the selected index as selected.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;

public class ChooseFilterSortAdapter extends BaseAbsAdapter<String> {

	/**
	 * Defaults to 0, so the first option is marked until setSelected is called.
	 */
	private int selected;

	public ChooseFilterSortAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.choose_filter_sort_pop_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mTypeNmaetv = (TextView) convertView.findViewById(R.id.type_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String str = mDataSource.get(position);
		System.out.println("selected"+selected);
		viewHolder.mTypeNmaetv.setText(str);
		// Sets the state both ways, because recycled rows would otherwise keep an old selection.
		viewHolder.mTypeNmaetv
				.setSelected(selected == position);
		return convertView;
	}

	private class ViewHolder {
		private TextView mTypeNmaetv;
	}

	/**
	 * Only stores the index and does not redraw; the list changes only after the caller refreshes
	 * the adapter.
	 */
	public void setSelected(int select) {
		this.selected = select;
	}

	public int getSelected() {
		return selected;
	}
}
