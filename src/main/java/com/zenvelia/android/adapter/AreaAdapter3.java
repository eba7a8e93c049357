/*
 * Renders area names as a list with one row highlighted as selected, using a tagged AreaViewHolder
 * so recycled rows skip the view lookups. setSelectedPosition stores the index and asks the list
 * to redraw. getView then works out each row's background, check mark and icon visibility from
 * that one index.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class AreaAdapter3 extends BaseListAdapter<AreaResponse> {
	/**
	 * Defaults to 0, so the first row is highlighted until a selection is set.
	 */
	private int selectedPosition;

	public AreaAdapter3(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_area_item, null);
			holder = new AreaViewHolder();

			holder.nameView = (TextView) convertView.findViewById(R.id.label);
			holder.topIcon = (ImageView) convertView.findViewById(R.id.icon);
			holder.topLine = (ImageView) convertView.findViewById(R.id.line);
			holder.bottomIcon = (ImageView) convertView.findViewById(R.id.icon2);
			holder.background = convertView.findViewById(R.id.container);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		AreaResponse area = items.get(position);
		holder.nameView.setText(area.name);
		holder.background.setBackgroundColor(position == selectedPosition ? context.getResources().getColor(
				R.color.white) : context.getResources().getColor(R.color.city_item_background));
		holder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
		holder.bottomIcon.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);
		// The row directly above the selection also hides its top line and shows its top icon.
		// With selectedPosition 3, rows 2 and 3 show topIcon and hide topLine, and every other row
		// does the reverse. When the selection is 0, no row matches selectedPosition - 1.
		holder.topLine.setVisibility(position != selectedPosition && position != selectedPosition - 1 ? View.VISIBLE
				: View.GONE);
		holder.topIcon.setVisibility(position == selectedPosition || position == selectedPosition - 1 ? View.VISIBLE
				: View.GONE);
		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
