/*
 * Produces one blank placeholder row per item: getView inflates the placeholder layout or reuses a
 * recycled one, and no item data is read, so the strings' contents never reach the screen.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class PlaceholderAdapter extends BaseListAdapter<String> {

	public PlaceholderAdapter(final Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final PlaceholderViewHolder holder;
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_place_holder_view, null);
			// The holder carries no views; it only tags the view as already inflated.
			holder = new PlaceholderViewHolder(this, (byte) 0);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (PlaceholderViewHolder) view.getTag();
		}
		return view;
	}
}
