/*
 * Shows a list of text options and marks one row's label as selected, so the layout's selector can
 * style it. The selected index defaults to 0 and is read only when rows are bound.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class TextOptionAdapter extends BaseListAdapter<String> {
	private int selectedPosition;

	public TextOptionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextOptionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_sort_item, null);
			holder = new TextOptionViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (TextOptionViewHolder) convertView.getTag();
		}

		String option = items.get(position);
		holder.label.setText(option);
		holder.label.setSelected(selectedPosition == position);

		return convertView;
	}

	/**
	 * Only stores the index, so rows already on screen keep their state until they are bound
	 * again, for example after notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
