/*
 * Shows deal cards in a strip that seems to have no end. The adapter reports Integer.MAX_VALUE
 * items and folds every position back onto the deal list by modulo. Each getView reuses a cached
 * ViewHolder and fills the image, prices, title, favourite state and label from the wrapped deal.
 * It then attaches click handlers that pass the parent index and raw position to an
 * OnHomeTriggerListener. An optional BannerChangeListener receives the wrapped index on every
 * bind.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.bratetra.library.utils.ToastUtil;
import com.zenvelia.android.R;
import com.zenvelia.android.listener.BannerChangeListener;
import com.zenvelia.android.listener.OnHomeTriggerListener;
import com.zenvelia.android.model.HomeDealResponse;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class HomeBannerPageAdapter extends BaseAbsAdapter<HomeDealResponse> {

	private OnHomeTriggerListener mListener;
	private Context context;
	/**
	 * Passed unchanged as the first argument of both OnHomeTriggerListener callbacks; the
	 * constructor always replaces the -1 default.
	 */
	private int mParentIndex = -1;
	/**
	 * Stays null until setChangeListener is called; while null, getView skips the update callback.
	 */
	private BannerChangeListener mBannerChangeListener;

	public HomeBannerPageAdapter(Context context, OnHomeTriggerListener listener, int parentIndex) {
		super(context);
		this.context = context;
		mListener = listener;
		mParentIndex = parentIndex;
	}

	@Override
	public int getCount() {
		// Reporting the largest int makes the hosting view treat the list as practically endless;
		// getItem and getView fold real positions back with modulo.
		return Integer.MAX_VALUE;
	}
	
	public void setChangeListener(BannerChangeListener l) {
		mBannerChangeListener = l;
	}
	
	@Override
	public HomeDealResponse getItem(int position) {
		// Wraps any position into the list, e.g. with 3 deals position 7 gives 7 % 3 = 1; the list
		// must hold at least one deal, or the modulo throws ArithmeticException.
		return mDataSource.get(position % mDataSource.size());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.home_viewpager_item, null);
			viewHolder = new ViewHolder();
			viewHolder.imageview = (ImageView) convertView
					.findViewById(R.id.imageView);
			viewHolder.mCollectImage = (ImageView) convertView
					.findViewById(R.id.collect_iv);
			viewHolder.mMinPriceTv = (TextView) convertView
					.findViewById(R.id.min_price_tv);
			viewHolder.mMaxPriceTv = (TextView) convertView
					.findViewById(R.id.max_price_tv);
			viewHolder.mContextTv = (TextView) convertView
					.findViewById(R.id.content_tv);
			viewHolder.mPropertyImage = (ImageView) convertView
					.findViewById(R.id.propertyz_iv);
			viewHolder.mLableImage = (ImageView) convertView
					.findViewById(R.id.label_iv);
			// Storing the holder on the row lets a recycled convertView skip the findViewById
			// lookups in the else branch.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (mBannerChangeListener != null) {
			// Fires on every bind, fresh or recycled, and passes the wrapped index rather than the
			// raw position.
			mBannerChangeListener.onBannerUpdate(position % mDataSource.size());
		}
		HomeDealResponse mResponse = mDataSource.get(position % mDataSource.size());
		ImageLoader.getInstance().displayImage(mResponse.pic,
				viewHolder.imageview);
		viewHolder.mMinPriceTv.setText(mResponse.price);
		viewHolder.mMaxPriceTv.setText(String.format(
				context.getString(R.string.format_yuan),mResponse.value));
		// Any nonzero favourite count shows the collect icon in its selected state.
		viewHolder.mCollectImage.setSelected(mResponse.fav_num != 0);
		viewHolder.mContextTv.setText(mResponse.title);
		// The label appears only when no_reservation is nonzero.
		viewHolder.mLableImage.setVisibility(mResponse.no_reservation == 0 ? View.GONE : View.VISIBLE);
		// 点击查看
		viewHolder.imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Sends the raw, unwrapped position, so a receiver that needs the deal must
					// apply the same modulo.
					mListener.onTrigger(mParentIndex, position);
				}
				ToastUtil.show(context, "点击");
			}
		});
		final ImageView view = viewHolder.imageview;
		// 收藏切换
		viewHolder.mCollectImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Also sends the raw position, as the image click does.
					mListener.onChangeCollect(mParentIndex, position);
				}
				ToastUtil.show(mContext, "收藏了");
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private ImageView imageview;
		private TextView mMinPriceTv;
		private TextView mMaxPriceTv;
		private TextView mContextTv;
		private ImageView mCollectImage;
		private ImageView mPropertyImage;
		private ImageView mLableImage;
	}

}
