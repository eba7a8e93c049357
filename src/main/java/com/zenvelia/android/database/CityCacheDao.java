/*
 * Keeps a cached location row per city in CITY_CACHE_LIST and marks the current city with
 * is_selected. saveCityCache calls deleteByCity for the city, clears is_selected on every row,
 * then inserts the new row flagged 1, so the city saved last is the only selected one.
 * loadCityCache returns the first row for a city id as a CityCache, or null when there is none.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.CityCache;

public final class CityCacheDao extends LocalDataStore {
    
    protected CityCacheDao() {
        super(null);
    }
    
    public static void saveCityCache(SQLiteDatabase db, CityCache cache) {
        
        if (cache == null) {
            return;
        }
        
        deleteByCity(db, "CITY_CACHE_LIST", cache.city_id);
        
        ContentValues cv0 = new ContentValues();
        cv0.put("is_selected", 0);
        // Must come before the insert: a null where clause updates every row, so running it
        // afterwards would clear the new row's flag as well.
        db.update("CITY_CACHE_LIST", cv0, null, null);
        
        ContentValues cv = new ContentValues();
        cv.put("city_id", cache.city_id);
        cv.put("city_name", cache.city_name);
        cv.put("is_selected", 1);
        cv.put("latitude", cache.latitude);
        cv.put("longitude", cache.longitude);
        cv.put("time", cache.time);
        cv.put("CREATE_TIME", System.currentTimeMillis());
        db.insert("CITY_CACHE_LIST", null, cv);
    }
    
    public static CityCache loadCityCache(SQLiteDatabase db, String city_id) {
        
        CityCache info = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "CITY_CACHE_LIST" 
                    + " WHERE city_id = ?  ");
            cs = db.rawQuery(sb.toString(), new String[] {city_id});
            
            // Only the first matching row is read; with no match the method returns null.
            if (cs.moveToNext()) {
                
                info = new CityCache();
                
                info.city_id = cs.getString(cs.getColumnIndex("city_id"));
                info.city_name = cs.getString(cs.getColumnIndex("city_name"));
                // Any nonzero stored value maps to true.
                info.isSelected = cs.getInt(cs.getColumnIndex("is_selected")) != 0;
                info.latitude = cs.getString(cs.getColumnIndex("latitude"));
                info.longitude = cs.getString(cs.getColumnIndex("longitude"));
                info.time = cs.getLong(cs.getColumnIndex("time"));
                info.create_time = cs.getLong(cs.getColumnIndex("CREATE_TIME"));
            }
        } finally {
            closeCursor(cs);
        }
        
        return info;
    }
    
}
