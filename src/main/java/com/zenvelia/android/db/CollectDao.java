/*
 * Keeps a local record of a user's favourites in the favorite_operation table, one row per user,
 * target and type. execCollect toggles a favourite by first calling isFavorite and then either
 * deleting the matching row or inserting a new one. getCollectList reads a user's rows back newest
 * first. Every method stores the database it was given in the static mSQLiteDatabase before using
 * it, so that field holds whichever database the latest call passed.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.FavoriteInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectDao extends Dao {

    /**
     * Type codes come in pairs: each odd value has a DELETE counterpart one higher for the same
     * kind.
     */
    public static final int COLLECT_TYPE_SHOP = 1;

    public static final int COLLECT_TYPE_DELETE_SHOP = 2;

    public static final int COLLECT_TYPE_CUSTOMERS = 3;

    public static final int COLLECT_TYPE_DELETE_CUSTOMERS = 4;

    public static final int COLLECT_TYPE_ACTIVITYS = 5;

    public static final int COLLECT_TYPE_DELETE_ACTIVITYS = 6;
    private static SQLiteDatabase mSQLiteDatabase;

    public CollectDao(Context context) {
        super(context);
    }

    public static boolean execCollect(SQLiteDatabase db, FavoriteInfo mFavoriteInfo) {
        boolean success = true;
        mSQLiteDatabase = db;
        try {
            // A row matching target, user and type means the item is already a favourite, so this
            // call removes it; otherwise a new row is added. If isFavorite hits an error it
            // reports false, which leads to an insert here.
            if (isFavorite(db, mFavoriteInfo)) { // 已收藏，取消收藏
                mSQLiteDatabase.delete("favorite_operation",
                        "TARGET_ID = ? AND UID = ? and COLLECT_TYPE = ?",
                        new String[]{mFavoriteInfo.target_id, mFavoriteInfo.uid,
                                String.valueOf(mFavoriteInfo.type)});
            } else { // 未收藏，插入收藏记录
                ContentValues cv = new ContentValues();
                cv.put("COLLECT_TYPE", mFavoriteInfo.type);
                cv.put("TARGET_ID", mFavoriteInfo.target_id);
                cv.put("UID", mFavoriteInfo.uid);
                cv.put("CREATE_TIME", System.currentTimeMillis());
                mSQLiteDatabase.insert("favorite_operation", null, cv);
            }
        } catch (Exception e) {
            doExceptionWork(e);
            success = false;
        }
        return success;
    }

    public static boolean isFavorite(SQLiteDatabase db, FavoriteInfo mFavoriteInfo) {
        Cursor cursor = null;
        boolean b = false;
        try {
            mSQLiteDatabase = db;
            StringBuffer buff = new StringBuffer(
                    " SELECT * FROM favorite_operation WHERE TARGET_ID = ? AND UID = ? and COLLECT_TYPE = ? ");
            cursor = mSQLiteDatabase.rawQuery(buff.toString(),
                    new String[]{mFavoriteInfo.target_id, mFavoriteInfo.uid,
                            String.valueOf(mFavoriteInfo.type)});
            // One matching row is enough, so duplicate rows still count as a single favourite.
            if (cursor.moveToNext()) {
                b = true;
            }
        } catch (Exception e) {
            doExceptionWork(e);
        } finally {
            closeCursor(cursor);
        }
        return b;
    }

    public static List<FavoriteInfo> getCollectList(SQLiteDatabase db, String uid) {
        List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();
        mSQLiteDatabase = db;
        Cursor cursor = null;
        try {
            StringBuffer buff = new StringBuffer(
                    " SELECT * FROM favorite_operation WHERE UID = ? ORDER BY CREATE_TIME DESC");
            cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[]{uid});

            while (cursor.moveToNext()) {
                FavoriteInfo mFavoriteInfo = new FavoriteInfo();
                mFavoriteInfo.id = cursor.getInt(cursor.getColumnIndex("ID"));
                mFavoriteInfo.type = cursor.getInt(cursor.getColumnIndex("COLLECT_TYPE"));
                mFavoriteInfo.uid = cursor.getString(cursor.getColumnIndex("UID"));
                mFavoriteInfo.target_id = cursor.getString(cursor.getColumnIndex("TARGET_ID"));
                // CREATE_TIME is stored as an integer number of milliseconds and read back here in
                // its text form.
                mFavoriteInfo.createTime = cursor.getString(cursor.getColumnIndex("CREATE_TIME"));
                list.add(mFavoriteInfo);
            }
            // Unlike the other methods, errors here are not caught; they propagate after the
            // finally block closes the cursor.
            return list;
        } finally {
            closeCursor(cursor);
        }
    }

    public static void clearCollects(SQLiteDatabase db) {
        mSQLiteDatabase = db;
        // With no where clause, rows for all users are removed.
        mSQLiteDatabase.delete("favorite_operation", null, null);
    }
}
