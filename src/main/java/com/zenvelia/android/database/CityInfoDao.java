/*
 * Read-only queries over the CITY_INFO table. Each method binds its filter as a query argument,
 * orders by CREATE_TIME, copies NAME, ID and isHot into CityInfo objects, and hands the cursor to
 * the inherited closeCursor in a finally block. findCityByName returns one city or null;
 * loadHotCities and loadAllCities return lists that are empty, not null, when nothing matches.
 */
package com.zenvelia.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

public final class CityInfoDao extends LocalDataStore {
    
    
    protected CityInfoDao() {
        super(null);
    }
    
    /**
     * Matches NAME exactly through a bound parameter; when several rows share a name, the one with
     * the earliest CREATE_TIME is returned, and with none the result is null.
     */
    public static CityInfo findCityByName(SQLiteDatabase db, String name) {
        
        CityInfo info = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "CITY_INFO"
                    + " WHERE NAME = ? " + " ORDER BY " + "CREATE_TIME");
            
            cs = db.rawQuery(sb.toString(), new String[] {name});
            
            if (cs.moveToNext()) {
                
                info = new CityInfo();
                info.name = cs.getString(cs.getColumnIndex("NAME"));
                info.id = cs.getInt(cs.getColumnIndex("ID"));
                info.hot = cs.getInt(cs.getColumnIndex("isHot"));
            }
        } finally {
            // Runs on every path, including a failed column lookup, so the cursor does not outlive
            // the call.
            closeCursor(cs);
        }
        
        return info;
    }
    
    public static List<CityInfo> loadHotCities(SQLiteDatabase db) {
        
        List<CityInfo> infos = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            infos = new ArrayList<CityInfo>();
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "CITY_INFO"
                    + " WHERE isHot = ? " + " ORDER BY " + "CREATE_TIME");
            
            // Only rows whose isHot compares equal to 1 are returned; rows holding 0 or any other
            // value are left out.
            cs = db.rawQuery(sb.toString(), new String[] {"1"});
            CityInfo info = null;
            
            while(cs.moveToNext()) {
                info = new CityInfo();
                info.name = cs.getString(cs.getColumnIndex("NAME"));
                info.id = cs.getInt(cs.getColumnIndex("ID"));
                // hot keeps the raw stored integer rather than a boolean.
                info.hot = cs.getInt(cs.getColumnIndex("isHot"));
                
                infos.add(info);
            }
            
        } finally {
            closeCursor(cs);
        }
        
        return infos;
    }
    
    public static List<CityInfo> loadAllCities(SQLiteDatabase db) {
        
        List<CityInfo> infos = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            infos = new ArrayList<CityInfo>();
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "CITY_INFO" + " ORDER BY " + "CREATE_TIME");
            
            // No selection arguments, so every row is returned, hot or not, oldest CREATE_TIME
            // first.
            cs = db.rawQuery(sb.toString(), null);
            CityInfo info = null;
            
            while(cs.moveToNext()) {
                info = new CityInfo();
                info.name = cs.getString(cs.getColumnIndex("NAME"));
                info.id = cs.getInt(cs.getColumnIndex("ID"));
                info.hot = cs.getInt(cs.getColumnIndex("isHot"));
                
                infos.add(info);
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            closeCursor(cs);
        }
        
        return infos;
    }
    
}
