/*
 * Binds HomeDealResponse deals to rows built from one item layout, showing each deal's picture,
 * title, price and a formatted value line. Rows are recycled through convertView. The child views
 * found on first inflation are cached in a DealHolder2 kept as the row's tag.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.model.HomeDealResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class DealAdapter2 extends BaseListAdapter<HomeDealResponse> {

	/**
	 * Shared by every row. The same placeholder resource is shown while loading, for an empty URI
	 * and on a failed load.
	 */
	private DisplayImageOptions imageOptions;
	{
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.mipmap.default_recommend_large);
		builder.showImageForEmptyUri(R.mipmap.default_recommend_large);
		builder.showImageOnFail(R.mipmap.default_recommend_large);
		imageOptions = builder.build();
	}
	
	public DealAdapter2(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DealHolder2 holder;
		// A new row is inflated only when the list has none to recycle. Otherwise the holder saved
		// in the tag gives the child views directly.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_deal, null);
			holder = new DealHolder2(this);
			holder.picView = (ImageView) convertView.findViewById(R.id.head);
			holder.titleText = (TextView) convertView.findViewById(R.id.deal_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.valueText = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
		} else {
			holder = (DealHolder2) convertView.getTag();
		}
		final HomeDealResponse item = items.get(position);
		ImageLoader.getInstance().displayImage(item.pic, holder.picView, imageOptions);
		holder.titleText.setText(item.title);
		holder.priceText.setText(item.price);
		// label_home_value is used as a format pattern, with the deal's value as its single
		// argument.
		holder.valueText.setText(String.format(context.getString(R.string.label_home_value), item.value));
		return convertView;
	}

}
