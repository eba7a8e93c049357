/*
 * Lists AreaResponse names as text rows and marks the row at the chosen position as selected.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;

public class ChooseFilterChildAdapter extends BaseAbsAdapter<AreaResponse> {

	public ChooseFilterChildAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.choose_filter_pop_child_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mTypeNmaetv = (TextView) convertView.findViewById(R.id.type_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AreaResponse mResponse = mDataSource.get(position);
		viewHolder.mTypeNmaetv.setText(mResponse.name);
		// Only the row whose position equals selected gets the selected state; all others are
		// cleared, because recycled views keep old state.
		viewHolder.mTypeNmaetv.setSelected(selected == position);
		return convertView;
	}
	
	/**
	 * -1 matches no position, so no row is highlighted until setSelected is called.
	 */
	private int selected = -1;
	
	private class ViewHolder {
		private TextView mTypeNmaetv;
	}
	
	/**
	 * notifyDataSetChanged redraws the rows so the highlight moves at once.
	 */
	public void setSelected(int select) {
		this.selected = select;
		notifyDataSetChanged();
	}
	
	public int getSelect(){
		return selected;
	}
}
