/*
 * Sends sync and logging requests: data changes for a city since a time, a batch of favorite
 * changes encoded as a JSON array, a batch of analysis log entries, and single deal, article or
 * venue favorite actions stamped with the current time. The batch methods build their JSON before
 * sending, and an exception while building skips the request with only a stack trace printed.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.Analysis;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.android.model.FavoriteInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步相关API
 */
public final class SyncApi extends BaseApi {

	/**
	 * 同步数据
	 * 
	 * @param cityId 城市ID
	 * @param time 最后更新时间
	 */
	public final void syncData(String cityId, long time) {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("city", cityId));
		params.add(new BasicNameValuePair("last_time", String.valueOf(time)));
		sendRequest("/api/data_sync", DataSync.class, params);
	}
	
	/**
	 * 同步收藏夹数据
	 * 
	 * @param uid 用户ID
	 * @param favList 收藏夹数据
	 * @param time 最后更新时间
	 */
	public final void syncFavorites(String uid, List<FavoriteInfo> favList, String time) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("time", time));
		
		try {
			int count = favList.size();
			
			final JSONArray array = new JSONArray();
			for (int i = 0; i < count; i++) {
				final JSONObject object = new JSONObject();
				
				FavoriteInfo info = favList.get(i);
				String type = "";
				String act = "";
				
				// 数据类型转换
				switch (info.type) {
					case 1: {
						
						type = "venue";
						act = "add";
						break;
					}
					case 2: {
						
						type = "venue";
						act = "del";
						break;
					}
					case 3: {
						
						type = "deal";
						act = "add";
						break;
					}
					case 4: {
						
						type = "deal";
						act = "del";
						break;
					}
					case 7: {
						
						type = "article";
						act = "add";
						break;
					}
					case 8: {
						
						type = "article";
						act = "del";
						break;
					}
				}
				
				object.put("act", act);
				// The server key is 'holderType'; e.g. type 3 gives act 'add' and holderType
				// 'deal' beside the target id.
				object.put("holderType", type);
				object.put("id", info.target_id);
				array.put(object);
			}
			
			String data = String.valueOf(array);
			params.add(new BasicNameValuePair("data", data));
			
			sendRequest("/api/fav_data_sync", FavSyncResponse.class, params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 上传操作日志
	 * 
	 * @param list 日志数据
	 */
	public final void uploadAnalysis(List<Analysis> list) {
		
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", AppPrefs.getInstance().getUserId()));
		params.add(new BasicNameValuePair("device_id", getAndroidId()));
		
		// size() is called outside the try, so a null list throws to the caller, unlike
		// syncFavorites.
		int size = list.size();
		
		try {
			final JSONArray array = new JSONArray();
			for (int i = 0; i < size; i++) {
				final JSONObject object = new JSONObject();
				
				Analysis info = list.get(i);
				
				object.put("page", info.page);
				object.put("event", info.event);
				object.put("time", info.time);
				object.put("lng", info.lng);
				object.put("lat", info.lat);
				
				array.put(object);
			}
			
			String data = String.valueOf(array);
			params.add(new BasicNameValuePair("data", data));
			
			// No result class is given, so a reply with status 1 is still unwrapped and one
			// without status counts as success.
			sendRequest("/api/log", null, params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void syncDealFav(String act, String uid, String id) {
		// GET with the current epoch milliseconds as time; act, uid and id go in as given.
		sendRequestWithParams("/api/deal_fav?act={act}&uid={uid}&id={id}&time={time}", null, act, uid, id, System.currentTimeMillis());
	}
	
	public final void syncArticleFav(String act, String uid, String id) {
		sendRequestWithParams("/api/article_fav?act={act}&uid={uid}&id={id}&time={time}", null, act, uid, id, System.currentTimeMillis());
	}
	
	public final void syncVenueFav(String act, String uid, String id) {
		sendRequestWithParams("/api/venue_fav?act={act}&uid={uid}&id={id}&time={time}", null, act, uid, id, System.currentTimeMillis());
	}
}
