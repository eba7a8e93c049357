/*
 * Shows each SearchTag as a single text row holding its tagName. Rows are recycled through
 * convertView, with a SearchTagHolder kept in the row's tag.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.SearchTag;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class SearchTagAdapter extends BaseListAdapter<SearchTag> {

	public SearchTagAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		SearchTagHolder viewHolder;
		// A new row is inflated only when there is none to recycle. On later binds the holder in
		// the tag saves the findViewById lookup.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_search_tag_item, null);
			viewHolder = new SearchTagHolder(this);
			viewHolder.tagText = (TextView) convertView.findViewById(R.id.tagText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchTagHolder) convertView.getTag();
		}
		final SearchTag item = items.get(position);
		viewHolder.tagText.setText(item.tagName);
		return convertView;
	}

}
