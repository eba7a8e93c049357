package com.zenvelia.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.HomeDbBean;
import com.zenvelia.library.utils.LogUtils;

/**
 * The home list's cached first page (HomeFragment), kept by HomeDao in table Home_Info of
 * "life.db". The current DatabaseHelper keeps that file at version 2 and neither creates nor reads
 * Home_Info, and DaoHelper (version 1) must not open it, so each call opens the file without a
 * version check and creates the table with DaoHelper's statement when it is missing. As in
 * LocalDataStore, a failure is logged and gives null or writes nothing.
 */
public final class HomeCache {

    private HomeCache() {
    }

    /**
     * The newest cached entry, or null when there is none.
     */
    public static HomeDbBean getHome(Context context) {
        SQLiteDatabase db = null;
        try {
            db = open(context);
            return HomeDao.getHome(db);
        } catch (Exception e) {
            LogUtils.error(HomeCache.class, e.toString());
            return null;
        } finally {
            close(db);
        }
    }

    /**
     * Keeps the given entry as the only one.
     */
    public static void replaceHomeDb(Context context, HomeDbBean bean) {
        SQLiteDatabase db = null;
        try {
            db = open(context);
            db.beginTransaction();
            try {
                HomeDao.deleteAll(db);
                HomeDao.replaceData(db, bean);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            LogUtils.error(HomeCache.class, e.toString());
        } finally {
            close(db);
        }
    }

    private static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(DaoConstants.DAO_NAME, Context.MODE_PRIVATE, null);
        new DaoHelper(context).createHomeTable(db);
        return db;
    }

    private static void close(SQLiteDatabase db) {
        if (db != null) {
            db.close();
        }
    }
}
