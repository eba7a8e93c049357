/*
 * Keeps snapshots of home screen data, with location and uid, in the Home_Info table. Rows are
 * only added one at a time or wiped all at once, and a read returns the newest one.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.database.LocalDataStore;
import com.zenvelia.android.model.HomeDbBean;

public class HomeDao extends LocalDataStore {


    /**
     * Private, so the class is used only through its static methods.
     */
    private HomeDao(Context context) {
        super(context);
    }


    public static void deleteAll(SQLiteDatabase db) {
        db.delete("Home_Info", null, null);
    }

    /**
     * Adds one row stamped with the current time, and earlier rows stay until deleteAll is called;
     * a null bean writes nothing.
     */
    public static void replaceData(SQLiteDatabase db, HomeDbBean mResponse) {
        ContentValues cv = new ContentValues();
        if (mResponse != null) {
            cv.put("item_json", mResponse.item_json);
            cv.put("lat", mResponse.lat);
            cv.put("lng", mResponse.lng);
            cv.put("uid", mResponse.uid);
            cv.put("CREATE_TIME", System.currentTimeMillis());
            db.insert("Home_Info", null, cv);
        }
    }

    public static HomeDbBean getHome(SQLiteDatabase db) {
        Cursor cursor = null;
        HomeDbBean mHomeDbBean = null;
        try {
            StringBuffer buff = new StringBuffer(
                    " SELECT * FROM Home_Info ORDER BY CREATE_TIME");
            cursor = db.rawQuery(buff.toString(), null);

            // Rows come oldest first and each pass overwrites the bean, so the newest row wins:
            // with rows stamped 100 and 200, the one stamped 200 is returned. An empty table
            // yields null.
            while (cursor.moveToNext()) {
                mHomeDbBean = new HomeDbBean();
                mHomeDbBean.item_json = cursor.getString(cursor.getColumnIndex("item_json"));
                mHomeDbBean.lat = cursor.getString(cursor.getColumnIndex("lat"));
                mHomeDbBean.lng = cursor.getString(cursor.getColumnIndex("lng"));
                mHomeDbBean.uid = cursor.getString(cursor.getColumnIndex("uid"));
            }
        } finally {
            closeCursor(cursor);
        }
        return mHomeDbBean;
    }


}
