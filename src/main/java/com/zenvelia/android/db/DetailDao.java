/*
 * Caches detail JSON per item id and type in DETAIL_INFO, returns the newest copy on lookup and
 * purges copies older than 180 days.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.DetailDbBean;

public class DetailDao extends Dao {

	private DetailDao(Context context) {
		super(context);
	}

	// 180天，单位为秒
	private static final long INVALID_TIME = 180 * 24 * 60 * 60;

	/**
	 * 删除全部详情数据
	 * 
	 * @param db
	 */
	public static void deleteAll(SQLiteDatabase db) {
		db.delete("DETAIL_INFO", null, null);
	}

	/**
	 * 插入详情数据
	 * 
	 * @param db
	 * @param mResponse
	 */
	public static void replaceData(SQLiteDatabase db, DetailDbBean mResponse) {
		// Despite its name this only inserts, so older rows for the same id and type stay until
		// cleared, and getDetail picks the newest. A null bean inserts nothing.
		ContentValues cv = new ContentValues();
		// 详情信息
		if (mResponse != null) {
			cv.put("item_json", mResponse.item_json);
			cv.put("type", mResponse.type);
			cv.put("ID", mResponse.id);
			cv.put("CREATE_TIME", System.currentTimeMillis());
			db.insert("DETAIL_INFO", null, cv);
		}

	}

	public static DetailDbBean getDetail(SQLiteDatabase db, String id, int type) {
		Cursor cursor = null;
		DetailDbBean mHomeDbBean = null;
		try {
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM DETAIL_INFO where ID = ? and type = ? ORDER BY CREATE_TIME");
			cursor = db.rawQuery(buff.toString(), new String[] { id,
					String.valueOf(type) });

			// 按创建时间升序遍历，保留最后一条
			while (cursor.moveToNext()) {
				mHomeDbBean = new DetailDbBean();
				mHomeDbBean.item_json = cursor.getString(cursor
						.getColumnIndex("item_json"));
				mHomeDbBean.type = cursor.getInt(cursor
						.getColumnIndex("type"));
				mHomeDbBean.id = cursor.getString(cursor.getColumnIndex("ID"));
			}
			// Null when no row matches the id and type.
			return mHomeDbBean;
		} finally {
			closeCursor(cursor);
		}
	}

	/**
	 * 清理无效数据
	 * 
	 * @param db
	 */
	public static void clearInvalidData(SQLiteDatabase db) {
		// INVALID_TIME is in seconds, so it is multiplied by 1000 to match the millisecond
		// CREATE_TIME. 180 days is 15,552,000 seconds, so 15,552,000,000 ms are subtracted from
		// now.
		db.delete("DETAIL_INFO", "CREATE_TIME  < "
				+ (System.currentTimeMillis() - INVALID_TIME * 1000), null);
	}

}
