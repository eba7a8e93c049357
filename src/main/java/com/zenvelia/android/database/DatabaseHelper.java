/*
 * Creates and migrates the local SQLite file life.db at schema version 2 through Android's
 * SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade when the stored version is
 * lower. onCreate issues one CREATE TABLE IF NOT EXISTS per table, building each statement by
 * appending column names and types to a StringBuffer. The area and category tables come from two
 * static helpers, so the upgrade step rebuilds them with the same definitions. onUpgrade walks
 * each version between old and new and marks the next login as a first login through AppPrefs. For
 * version 1 it drops old tables, clears the stored user's favorites, resets the sync time and
 * reloads the current city through CityManager.
 */
package com.zenvelia.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;

/**
 * 本地数据库帮助类
 */
final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Built lazily during the first version-1 upgrade step and reused if that step runs again on
     * this helper.
     */
    private CityManager cityManager;
    /**
     * Ensures the first-login flag is written once per helper instance, even when an upgrade spans
     * several versions or recurses.
     */
    private boolean firstUpgrade = true;

    public DatabaseHelper(Context context) {
        // Version 2 is compared with the version stored in the file: a new file triggers onCreate,
        // and a file at version 1 triggers onUpgrade(db, 1, 2).
        super(context, "life.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        StringBuffer sb;
        // IF NOT EXISTS leaves an existing table and its rows in place, so running this on a file
        // that already has the table changes nothing.
        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("favorite_operation");
        sb.append(" (");
        sb.append("ID");
        // AUTOINCREMENT keys are assigned by SQLite; the inserts in LocalDataStore leave these
        // columns out.
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("UID");
        sb.append(" Text,");
        sb.append("COLLECT_TYPE");
        sb.append("  INTEGER,");
        sb.append("TARGET_ID");
        sb.append("  INTEGER,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("CITY_INFO");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("ID");
        sb.append(" INTEGER,");
        sb.append("NAME");
        sb.append(" Text,");
        // Filled from CityInfo.hot by LocalDataStore.saveCities.
        sb.append("isHot");
        sb.append(" INTEGER,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        // 商区表
        createAreaTable(db);

        // 分类表
        createCateTable(db);

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("CITY_CACHE_LIST");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("city_id");
        sb.append(" INTEGER ,");
        sb.append("city_name");
        sb.append(" Text,");
        sb.append("is_selected");
        sb.append(" INTEGER,");
        sb.append("latitude");
        sb.append(" Text,");
        sb.append("longitude");
        sb.append("  INTEGER, ");
        sb.append("time");
        sb.append("  INTEGER, ");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("filter_info");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("city_id");
        sb.append(" INTEGER ,");
        sb.append("NAME");
        sb.append(" Text,");
        sb.append("filter_type");
        sb.append("  INTEGER,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("favorite_info");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("target_id");
        sb.append(" INTEGER ,");
        sb.append("UID");
        sb.append(" Text ,");
        // item_json and detail_json hold JSON text exactly as passed in; SQLite does not check its
        // form.
        sb.append("item_json");
        sb.append(" Text,");
        sb.append("detail_json");
        sb.append("  Text,");
        sb.append("holderType");
        sb.append(" INTEGER,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("SEARCH_INFO");
        sb.append(" (");
        sb.append("ID");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("NAME");
        sb.append(" Text,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        // DETAIL_INFO has no unique key on ID, so one ID can collect several rows. DetailDao reads
        // the newest by CREATE_TIME, and LocalDataStore.clearFilters deletes rows older than three
        // days.
        sb.append("DETAIL_INFO");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("ID");
        sb.append(" Text,");
        sb.append("holderType");
        sb.append(" INTEGER,");
        sb.append("item_json");
        sb.append(" Text,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());

        sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        // LocalDataStore.saveUserCity fills page, evente, uid, lat and lng, and writes CREATE_TIME
        // in seconds rather than the milliseconds used in the other tables.
        sb.append("Behavior_Analysis_info");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("page");
        sb.append(" INTEGER,");
        sb.append("evente");
        sb.append(" Text,");
        sb.append("uid");
        sb.append(" Text,");
        sb.append("lat");
        sb.append(" Text,");
        sb.append("lng");
        sb.append(" Text,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());
    }

    /**
     * Shared by onCreate and the version-1 upgrade, so a rebuilt CATE_INFO has the same columns as
     * a freshly created one.
     */
    private static void createCateTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("CATE_INFO");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("ID");
        sb.append(" INTEGER ,");
        sb.append("NAME");
        sb.append(" Text,");
        sb.append("parent_id");
        sb.append(" INTEGER,");
        sb.append("city_id");
        sb.append(" INTEGER,");
        sb.append("image");
        sb.append(" Text,");
        sb.append("spic");
        sb.append(" Text,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());
    }

    /**
     * Shared the same way, so a rebuilt AREA_INFO matches a new install.
     */
    private static void createAreaTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("AREA_INFO");
        sb.append(" (");
        sb.append("auto_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("ID");
        sb.append(" INTEGER ,");
        sb.append("NAME");
        sb.append(" Text,");
        sb.append("SPIC");
        sb.append(" Text,");
        sb.append("PIC");
        sb.append(" Text,");
        sb.append("parent_id");
        sb.append(" INTEGER,");
        sb.append("city_id");
        sb.append(" INTEGER,");
        sb.append("CREATE_TIME");
        sb.append("  INTEGER ) ");
        db.execSQL(sb.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Declared outside the loop so the outer catch knows which version step was running when
        // it failed.
        int i = oldVersion;
        try {
            // Runs one step per version from oldVersion up to newVersion - 1; going from 1 to 2,
            // only i = 1 runs.
            for (; i < newVersion; i += 1) {
                try {
                    if (firstUpgrade) {
                        AppPrefs.getInstance().setFirstLogin(true);
                        firstUpgrade = false;
                    }
                    // Only version 1 has a step; any other value of i does nothing.
                    switch (i) {
                        case 1:
                            // Statements run in order. DROP TABLE IF EXISTS passes over a missing
                            // table, so the rest of this case, including the table recreation,
                            // still runs.
                            db.execSQL("DROP TABLE IF EXISTS Home_Info");
                            db.execSQL("DROP TABLE IF EXISTS AREA_INFO");
                            db.execSQL("DROP TABLE IF EXISTS AREA_HOT_INFO");
                            db.execSQL("DROP TABLE IF EXISTS CATE_HOT_INFO");
                            db.execSQL("DROP TABLE IF EXISTS CATE_INFO");
                            // Favorites are cleared only when a user id is stored; an empty id
                            // skips the service call.
                            String userId = AppPrefs.getInstance().getUserId();
                            if (!TextUtils.isEmpty(userId)) {
                                App.getService().clearFavorites(userId);
                            }
                            AppPrefs.getInstance().setSyncLastTime(0);
                            if (cityManager == null) {
                                // The CityManager is set up with error dialogs, location and cache
                                // turned off before it loads the current city.
                                cityManager = new CityManager(App.getInstance());
                                cityManager.disableErrorDialog();
                                cityManager.setNeedLocation(false);
                                cityManager.disableCache();
                            }
                            cityManager.loadCurrentCity();
                            // 商区表
                            createAreaTable(db);
                            // 分类表
                            createCateTable(db);
                            break;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException in one step is logged here and the loop goes on to the
                    // next version, so later steps still run.
                    Log.i("life.db", e.getMessage());
                }
            }
        } catch (Throwable e) {
            // 出现错误时从下一个版本继续升级
            onUpgrade(db, i + 1, newVersion);
            // After the recursive call from the next version returns, the original Throwable is
            // rethrown, so the caller still sees the failure.
            throw e;
        }
    }
}
