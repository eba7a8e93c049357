/*
 * Inflates rating rows and caches their title, subtitle, rating bar and count views in a
 * RatingViewHolder kept as the view's tag. getView only creates or reuses the view, and nothing
 * from items is read here.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class RatingAdapter extends BaseListAdapter<String> {

	public RatingAdapter(final Context context) {
		super(context);
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final RatingViewHolder holder;
		View view;
		if (convertView == null) {
			// With a null root, the layout parameters written on the layout's top view are not
			// applied, and the list supplies default ones for the row.
			view = inflater.inflate(R.layout.item_rating_info, null);
			holder = new RatingViewHolder(this, (byte) 0);
			holder.titleView = (TextView) view.findViewById(R.id.category_name_text);
			holder.subtitleView = (TextView) view.findViewById(R.id.category_desc_text);
			holder.ratingBar = (CustomRatingBar) view.findViewById(R.id.store_rating_bar);
			holder.countView = (TextView) view.findViewById(R.id.store_rating_desc_text);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (RatingViewHolder) view.getTag();
		}
		return view;
	}
}
