/*
 * Shows each city as a button labelled with its trimmed name; tapping it passes that CityInfo to
 * the CityPickListener.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenvelia.android.R;
import com.zenvelia.android.listener.CityPickListener;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class CityAdapter extends BaseListAdapter<CityInfo> {

	/**
	 * Read by CityClickListener at tap time; null makes taps do nothing.
	 */
	CityPickListener listener;

	public CityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_city, null);
			holder = new CityHolder(this);
			holder.button = (Button) convertView.findViewById(R.id.cityText);
			convertView.setTag(holder);
		}else{
			holder = (CityHolder) convertView.getTag();
		}
		CityInfo cityInfo = items.get(position);
		holder.button.setText(cityInfo.name.trim());
		// A new listener on each bind captures this row's city, so a recycled button reports the
		// city it currently shows.
		holder.button.setOnClickListener(new CityClickListener(this, cityInfo));
		
		return convertView;
	}
	
	public void setListener(CityPickListener listener) {
		this.listener = listener;
	}

}
