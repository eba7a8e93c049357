/*
 * Pages through a fixed list of deals with a standard PagerAdapter, one page per deal and no
 * wrap-around. instantiateItem finds or inflates a page view and fills it from the deal at that
 * position. It loads the picture with Universal Image Loader options that fall back to a
 * placeholder, then adds the view to the container. destroyItem removes the view again. A tap on
 * the picture reports the parent index and position to an OnHomeTriggerListener.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.listener.OnHomeTriggerListener;
import com.zenvelia.android.model.HomeDealResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeBannerPageAdapter1 extends PagerAdapter {

	private OnHomeTriggerListener mListener;
	private Context context;
	private List<HomeDealResponse> mDataSource = null;
	private int mParentIndex = -1;
	private DisplayImageOptions mDisplayImageOptions;

	public HomeBannerPageAdapter1(Context context,OnHomeTriggerListener listener, int parentIndex,List<HomeDealResponse> mDataSource) {
		this.context = context;
		this.mDataSource = mDataSource;
		mListener = listener;
		mParentIndex = parentIndex;
		// One placeholder drawable covers loading, an empty URI and a failed load, so the image
		// slot has content in all three cases.
		mDisplayImageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_loading_ic)
		.showImageOnFail(R.drawable.default_loading_ic)
		.showImageOnLoading(R.drawable.default_loading_ic)
		.build();
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero pages; otherwise there is one page per deal.
		return mDataSource != null && mDataSource.size() != 0 ? mDataSource.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity comparison is
		// enough here.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Looks for a child of the container whose tag equals the tag_first id; if none matches, a
		// new page layout is inflated.
		View convertView = container.findViewWithTag(R.id.tag_first);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_viewpager_item, null);
		}
		ImageView imageview = (ImageView) convertView.findViewById(R.id.imageView);
		ImageView mCollectImage  = (ImageView) convertView.findViewById(R.id.collect_iv);
		TextView mMinPriceTv  = (TextView) convertView.findViewById(R.id.min_price_tv);
		TextView mMaxPriceTv  = (TextView) convertView.findViewById(R.id.max_price_tv);
		TextView mContextTv = (TextView) convertView.findViewById(R.id.content_tv);
		ImageView mPropertyImage = (ImageView) convertView.findViewById(R.id.propertyz_iv);
		ImageView mLableImage = (ImageView) convertView.findViewById(R.id.label_iv);
		// Indexes the list directly, so position must lie between 0 and getCount() - 1.
		HomeDealResponse mResponse = mDataSource.get(position);
		ImageLoader.getInstance().displayImage(mResponse.pic, imageview,mDisplayImageOptions);
		mMinPriceTv.setText(mResponse.price);
		mMaxPriceTv.setText(String.format(
				context.getString(R.string.format_yuan),mResponse.value));
		mContextTv.setText(mResponse.title);
		mCollectImage.setSelected(mResponse.fav_num != 0);
		// The label is visible only for a nonzero no_reservation.
		mLableImage.setVisibility(mResponse.no_reservation != 0 ? View.VISIBLE: View.GONE);
		imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onTrigger(mParentIndex, position);
				}
			}
		});
		// Records the latest page view on the container under the tag_first key before the view is
		// added.
		container.setTag(R.id.tag_first, convertView);
		container.addView(convertView);
		return convertView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the view returned by instantiateItem, so it can be cast and removed directly.
		View view = (View) object;
        container.removeView(view);
	}
}
