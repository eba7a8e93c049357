package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.e.a.a.a.b.d_2;
import com.e.a.a.a.b.e_2;
import com.e.a.a.a.b.f_2;
import com.zenvelia.android.R;
import com.zenvelia.android.model.HomeDealResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

/**
 * Deal rows, each showing a picture, title, price and value text.
 */
public final class DealAdapter2 extends BaseListAdapter<HomeDealResponse> {

	private d_2 imageOptions;
	{
		// Built once per adapter. The same default image is given all three times, and no bitmap
		// config is set.
		e_2 builder = new e_2();
		builder.b(R.mipmap.default_recommend_large);
		builder.c(R.mipmap.default_recommend_large);
		builder.a(R.mipmap.default_recommend_large);
		imageOptions = builder.a();
	}
	
	public DealAdapter2(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DealHolder2 holder;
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
		f_2.a().a(item.pic, holder.picView, imageOptions);
		holder.titleText.setText(item.title);
		// The price is shown as-is; only the value goes through label_home_value.
		holder.priceText.setText(item.price);
		holder.valueText.setText(String.format(context.getString(R.string.label_home_value), item.value));
		return convertView;
	}

}
