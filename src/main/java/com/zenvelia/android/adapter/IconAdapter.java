/*
 * Shows one icon per Integer item, mapping codes 1 to 5 to the food, traffic, view, weather and
 * shopping drawables.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint("InflateParams")
public final class IconAdapter extends BaseListAdapter<Integer> {

	public IconAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_travel_icon,null);
			holder = new IconHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.travel_icon);
			convertView.setTag(holder);
		}else{
			holder = (IconHolder) convertView.getTag();
		}
		// Unboxes the item, so a null entry throws NullPointerException. Values outside 1 to 5
		// leave the background unchanged; for example, a recycled view bound to code 0 keeps its
		// previous icon.
		switch (items.get(position)) {
		case 1:
			holder.icon.setBackgroundResource(R.drawable.ico_food);
			break;
		case 2:
			holder.icon.setBackgroundResource(R.drawable.ico_traffic);
			break;
		case 3:
			holder.icon.setBackgroundResource(R.drawable.ico_view);
			break;
		case 4:
			holder.icon.setBackgroundResource(R.drawable.ico_weather);
			break;
		case 5:
			holder.icon.setBackgroundResource(R.drawable.ico_shopping);
			break;

		default:
			break;
		}
		return convertView;
	}

}
