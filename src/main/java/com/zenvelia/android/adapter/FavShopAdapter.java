/*
 * Binds favorite shops to list rows with name, address and distance. The constructor reads the
 * saved latitude and longitude strings once into floats. An empty string leaves the value at 0,
 * which getView treats as no known location. On its first bind, each item's JSON is parsed into a
 * HomeResponse and cached on the item. A distance is then shown either from the shop's own value
 * or from one computed against the saved location, and getDistance formats it in meters or
 * kilometers.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.bratetra.library.utils.GsonUtils;
import com.zenvelia.android.R;
import com.zenvelia.android.db.DaoSharedPreferences;
import com.zenvelia.android.listener.OnTriggerListener;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.HomeResponse;
import com.zenvelia.android.util.Utils;

public class FavShopAdapter extends BaseAbsAdapter<FavoriteInfo> {

	private OnTriggerListener listener;

	/**
	 * Saved user latitude, read once at construction; 0 means none was saved.
	 */
	private float lat;

	private float lng;

	public FavShopAdapter(Context context) {
		super(context);
		String latitude = DaoSharedPreferences.getInstance().getLatitude();
		String longitude = DaoSharedPreferences.getInstance().getLongitude();
		// A non-empty value that is not a number makes Float.parseFloat throw a
		// NumberFormatException out of the constructor.
		if (!TextUtils.isEmpty(latitude)) {
			lat = Float.parseFloat(latitude);
		}
		if (!TextUtils.isEmpty(longitude)) {
			lng = Float.parseFloat(longitude);
		}
	}

	private class ViewHolder {
		private TextView mNameTv;
		private TextView mAddressTv;
		private TextView mDistanceTv;
		private ImageButton mFavImage;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.me_fav_shop_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mNameTv = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.mAddressTv = (TextView) convertView.findViewById(R.id.address_tv);
			viewHolder.mDistanceTv = (TextView) convertView.findViewById(R.id.distance_tv);
			viewHolder.mFavImage = (ImageButton) convertView.findViewById(R.id.collect_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The shop JSON is parsed once per item, and later binds reuse the cached HomeResponse.
		FavoriteInfo mResponse = mDataSource.get(position);
		if (mResponse.mShopResponse == null) {
			mResponse.mShopResponse = GsonUtils.parse(mResponse.item_json, HomeResponse.class);
			mDataSource.set(position, mResponse);
		}
		viewHolder.mNameTv.setText(mResponse.mShopResponse.name);
		viewHolder.mAddressTv.setText(String.format(mContext.getString(R.string.format_address), mResponse.mShopResponse.address));

		// 显示距离
		if (mResponse.mShopResponse.distance == 0.0f) {
			// A shop distance of exactly 0 counts as not supplied. It is computed locally only
			// under city model 2, with both saved coordinates nonzero and both shop coordinates
			// present. Otherwise the text is cleared so a recycled row keeps no old distance.
			// Utils.getDistance takes longitude before latitude for both points.
			if (DaoSharedPreferences.getInstance().getCityModel() == 2 && lat != 0.0f && lng != 0.0f && !TextUtils.isEmpty(mResponse.mShopResponse.lng) && !TextUtils.isEmpty(mResponse.mShopResponse.lat)) {
				viewHolder.mDistanceTv.setText(getDistance(Utils.getDistance(lng, lat, Double.parseDouble(mResponse.mShopResponse.lng), Double.parseDouble(mResponse.mShopResponse.lat))));
			} else {
				viewHolder.mDistanceTv.setText("");
			}
		} else {
			viewHolder.mDistanceTv.setText(getDistance(mResponse.mShopResponse.distance));
		}

		// Replaced on every bind so the captured position matches the current item.
		viewHolder.mFavImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTrigger(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Values under 1000 use the meter format with the raw number; larger ones are divided by 1000
	 * and use the kilometer format. For example, 850.0 gives "850.0" in the meter format and
	 * 2500.0 gives "2.5" in the kilometer format.
	 */
	private String getDistance(double distance) {
		return String.format((distance < 1000 ? getString(R.string.format_distance_meter) : getString(R.string.format_distance_km)), (distance < 1000 ? String.valueOf(distance) : String.valueOf(distance / 1000)));
	}

	public void setListener(OnTriggerListener l) {
		this.listener = l;
	}

}
