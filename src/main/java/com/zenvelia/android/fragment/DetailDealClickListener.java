/*
 * Handles taps on DetailItemFragment's related-deal list. It records the screen and action labels,
 * then opens DetailActivity with the fragment's venue id and the tapped item's detail ids.
 */
package com.zenvelia.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.activity.DetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.HomeDealResponse;

final class DetailDealClickListener implements AdapterView.OnItemClickListener {
	final DetailItemFragment fragment;

	DetailDealClickListener(DetailItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		App.getService().saveUserCity("详情页", "点击关联团购信息");
		//点击团购的信息
		HomeDealResponse homeDeal = (HomeDealResponse) parent
				.getItemAtPosition(position);
		// A null item at the tapped position opens nothing.
		if (homeDeal != null) {
			Bundle extras = new Bundle();
			// A detail with no venue sends an empty string rather than failing on venue.id.
			extras.putString("extra:tuan_detail",
					fragment.dealDetail.venue == null ? "" : fragment.dealDetail.venue.id);
			extras.putSerializable("extra_ids", homeDeal.getDetailIds());
			fragment.openActivity(DetailActivity.class, extras);
		}
	}
}
