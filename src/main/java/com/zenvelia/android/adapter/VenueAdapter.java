/*
 * Binds RecommendVenue items into venue rows showing a picture, name, rating, price, phone,
 * address and an optional reason. A tap on the row's click area opens the venue's detail screen
 * through a VenueClickListener. The reason block collapses when there is no reason, and the
 * divider is hidden after the last row.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.model.RecommendVenue;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class VenueAdapter extends BaseListAdapter<RecommendVenue> {
	
	/**
	 * Shows the same default header image while loading, for an empty URI and on failure. RGB_565
	 * halves the bitmap memory.
	 */
	private DisplayImageOptions imageOptions;
	
	{
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.mipmap.default_venue_header);
		builder.showImageForEmptyUri(R.mipmap.default_venue_header);
		builder.showImageOnFail(R.mipmap.default_venue_header);
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		imageOptions = builder.build();
	}

	public VenueAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		VenueHolder venueHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_venue, null);
			venueHolder = new VenueHolder(this);
			venueHolder.divider = (ImageView) convertView.findViewById(R.id.venue_divider);
			venueHolder.picView = (ImageView) convertView.findViewById(R.id.avatar);
			venueHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			venueHolder.ratingBar = (CustomRatingBar) convertView.findViewById(R.id.ratingBar);
			venueHolder.priceText = (TextView) convertView.findViewById(R.id.venue_price);
			venueHolder.telText = (TextView) convertView.findViewById(R.id.tel);
			venueHolder.addressText = (TextView) convertView.findViewById(R.id.addr);
			venueHolder.reasonText = (TextView) convertView.findViewById(R.id.reason);
			venueHolder.clickArea = convertView.findViewById(R.id.clickArea);
			venueHolder.reasonContainer = convertView.findViewById(R.id.reason_container);
			convertView.setTag(venueHolder);
		} else {
			venueHolder = (VenueHolder) convertView.getTag();
		}
		final RecommendVenue venue = items.get(position);
		ImageLoader.getInstance().displayImage(venue.pic, venueHolder.picView, imageOptions);
		venueHolder.nameText.setText(venue.name);
		venueHolder.ratingBar.setRating(venue.score);
		// label_venue_price and label_venue_address are format patterns that take one argument
		// each. The price is turned into a string first, so its pattern receives a string.
		String priceText = String.format(getString2(R.string.label_venue_price), String.valueOf(venue.price));
		venueHolder.priceText.setText(priceText);
		venueHolder.telText.setText("TEL:" + venue.tel);
		venueHolder.addressText.setText(String.format(getString2(R.string.label_venue_address), venue.address));
		venueHolder.reasonText.setText(venue.reson);
		// A new listener on each bind keeps a recycled row tied to the venue now shown.
		venueHolder.clickArea.setOnClickListener(new VenueClickListener(this, venue));
		// TextUtils.isEmpty treats null and "" alike, so either one hides the whole reason
		// container with GONE, freeing its space.
		venueHolder.reasonContainer.setVisibility(TextUtils.isEmpty(venue.reson) ? View.GONE : View.VISIBLE);
		// INVISIBLE rather than GONE keeps the last row the same height as the others.
		venueHolder.divider.setVisibility(items.size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

}
