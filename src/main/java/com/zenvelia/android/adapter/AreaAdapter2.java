/*
 * Shows each AreaResponse's name in a list row and marks at most one row as selected. A caller
 * sets the selected index, which rebinds the visible rows. getView then compares each position
 * with that index and sets the TextView's selected state, so the row layout's selection styling
 * appears only on the matching row.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

/**
 * 区域列表展示适配器
 */
public final class AreaAdapter2 extends BaseListAdapter<AreaResponse> {
	/**
	 * 标记选中项的下标
	 */
	private int selectedPosition = ListView.INVALID_POSITION;

	/**
	 * 创建适配器
	 *
	 * @param context  - 传入上下文
	 */
	public AreaAdapter2(final Context context) {
		super(context);

	}


	/**
	 * 标记选中项的下标
	 * @param selectedPosition 设置选中的下标
	 */
	public final void setSelectedPosition(final int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Without this refresh, the previously selected row would keep its selected look until it
		// happened to be rebound.
		notifyDataSetChanged();
	}

	/**
	 * 获得选中的下标
	 * @return 返回选中的下标
	 */
	public final int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final TextHolder holder;
		View view;
		if(convertView == null) {
			view = inflater.inflate(R.layout.list_item_textview_with_selection, null);
			holder = new TextHolder(this);
			holder.textView = (TextView)view.findViewById(R.id.text_selection_view);
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (TextHolder)view.getTag();
		}
		final AreaResponse response = items.get(position);
		holder.textView.setText(response.name);
		holder.textView.setSelected(getSelectedPosition() == position);
		return view;
	}

}
