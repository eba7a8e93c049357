/*
 * Caches per-city filter names in the filter_info table and rebuilds them into a FilterResponse. A
 * write replaces a city's rows with three groups, types 1, 2 and 3, each led by a "全部" row. A read
 * sorts the rows by insertion time and sends them back into the nearby, event and around lists.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.FilterResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterInfoDao extends Dao {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private FilterInfoDao(Context context) {
		super(context);
	}

	/**
	 * Builds the "全部" row for one type; it has the same columns as a name row, so getFilter
	 * returns it as an ordinary entry.
	 */
	private static ContentValues getAll(String cityid, int type) {

		ContentValues cv = new ContentValues();
		cv.put("city_id", cityid);
		cv.put("NAME", "全部");
		cv.put("filter_type", type);
		cv.put("CREATE_TIME", System.currentTimeMillis());
		return cv;
	}

	public static void addFilters(SQLiteDatabase db, String city_id,
			FilterResponse mResponse) {
		// A null response leaves the city's stored filters untouched; otherwise they are cleared
		// first, so repeated calls don't pile up duplicates.
		if (mResponse != null) {
			clearByCity(db, "filter_info", city_id);
			// Each group's "全部" row is inserted before its names, so its CREATE_TIME is never
			// later than theirs. Nearby ["A","B"] is therefore stored as "全部","A","B", and
			// ordering by time puts "全部" ahead of any name stamped in a later millisecond.
			db.insert("filter_info", null, getAll(city_id, 1));
			for (int i = 0, size = mResponse.nearby.size(); i < size; i++) {
				String name = mResponse.nearby.get(i);
				ContentValues cv = new ContentValues();
				cv.put("city_id", city_id);
				cv.put("NAME", name);
				cv.put("filter_type", 1);
				cv.put("CREATE_TIME", System.currentTimeMillis());
				db.insert("filter_info", null, cv);
			}
			db.insert("filter_info", null, getAll(city_id, 2));
			for (int i = 0, size = mResponse.event.size(); i < size; i++) {
				String name = mResponse.event.get(i);
				ContentValues cv = new ContentValues();
				cv.put("city_id", city_id);
				cv.put("NAME", name);
				cv.put("filter_type", 2);
				cv.put("CREATE_TIME", System.currentTimeMillis());
				db.insert("filter_info", null, cv);
			}
			db.insert("filter_info", null, getAll(city_id, 3));
			for (int i = 0, size = mResponse.around.size(); i < size; i++) {
				String name = mResponse.around.get(i);
				ContentValues cv = new ContentValues();
				cv.put("city_id", city_id);
				cv.put("NAME", name);
				cv.put("filter_type", 3);
				cv.put("CREATE_TIME", System.currentTimeMillis());
				db.insert("filter_info", null, cv);
			}

		}
	}

	/**
	 * Always returns a response, with three empty lists when the city has no rows. Rows whose type
	 * is not 1, 2 or 3 are skipped, and exceptions reach the caller after the cursor is closed.
	 */
	public static FilterResponse getFilter(SQLiteDatabase db, String city_id) {
		Cursor cursor = null;
		FilterResponse mResponse = new FilterResponse();
		try {
			List<String> nearby = new ArrayList<String>(); // type 1
			List<String> event = new ArrayList<String>(); // type 2
			List<String> around = new ArrayList<String>(); // type 3
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM filter_info where city_id = ? ORDER BY CREATE_TIME");
			cursor = db.rawQuery(buff.toString(), new String[] { city_id });

			while (cursor.moveToNext()) {
				int type = cursor.getInt(cursor.getColumnIndex("filter_type"));
				switch (type) {
				case 1:
					nearby.add(cursor.getString(cursor.getColumnIndex("NAME")));
					break;
				case 2:
					event.add(cursor.getString(cursor.getColumnIndex("NAME")));
					break;
				case 3:
					around.add(cursor.getString(cursor.getColumnIndex("NAME")));
					break;
				}
			}
			mResponse.nearby = nearby;
			mResponse.around = around;
			mResponse.event = event;
		} finally {
			closeCursor(cursor);
		}
		return mResponse;
	}

}
