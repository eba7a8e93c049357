/*
 * Records favorites in favorite_operation, keyed by target id, user id and collect type.
 * toggleFavorite asks isFavorite whether a matching row exists, then deletes the matching rows or
 * inserts one stamped with the current time. loadFavorites lists a user's rows newest first, and
 * clearFavorites deletes all of them. Each public method first stores its db argument in the
 * static database2; most then run their queries through that field.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteDao extends LocalDataStore {
    
    /**
     * Static state shared by all callers; each public method overwrites it with its own db
     * argument before use.
     */
    private static SQLiteDatabase database2 = null;
    
    protected FavoriteDao() {
        super(null);
    }
    
    /**
     * Returns false only when an exception is thrown during the check or the write; the exception
     * is caught and logged, not rethrown. isFavorite catches its own errors and reports false,
     * which sends this method to the insert branch.
     */
    public static boolean toggleFavorite(SQLiteDatabase db, FavoriteInfo info) {

        boolean success = true;
        database2 = db;

        try {
            boolean isFavorite = isFavorite(db, info);

            if (isFavorite) {

                // Deletes every row matching the triple, so duplicates all go in one call; type is
                // bound as decimal text, e.g. 2 becomes "2".
                database2.delete("favorite_operation", "TARGET_ID" + " = ? AND " + "UID" + " = ? and " + "COLLECT_TYPE" + " = ?",
                        new String[]{info.target_id, info.uid, String.valueOf(info.type)});
            } else {

                ContentValues cv = new ContentValues();
                cv.put("COLLECT_TYPE", info.type);
                cv.put("TARGET_ID", info.target_id);
                cv.put("UID", info.uid);
                // Stored as a millisecond long; loadFavorites reads it back with getString as its
                // decimal text.
                cv.put("CREATE_TIME", System.currentTimeMillis());

                database2.insert("favorite_operation", null, cv);
            }
        } catch (Exception e) {

            LogUtils.error(LocalDataStore.class, e.toString());
            success = false;
        }

        return success;
    }
    
    public static boolean isFavorite(SQLiteDatabase db, FavoriteInfo info) {
        
        Cursor cs = null;
        
        try {
            
            database2 = db;
            StringBuffer sb = new StringBuffer();                
            sb.append(" SELECT * FROM "
                    + "favorite_operation"
                    + " WHERE " + "TARGET_ID" + " = ? AND " + "UID" + " = ? and " + "COLLECT_TYPE" + " = ? ");
            
            cs = database2.rawQuery(sb.toString(), new String[] { info.target_id, info.uid, String.valueOf(info.type)});
            
            // True when at least one row matches; the finally block still closes the cursor after
            // this return.
            return cs.moveToNext();
            
        } catch (Exception e) {
            
            LogUtils.error(LocalDataStore.class, e.toString());
            
        } finally {
            
            closeCursor(cs);
        }
        
        return false;
    }
    
    public static List<FavoriteInfo> loadFavorites(SQLiteDatabase db, String uid) {
        
        List<FavoriteInfo> infos = new ArrayList<FavoriteInfo>();
        database2 = db;
        
        // A null or empty uid skips the query and returns an empty list.
        if (!TextUtils.isEmpty(uid)) {
            
            Cursor cs = null;
            
            try {
                if (uid == null) {
                    uid = "";
                }
                StringBuffer sb = new StringBuffer();                
                sb.append(" SELECT * FROM "
                        + "favorite_operation"
                        + " WHERE " + "UID" + " = ? ORDER BY " + "CREATE_TIME" + " DESC");
                
                cs = database2.rawQuery(sb.toString(), new String[] {uid});
                
                // Rows arrive newest first because the query sorts by CREATE_TIME descending.
                while (cs.moveToNext()) {
                    
                    FavoriteInfo info = new FavoriteInfo();
                    info.id = cs.getInt(cs.getColumnIndex("ID"));
                    info.type = cs.getInt(cs.getColumnIndex("COLLECT_TYPE"));
                    info.uid = cs.getString(cs.getColumnIndex("UID"));
                    info.target_id = cs.getString(cs.getColumnIndex("TARGET_ID"));
                    info.createTime = cs.getString(cs.getColumnIndex("CREATE_TIME"));
                    
                    infos.add(info);
                }
                
            } finally {
                closeCursor(cs);
            }
        }
        
        return infos;
        
    }
    
    public static void clearFavorites(SQLiteDatabase db, String uid) {
        
        database2 = db;
        // Removes every favorite of this user in one call, whatever the collect type; this method
        // deletes through db directly instead of database2.
        db.delete("favorite_operation", "UID" + " = ? ", new String[] {uid});
        
    }
}
