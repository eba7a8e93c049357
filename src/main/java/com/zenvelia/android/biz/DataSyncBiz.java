/*
 * Starts incremental data synchronisation for a city.
 */
package com.zenvelia.android.biz;

import com.zenvelia.android.model.DataSync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DataSyncBiz extends HttpBiz {

	
	public void getCityList(){
		
	}
	
	/**
	 * Posts city and last_time as form pairs to the sync path, and asks for the response to be
	 * parsed as DataSync.
	 */
	public void startDataSync(String cityId,String last_time){
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("city", cityId));
        nameValuePairs.add(new BasicNameValuePair("last_time", last_time));
		doPost(HttpConstants.API_DATA_SYNC, DataSync.class, nameValuePairs);
	}
}
