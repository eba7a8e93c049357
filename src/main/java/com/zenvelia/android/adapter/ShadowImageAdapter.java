/*
 * Inflates product rows with a ShadowImage photo, name, price and an action button, caching them
 * in a ShadowImageViewHolder. On each bind the touch area gets a fresh ShadowTouchListener tied to
 * this row's photo. Pressing the area toggles that photo's shadow, and releasing or cancelling
 * toggles it back.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zenvelia.android.R;
import com.zenvelia.android.widget.ShadowImage;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class ShadowImageAdapter extends BaseListAdapter<String> {
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.mipmap.product_placeholder)
			.showImageOnFail(R.mipmap.product_placeholder)
			.showImageOnLoading(R.mipmap.product_placeholder)
			.build();


	public ShadowImageAdapter(final Context context) {
		super(context);
	}

	@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View view;
		final ShadowImageViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_shadow_image, null);
			holder = new ShadowImageViewHolder(this, (byte) 0);
			holder.photoView = (ShadowImage) view.findViewById(R.id.product_photo_view);
			holder.touchArea = view.findViewById(R.id.product_price_view);
			holder.nameView = (TextView) view.findViewById(R.id.category_name_text);
			holder.priceView = (TextView) view.findViewById(R.id.product_category_text);
			holder.actionButton = (ImageButton) view.findViewById(R.id.shopping_cart_button);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (ShadowImageViewHolder) view.getTag();
		}
		// The photo comes from the same holder as the touch area, so the listener always toggles
		// the image in its own row.
		final ShadowImage image = holder.photoView;
		//触摸区域按下或抬起时切换图片的阴影样式
		holder.touchArea.setOnTouchListener(new ShadowTouchListener(this, image));
		return view;
	}
}
