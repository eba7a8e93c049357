/*
 * Lists purchase sources as rows with a buy button, a price, a formatted value, a source name
 * sized by its length and a coloured circle. The buy button opens the source's page through a
 * SourceClickListener. The bottom divider is hidden on the last row.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.Source;
import com.zenvelia.android.update.DensityUtils;
import com.zenvelia.android.widget.CircleLayout;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class SourceAdapter extends BaseListAdapter<Source> {
	
	/**
	 * Resource ids chosen by position % 3 and resolved when a row is bound.
	 */
	private static final int[] colors = new int[] { R.color.score_color0, R.color.score_color1, R.color.score_color3 };

	public SourceAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SourceHolder viewHolder;
		final Source item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_buy, null);
			viewHolder = new SourceHolder(this);
			viewHolder.buyButton = (Button) convertView.findViewById(R.id.buynow);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.price);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.value);
			viewHolder.sourceText = (TextView) convertView.findViewById(R.id.tag);
			viewHolder.circle = (CircleLayout) convertView.findViewById(R.id.circle);
			viewHolder.divider = convertView.findViewById(R.id.line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SourceHolder) convertView.getTag();
		}
		// Replaced on every bind, so a recycled button acts on the source now shown.
		viewHolder.buyButton.setOnClickListener(new SourceClickListener(this, item));
		viewHolder.titleText.setText(item.price);
		viewHolder.priceText.setText(String.format(context.getResources().getString(R.string.label_home_value), item.value));
		// A two-character source name gets the score_source_font size, and any other length gets
		// the little size. The dimension is read in pixels and converted with DensityUtils.pxToDp
		// before setTextSize, which by default takes sp.
		if (item.source.length() == 2) {
			viewHolder.sourceText.setTextSize(DensityUtils.pxToDp(context, context.getResources().getDimension(R.dimen.score_source_font)));
		} else {
			viewHolder.sourceText.setTextSize(DensityUtils.pxToDp(context, context.getResources().getDimension(R.dimen.score_source_font_little)));
		}
		viewHolder.sourceText.setText(item.source);
		viewHolder.circle.setCircleColor(parent.getResources().getColor(colors[position % colors.length]));
		// With five items, only position 4 hides its line.
		viewHolder.divider.setVisibility(items.size() - 1 == position ? View.GONE : View.VISIBLE);
		return convertView;
	}
	
}
