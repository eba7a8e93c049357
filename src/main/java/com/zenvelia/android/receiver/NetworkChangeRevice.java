/*
 * Refreshes cached data when connectivity changes. On a CONNECTIVITY_ACTION broadcast whose
 * network type value is 3, it reloads the current city if that city's cache entry is missing or
 * older than a day, then runs an analysis sync. A CityManager is built on first use and kept in a
 * field for later broadcasts to this instance.
 */
package com.zenvelia.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.AnalysisSyncManager;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.library.utils.NetworkUtil;
import com.zenvelia.library.utils.NetworkUtil.NetType;

public class NetworkChangeRevice extends BroadcastReceiver{

	private CityManager cityLoader;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
			NetType type = NetworkUtil.getNetworkType(context);
			if(type != null && 3 == type.value){
				// 更新同步信息
				if(cityLoader == null){
					// Configured once, with error dialogs, location lookup and its cache turned
					// off before any load.
					cityLoader = new CityManager(context);
					cityLoader.disableErrorDialog();
					cityLoader.setNeedLocation(false);
					cityLoader.disableCache();
				}

				CityCache c = App.getService().getCityCache(AppPrefs.getInstance().getCurrentCityId());
				// 24*60*60*1000 is one day in milliseconds; a cache made 25 hours ago is reloaded,
				// and one made 23 hours ago is left alone.
				if(c != null && System.currentTimeMillis() > c.create_time + (24*60*60*1000)){
					cityLoader.loadCurrentCity();
				}
				if(c == null){
					cityLoader.loadCurrentCity();
				}
				
				AnalysisSyncManager analysis = new AnalysisSyncManager();
				analysis.syncAnalysis();
			}
		}
	}
}
