/*
 * Shop detail payload that exposes its id, type and stored item JSON through ItemDetail, and can
 * serialize itself to JSON with item_json left out of the result.
 */
package com.zenvelia.android.model;

import android.text.TextUtils;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.library.utils.JsonUtils;

import java.util.List;

public class ShopDetailResponse implements ItemDetail {
	private static final long serialVersionUID = 522714815297702261L;
	public String id;
	public int type;
	public Detail venue;
	public List<ServiceBean> service_list;
	public List<HomeDealResponse> deal_list;
	public List<HomeDealResponse> voucher_list;
	
	public String item_json;
	@Override
	public String getTargetId() {
		return id;
	}
	@Override
	public int getType() {
		return type;
	}
	@Override
	public String getItemJson() {
		return item_json;
	}
	@Override
	public String getDetailJson() {
		// item_json is blanked only for the toJson call and put back right after; a null value
		// comes back as an empty string.
		String temp = "";
		if(!TextUtils.isEmpty(item_json)){
			temp = item_json; 
		}
		item_json = "";
		String json = JsonUtils.toJson(this);
		item_json = temp;
		return json;
	}
}
