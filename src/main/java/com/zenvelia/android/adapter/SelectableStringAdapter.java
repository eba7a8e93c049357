/*
 * Lists strings with single selection. The row at selectedPosition gets its title in the selected
 * state and its check image shown, and every other row gets neither. At the starting value of -1
 * no row matches, and any index outside the list has the same effect.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint("InflateParams")
public final class SelectableStringAdapter extends BaseListAdapter<String> {
	private int selectedPosition = -1;

	public SelectableStringAdapter(final Context context) {
		super(context);
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final SelectableStringViewHolder holder;
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_selectable_category, null);
			holder = new SelectableStringViewHolder(this, (byte) 0);
			holder.titleView = (TextView) view.findViewById(R.id.category_name_text);
			holder.checkView = (ImageView) view.findViewById(R.id.category_selected_view);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (SelectableStringViewHolder) view.getTag();
		}
		final String item = items.get(position);
		holder.titleView.setText(item);
		holder.titleView.setSelected(selectedPosition == position);
		// INVISIBLE rather than GONE keeps the check image's space, so titles stay aligned whether
		// or not a row is checked.
		holder.checkView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
		return view;
	}

	/**
	 * 设置选中标记指定的点位，同时刷新数据集
	 *
	 * @param selectedPosition the selected to index
	 */
	public final void setSelectedPosition(final int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Rebinding the visible rows clears the mark from the old row and sets it on the new one.
		notifyDataSetChanged();
	}
}
