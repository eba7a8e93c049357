/*
 * Lists cities grouped by sort letter and routes clicks on a name to a CityPickListener. A letter
 * header appears only above the first city of each group. getView finds where a group starts
 * through positionForLetter, a linear scan over the whole list, so a group is contiguous only when
 * items are ordered by letter.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.listener.CityPickListener;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class CityAdapter2 extends BaseListAdapter<CityInfo> {
	/**
	 * Package-private so that CityClickListener2 can read it at click time; it is null until
	 * setListener is called.
	 */
	CityPickListener listener;

	public CityAdapter2(Context context) {
		super(context);
	}

	public void setListener(CityPickListener listener) {
		this.listener = listener;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityInfo city = items.get(position);
		CityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_city_item, null);
			holder = new CityViewHolder();
			holder.letterView = (TextView) convertView.findViewById(R.id.cityLabel);
			holder.letterContainer = (LinearLayout) convertView.findViewById(R.id.cityHeader);
			holder.nameView = (TextView) convertView.findViewById(R.id.city);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		// With sort letters A, A, B the scan returns 0, 0, 2, so rows 0 and 2 show headers. An
		// empty sortLetters string throws here.
		int section = positionForLetter(items.get(position).sortLetters.charAt(0));
		if (position == section) {
			holder.letterContainer.setVisibility(View.VISIBLE);
			holder.letterView.setText(city.sortLetters);
		} else {
			holder.letterContainer.setVisibility(View.GONE);
		}
		// A new listener on each bind ties the click to this row's current city, even after the
		// view is recycled.
		holder.nameView.setOnClickListener(new CityClickListener2(this, city));
		holder.nameView.setText(city.name);
		return convertView;
	}

	// Returns the first position whose sort letter matches, or -1
	public int positionForLetter(int position) {
		for (int i = 0; i < getCount(); i++) {
			if (items.get(i).sortLetters.toUpperCase().charAt(0) == position) {
				return i;
			}
		}
		return -1;
	}
}
