/*
 * Handles the buy button of one source row. It records an event through the app service with two
 * fixed labels, then opens WebActivity with source.url and source.source. The Activity cast
 * depends on SourceAdapter2 being constructed from an Activity.
 */
package com.zenvelia.android.adapter;

import android.app.Activity;
import android.view.View;

import com.zenvelia.android.activity.WebActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.Source;

final class BuyClickListener implements View.OnClickListener {
	final SourceAdapter2 adapter;
	final Source source;

	BuyClickListener(SourceAdapter2 adapter, Source source) {
		this.adapter = adapter;
		this.source = source;
	}

	@Override
	public void onClick(View v) {
		App.getService().saveUserCity("详情页", "点击立即购买");
		WebActivity.openWebPage((Activity) adapter.context, source.source, source.url, source.source);
	}

}
