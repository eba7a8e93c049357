/*
 * Lists ServiceBean entries as a button labelled with the type plus a source text, alternating
 * pink and blue button styles by position. Each button tap opens the bean's page through a
 * ServiceClickListener built for that bean.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.ServiceBean;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint("InflateParams")
public final class ServiceAdapter extends BaseListAdapter<ServiceBean> {

	public ServiceAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ServiceHolder serviceHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_sevices_item, null);
			serviceHolder = new ServiceHolder(this);
			serviceHolder.typeButton = (Button) convertView.findViewById(R.id.service_tag);
			serviceHolder.sourceText = (TextView) convertView.findViewById(R.id.source);
			convertView.setTag(serviceHolder);
		} else {
			serviceHolder = (ServiceHolder) convertView.getTag();
		}
		final ServiceBean item = items.get(position);
		// Replaced on every bind, so a recycled row's button acts on the bean now shown rather
		// than the one the row was built for.
		serviceHolder.typeButton.setOnClickListener(new ServiceClickListener(this, item));
		serviceHolder.typeButton.setText(item.type);
		serviceHolder.sourceText.setText(item.source);
		// Odd positions are pink and even ones blue, so rows 0, 1, 2 are blue, pink, blue. Both
		// branches set the background and the text colour, so a recycled row never keeps the other
		// style.
		if (position % 2 == 1) {
			serviceHolder.typeButton.setBackgroundResource(R.drawable.bg_menu_button_pink);
			serviceHolder.typeButton.setTextColor(context.getResources().getColorStateList(R.color.pink_title_color));
		} else {
			serviceHolder.typeButton.setBackgroundResource(R.drawable.bg_menu_button_blue);
			serviceHolder.typeButton.setTextColor(context.getResources().getColorStateList(R.color.blue_title_color));
		}
		return convertView;
	}

}
