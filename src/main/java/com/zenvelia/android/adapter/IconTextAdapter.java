/*
 * Shows a fixed set of three rows, each with an icon drawn as the background and a label from a
 * string resource, taken from two parallel static arrays.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

import java.util.Arrays;

public final class IconTextAdapter extends BaseListAdapter<Integer> {
	private static Integer[] iconResIds = {R.mipmap.cart_placeholder, R.mipmap.cart_placeholder , R.mipmap.cart_placeholder};
	private static Integer[] textResIds = {R.string.latest_trending, R.string.contact_merchant, R.string.add_succeeded};


	public IconTextAdapter(final Context context) {
		super(context);
		// The items list holds the three icon ids, but getView reads the arrays directly by
		// position, so textResIds needs at least as many entries as iconResIds.
		setItems(Arrays.asList(iconResIds));
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final IconTextViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new IconTextViewHolder(this, (byte) 0);
			view = inflater.inflate(R.layout.item_icon_text, null);
			holder.iconView = (ImageView) view.findViewById(R.id.icon_view);
			holder.labelView = (TextView) view.findViewById(R.id.icon_text_view);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (IconTextViewHolder) view.getTag();
		}
		holder.iconView.setBackgroundResource(iconResIds[position]);
		// intValue selects the setText(int) overload, which resolves a string resource id rather
		// than showing the number.
		holder.labelView.setText(textResIds[position].intValue());
		return view;
	}
}
