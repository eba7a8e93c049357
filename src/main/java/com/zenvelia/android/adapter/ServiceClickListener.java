/*
 * On a tap, sends a fixed pair of strings to App.getService().saveUserCity, then calls
 * WebActivity.openWebPageWithSource with the bean's type, url and source. The adapter's context is
 * cast to Activity for this call, so the adapter must be built from an Activity.
 */
package com.zenvelia.android.adapter;

import android.app.Activity;
import android.view.View;

import com.zenvelia.android.activity.WebActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.ServiceBean;

final class ServiceClickListener implements View.OnClickListener {
	
	final ServiceAdapter adapter;
	final ServiceBean bean;

	ServiceClickListener(ServiceAdapter adapter, ServiceBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		App.getService().saveUserCity("详情页", "点击特色服务");
		WebActivity.openWebPageWithSource((Activity) adapter.context, bean.type, bean.url, bean.source);
	}
}
