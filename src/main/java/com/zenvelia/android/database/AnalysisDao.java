/*
 * Reads every row of the Behavior_Analysis_info table into Analysis objects, newest CREATE_TIME
 * first. The static loadAnalysis runs one raw query, copies page, event, time, position and uid
 * from each cursor row, and hands the cursor to the inherited closeCursor when done.
 */
package com.zenvelia.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.Analysis;

import java.util.ArrayList;
import java.util.List;

public final class AnalysisDao extends LocalDataStore {
	
	protected AnalysisDao() {
		super(null);
	}
	
	public static List<Analysis> loadAnalysis(SQLiteDatabase db) {
		
		List<Analysis> infos = null;
		
		StringBuffer sb = null;
		Cursor cs = null;
		
		try {
			infos = new ArrayList<Analysis>();
			sb = new StringBuffer();

			sb.append(" SELECT * FROM "
				    + "Behavior_Analysis_info" 
				    + " ORDER BY " + "CREATE_TIME" + " DESC ");
			cs = db.rawQuery(sb.toString(), null);
			Analysis info = null;
			
			// An empty table skips the loop and returns an empty list, not null.
			while(cs.moveToNext()) {
				
				info = new Analysis();
				info.page = cs.getString(cs.getColumnIndex("page"));
				info.event = cs.getString(cs.getColumnIndex("evente"));
				info.time = cs.getLong(cs.getColumnIndex("CREATE_TIME"));
				info.lat = cs.getString(cs.getColumnIndex("lat"));
				info.lng = cs.getString(cs.getColumnIndex("lng"));
				info.uid = cs.getString(cs.getColumnIndex("uid"));
				
				infos.add(info);
			}
		} finally {
			// Runs even when a column lookup or read throws, so the cursor is released before the
			// exception leaves the method.
			closeCursor(cs);
		}
		
		return infos;
	}
	
}
