/*
 * Shows a row of property icons, one per integer code in the data list, and picks each icon's
 * background drawable from its code.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;

/**
 * InflateParams is suppressed because rows are inflated with a null parent.
 */
@SuppressLint("InflateParams")
public class HorizontalPropertyAdapter extends BaseAbsAdapter<Integer> {
	
	public HorizontalPropertyAdapter(Context context) {
		super(context);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.home_item_horizontal_property, null);
			viewHolder = new ViewHolder();
			viewHolder.mPropertyImage = (ImageView) convertView.findViewById(R.id.property_iv);
			// The holder is kept on the row so a recycled view skips the lookup.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// The stored Integer is unboxed here, so a null entry would throw NullPointerException.
		int status = mDataSource.get(position);
		// Codes 1 to 5 each pick one drawable. Any other code sets nothing, so a recycled view
		// keeps the background of its previous item.
		switch (status) {
		case 1:
			viewHolder.mPropertyImage.setBackgroundResource(R.drawable.customers_ic);
			break;
		case 2:
			viewHolder.mPropertyImage.setBackgroundResource(R.drawable.home_quan_ic);
			break;
		case 3:
			viewHolder.mPropertyImage.setBackgroundResource(R.drawable.home_ding_ic);
			break;
		case 4:
			viewHolder.mPropertyImage.setBackgroundResource(R.drawable.home_wai_ic);
			break;
		case 5:
			viewHolder.mPropertyImage.setBackgroundResource(R.drawable.home_pai_ic);
			break;

		}
		return convertView;
	}
	private class ViewHolder{
		private ImageView mPropertyImage;
	}
}
