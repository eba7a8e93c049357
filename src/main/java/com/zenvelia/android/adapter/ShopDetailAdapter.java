/*
 * Binds deal records to list rows showing a logo image, title, price and a second formatted value.
 * Each row's views are looked up once and cached in a holder stored as the view tag, so recycled
 * rows skip the lookups.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.model.HomeDealResponse;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class ShopDetailAdapter extends BaseAbsAdapter<HomeDealResponse> {

	/**
	 * One drawable is used for an empty URI, a failed load and the loading state, so a row always
	 * shows some image while its logo is missing.
	 */
	private DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
															.showImageForEmptyUri(
																	R.drawable.default_loading_ic)
															.showImageOnFail(
																	R.drawable.default_loading_ic)
															.showImageOnLoading(
																	R.drawable.default_loading_ic)
															.build();
	
	public ShopDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		View mView = convertView;
		// A null convertView means a new row, so its layout is inflated and its child views are
		// cached. Otherwise the holder saved earlier in the tag is reused.
		if (null == mView) {
			mView = mInflater.inflate(R.layout.shop_detail_item, null);
			mHolder = new ViewHolder();
			mHolder.mLogoImage = (ImageView) mView.findViewById(R.id.logo_iv);
			mHolder.mDescriptionTv = (TextView) mView.findViewById(R.id.description_tv);
			mHolder.mPriceTv = (TextView) mView.findViewById(R.id.price_tv);
			mHolder.mPriceExpensiveTv = (TextView) mView.findViewById(R.id.price_expensive_tv);
			mView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) mView.getTag();
		}
		
		HomeDealResponse mResponse = mDataSource.get(position);
		// The logo is requested through the shared ImageLoader instance with the options above.
		ImageLoader.getInstance().displayImage(mResponse.pic, mHolder.mLogoImage,
					mDisplayImageOptions);
		
		mHolder.mDescriptionTv.setText(mResponse.title);
		mHolder.mPriceTv.setText(mResponse.price);
		// The format_yuan resource is the format string, and the record's value field is inserted
		// into it.
		mHolder.mPriceExpensiveTv.setText(String.format(mContext.getString(R.string.format_yuan), mResponse.value));
		return mView;
	}

	private class ViewHolder {
		private ImageView mLogoImage;
		private TextView mDescriptionTv;
		private TextView mPriceTv;
		private TextView mPriceExpensiveTv;
	}
}
