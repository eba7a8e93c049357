/*
 * Draws the parent column of a filter list. The row at the selected index gets a different
 * background and a left marker, and the divider images around it change colour.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;

public class ChooseFilterParentAdapter extends BaseAbsAdapter<AreaResponse> {

	/**
	 * Defaults to 0, so the first row appears selected until setSelected is called.
	 */
	private int selected;

	public ChooseFilterParentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.choose_filter_pop_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mTypeNmaetv = (TextView) convertView.findViewById(R.id.type_name_tv);
			viewHolder.mGreenBottomImage = (ImageView) convertView.findViewById(R.id.green_bottom_image);
			viewHolder.mGrayBottomImage = (ImageView) convertView.findViewById(R.id.gray_bottom_image);
			viewHolder.mRightGreenImage = (ImageView) convertView.findViewById(R.id.green_right_image);
			viewHolder.mRootView = convertView.findViewById(R.id.root_view);
			viewHolder.mLeftGreenImage = (ImageView) convertView.findViewById(R.id.left_green_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AreaResponse mResponse = mDataSource.get(position);
		viewHolder.mTypeNmaetv.setText(mResponse.name);
		// Every branch sets each view's state explicitly, because recycled rows would otherwise
		// keep the previous row's styling.
		viewHolder.mRootView.setBackgroundColor(position == selected ? mContext.getResources().getColor(
				R.color.find_bg) : mContext.getResources().getColor(R.color.main_bottom_bg_color));
		// The selected row shows the left marker and hides the right one; every other row does the
		// opposite.
		viewHolder.mLeftGreenImage.setVisibility(position == selected ? View.VISIBLE : View.GONE);
		viewHolder.mRightGreenImage.setVisibility(position == selected ? View.GONE : View.VISIBLE);
		// The selected row and the row just above it use the green bottom line and hide the gray
		// one. For example, with selected = 3, rows 2 and 3 show green and all other rows show
		// gray.
		viewHolder.mGrayBottomImage.setVisibility(position == selected || position == (selected - 1) ? View.GONE
				: View.VISIBLE);
		viewHolder.mGreenBottomImage.setVisibility(position == selected || position == (selected - 1) ? View.VISIBLE
				: View.GONE);
		return convertView;
	}

	private class ViewHolder {
		private TextView mTypeNmaetv;
		private ImageView mLeftGreenImage;
		private ImageView mRightGreenImage;
		private ImageView mGreenBottomImage;
		private ImageView mGrayBottomImage;
		private View mRootView;
	}

	/**
	 * Triggers a redraw, so the new selection styling appears immediately.
	 */
	public void setSelected(int select) {
		this.selected = select;
		notifyDataSetChanged();
	}

	public int getSelected() {
		return selected;
	}
}
