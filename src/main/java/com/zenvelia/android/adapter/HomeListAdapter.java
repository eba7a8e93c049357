package com.zenvelia.android.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.OnHomeTriggerListener;
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.HomeResponse;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.CollectionUtils;

/**
 * Rows of the old home list (HomeFragment): a venue, its deals one page each
 * (HomeBannerPageAdapter1) and its first event. adapter.HomeAdapter is another class (the private
 * life list), so this one has its own name.
 */
public class HomeListAdapter extends BaseListAdapter<HomeResponse> {

	private OnHomeTriggerListener listener;

	private String uid;

	public HomeListAdapter(Context context) {
		super(context);
		uid = AppPrefs.getInstance().getUserId();
	}

	public void setListener(OnHomeTriggerListener listener) {
		this.listener = listener;
	}

	/**
	 * The event favourite icons follow this user.
	 */
	public void changeUserId(String uid) {
		this.uid = uid;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_list_item, parent, false);
			holder = new Holder();
			holder.name = (TextView) convertView.findViewById(R.id.home_name_tv);
			holder.address = (TextView) convertView.findViewById(R.id.home_address_tv);
			holder.score = (TextView) convertView.findViewById(R.id.home_score_tv);
			holder.deals = (ViewPager) convertView.findViewById(R.id.home_deal_pager);
			holder.event = convertView.findViewById(R.id.home_event_ll);
			holder.eventTitle = (TextView) convertView.findViewById(R.id.home_event_title_tv);
			holder.eventCollect = (ImageView) convertView.findViewById(R.id.home_event_collect_iv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		HomeResponse response = items.get(position);
		holder.name.setText(response.name);
		holder.address.setText(response.address);
		holder.score.setText(String.format(getString2(R.string.format_score), String.valueOf(response.score)));
		if (CollectionUtils.isEmpty(response.deal_list)) {
			holder.deals.setVisibility(View.GONE);
		} else {
			holder.deals.setVisibility(View.VISIBLE);
			holder.deals.setAdapter(new HomeBannerPageAdapter1(context, listener, position, response.deal_list));
		}
		if (CollectionUtils.isEmpty(response.event_list)) {
			holder.event.setVisibility(View.GONE);
		} else {
			EventResponse event = response.event_list.get(0);
			holder.event.setVisibility(View.VISIBLE);
			holder.eventTitle.setText(event.title);
			holder.eventCollect.setSelected(App.containsItem(uid, event.id, 2));
			holder.event.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onEvent(position);
					}
				}
			});
			holder.eventCollect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onEventCollect(position);
					}
				}
			});
		}
		return convertView;
	}

	private static final class Holder {
		TextView name;
		TextView address;
		TextView score;
		ViewPager deals;
		View event;
		TextView eventTitle;
		ImageView eventCollect;
	}
}
