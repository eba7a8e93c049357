/*
 * Binds rows that each show a coloured CircleLayout, with the header background on the first and
 * last rows. setItems caches the list size so that getView can recognise the last row.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.widget.CircleLayout;
import com.zenvelia.library.adapter.BaseListAdapter;

import java.util.List;

public final class CircleAdapter extends BaseListAdapter<String> {
	/**
	 * Colours cycle by row: position 4 takes 4 % 3 = 1, which is circle2.
	 */
	private static final int[] COLORS = {R.color.circle1, R.color.circle2, R.color.circle3};
	/**
	 * Set only in setItems, and a null list there throws at size() after the super call.
	 */
	private int itemCount;

	public CircleAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<String> items) {
		super.setItems(items);
		itemCount = items.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_circle_item, null);
			holder = new CircleViewHolder();
			holder.circleLayout = (CircleLayout) convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (CircleViewHolder) convertView.getTag();
		}

		// First and last rows use the header background
		if (position == 0 || position == itemCount - 1) {
			// With a single item, position 0 is also itemCount - 1, so that row gets the header
			// background.
			convertView.setBackgroundResource(R.drawable.item_background_header);
		} else {
			convertView.setBackgroundResource(R.color.item_background);
		}

		Resources resources = parent.getResources();
		holder.circleLayout.setCircleColor(resources.getColor(COLORS[position % COLORS.length]));

		return convertView;
	}
}
