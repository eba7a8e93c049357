/*
 * Reacts to connectivity-change broadcasts when NetworkUtil reports type code 3. It reloads the
 * current city through a CityManager if the cached city data is missing or over a day old, then
 * asks AnalysisSyncManager to sync. Both managers are built on first need and kept for this
 * receiver instance.
 */
package com.zenvelia.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.AnalysisSyncManager;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.library.utils.NetworkUtil;

public class NetworkChangeRevicer extends BroadcastReceiver {

	private CityManager cityManager;
	private AnalysisSyncManager analysisSyncManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			final NetworkUtil.NetType net = NetworkUtil.getNetType(context);
			if (net != null) {
				if (3 == net.code) {
					// Set up once for background use, with no error dialog, no location lookup and
					// no cache.
					if (cityManager == null) {
						cityManager = new CityManager(context);
						cityManager.disableErrorDialog();
						cityManager.setNeedLocation(false);
						cityManager.disableCache();
					}
					
					final CityCache cache = App.getService()
							.loadCityCache(AppPrefs.getInstance().getCurrentCityId());
					// 如果缓存时间超过1天，就重新获取
					boolean needWeather = false;
					// 24 * 60 * 60 * 1000 is 86,400,000 ms, so data cached at time T is fetched
					// again by any broadcast after T plus one day.
					if (cache != null && System.currentTimeMillis() > cache.create_time + 24 * 60 * 60 * 1000) {
						needWeather = true;
					}
					// 如果还没有缓存，就重新获取
					if (cache == null) {
						needWeather = true;
					}
					if (needWeather) {
						cityManager.loadCurrentCity();
					}
					
					if (analysisSyncManager == null) {
						analysisSyncManager = new AnalysisSyncManager();
					}
					
					analysisSyncManager.syncAnalysis();
				}
			}
		}
	}

}
