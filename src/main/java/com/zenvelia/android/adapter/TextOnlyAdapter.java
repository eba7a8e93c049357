/*
 * Shows each string item as the text of a single title view. It inflates the title layout once per
 * recycled view and keeps its TextView in a TextOnlyViewHolder, so later binds only set text.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint({"ResourceAsColor", "CutPasteId"})
public final class TextOnlyAdapter extends BaseListAdapter<String> {

	public TextOnlyAdapter(final Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final TextOnlyViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new TextOnlyViewHolder(this, (byte) 0);
			view = inflater.inflate(R.layout.home_item_title, null);
			holder.labelView = (TextView) view.findViewById(R.id.all_service_group_title_text);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (TextOnlyViewHolder) view.getTag();
		}
		// Set on every bind, so a recycled row never keeps the previous item's text.
		holder.labelView.setText(items.get(position));
		return view;
	}
}
