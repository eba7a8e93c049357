/*
 * On a buy tap, sends a fixed pair of strings to App.getService().saveUserCity, then calls
 * WebActivity.openWebPage with the source name, the url and the source name again. The adapter's
 * context is cast to Activity for this call.
 */
package com.zenvelia.android.adapter;

import android.app.Activity;
import android.view.View;

import com.zenvelia.android.activity.WebActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.Source;

final class SourceClickListener implements View.OnClickListener {
	
	final SourceAdapter adapter;
	final Source source;

	SourceClickListener(SourceAdapter adapter, Source source) {
		this.adapter = adapter;
		this.source = source;
	}

	@Override
	public final void onClick(View v) {
		App.getService().saveUserCity("详情页", "点击立即购买");
		WebActivity.openWebPage((Activity) adapter.context, source.source, source.url, source.source);
	}
	
}
