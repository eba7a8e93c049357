/*
 * Lists hot cities as buttons, each labelled with the trimmed city name. A tap passes that row's
 * CityInfo to the listener set through setListener, if there is one.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.listener.OnCityTriggerListener;
import com.zenvelia.android.model.CityInfo;

public class HotCityAdapter extends BaseAbsAdapter<CityInfo> {
	
	/**
	 * Read at click time rather than at bind time, so a listener set after rows are bound still
	 * receives taps; while null, taps do nothing.
	 */
	private OnCityTriggerListener listener;
	
	public HotCityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.choose_city_header_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mCityBtn = (Button) convertView.findViewById(R.id.city_btn);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click handler below captures this row's city.
		final CityInfo city = mDataSource.get(position);
		// trim strips surrounding whitespace from the label; a null name would throw
		// NullPointerException.
		viewHolder.mCityBtn.setText(city.name.trim());
		viewHolder.mCityBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onTrigger(city);
				}
			}
		});
		return convertView;
	}
	/**
	 * Replaces any earlier listener; passing null turns the button taps off.
	 */
	public void setListener(OnCityTriggerListener listener){
		this.listener = listener;
	}
	
	private class  ViewHolder{
		private Button mCityBtn;
		
	}
}
