/*
 * Records search keywords in SEARCH_INFO, one row per keyword, and lists them most recent first.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.SearchTag;

import java.util.ArrayList;
import java.util.List;

public class SearchDao extends Dao {


    private SearchDao(Context context) {
        super(context);
    }

    /**
     * Because any row with the same NAME is deleted first, a repeated keyword keeps a single row
     * stamped with its latest search time and moves to the top of getList.
     */
    public static void addSearchRecord(SQLiteDatabase db, String key) {
        //先删除 再插入 插入的时候是按照时间降序
        db.delete("SEARCH_INFO", "NAME = ? ", new String[]{key});
        ContentValues cv = new ContentValues();
        cv.put("NAME", key);
        cv.put("CREATE_TIME", System.currentTimeMillis());
        db.replace("SEARCH_INFO", null, cv);
    }

    /**
     * Returns an empty list when nothing is stored; exceptions reach the caller after the cursor
     * is closed.
     */
    public static List<SearchTag> getList(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            List<SearchTag> homeList = new ArrayList<SearchTag>();

            StringBuffer buff = new StringBuffer(
                    " SELECT * FROM SEARCH_INFO ORDER BY CREATE_TIME DESC ");
            cursor = db.rawQuery(buff.toString(), null);

            while (cursor.moveToNext()) {
                SearchTag bean = new SearchTag();
                bean.tagName = cursor.getString(cursor.getColumnIndex("NAME"));
                homeList.add(bean);
            }
            return homeList;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Removes the whole search history.
     */
    public static void clear(SQLiteDatabase db) {
        db.delete("SEARCH_INFO", null, null);
    }

}
