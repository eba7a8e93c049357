/*
 * Stores and reads the city list in the CITY_INFO table through static methods that each take an
 * open SQLiteDatabase from the caller. batchReplaceCity wipes the table and inserts the new list.
 * The three readers return rows ordered by CREATE_TIME, mapping the NAME, ID and isHot columns
 * onto CityInfo fields.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratetra.library.utils.CollectionUtil;
import com.zenvelia.android.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityListDao extends Dao {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private CityListDao(Context context) {
		super(context);
	}

	public static void batchReplaceCity(SQLiteDatabase db,
			List<CityInfo> city_list) {
		// An empty list, as judged by CollectionUtil.isEmpty, leaves the existing rows in place.
		// Otherwise every old row is deleted first, so the table ends up holding exactly the given
		// cities.
		if (!CollectionUtil.isEmpty(city_list)) {
			clear(db);
			int size = city_list.size();
			for (int i = 0; i < size; i++) {
				ContentValues cv = new ContentValues();
				CityInfo mCityInfo = city_list.get(i);

				cv.put("NAME", mCityInfo.name);
				cv.put("ID", mCityInfo.id);
				// Each row gets its own insertion time in milliseconds, so rows keep list order
				// when sorted by CREATE_TIME, though rows inserted within the same millisecond
				// share a value.
				cv.put("CREATE_TIME", System.currentTimeMillis());
				cv.put("isHot", mCityInfo.hot);

				db.insert("CITY_INFO", null, cv);
			}
		}
	}

	public static CityInfo getCityByName(SQLiteDatabase db, String name) {
		Cursor cursor = null;
		CityInfo mCityInfo = null;
		try {
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM CITY_INFO WHERE NAME = ?  ORDER BY CREATE_TIME");
			cursor = db.rawQuery(buff.toString(), new String[] { name });

			// The break stops after the first row, so with duplicate names the earliest-inserted
			// match wins; no match returns null.
			while (cursor.moveToNext()) {
				mCityInfo = new CityInfo();
				mCityInfo.name = cursor
						.getString(cursor.getColumnIndex("NAME"));
				mCityInfo.id = cursor.getInt(cursor.getColumnIndex("ID"));
				mCityInfo.hot = cursor.getInt(cursor.getColumnIndex("isHot"));
				break;
			}
			return mCityInfo;
		} finally {
			closeCursor(cursor);
		}
	}

	public static List<CityInfo> getHotCityList(SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			List<CityInfo> homeList = new ArrayList<CityInfo>();
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM CITY_INFO WHERE isHot = ?  ORDER BY CREATE_TIME");
			// Hot cities are those stored with isHot equal to 1; the value is bound as the string
			// "1".
			cursor = db.rawQuery(buff.toString(),
					new String[] { String.valueOf(1) });

			while (cursor.moveToNext()) {
				CityInfo bean = new CityInfo();
				bean.name = cursor.getString(cursor.getColumnIndex("NAME"));
				bean.id = cursor.getInt(cursor.getColumnIndex("ID"));
				bean.hot = cursor.getInt(cursor.getColumnIndex("isHot"));
				homeList.add(bean);
			}
			return homeList;
		} finally {
			closeCursor(cursor);
		}

	}

	public static List<CityInfo> getList(SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			List<CityInfo> homeList = new ArrayList<CityInfo>();
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM CITY_INFO ORDER BY CREATE_TIME");
			cursor = db.rawQuery(buff.toString(), null);

			while (cursor.moveToNext()) {
				CityInfo bean = new CityInfo();
				bean.name = cursor.getString(cursor.getColumnIndex("NAME"));
				bean.id = cursor.getInt(cursor.getColumnIndex("ID"));
				bean.hot = cursor.getInt(cursor.getColumnIndex("isHot"));
				homeList.add(bean);
			}
			return homeList;
		} finally {
			closeCursor(cursor);
		}

	}

	public static void clear(SQLiteDatabase db) {
		db.delete("CITY_INFO", null, null);
	}

}
