/*
 * Owns the SQLite database file named in DaoConstants and builds its schema. onCreate runs once
 * for a fresh file and creates twelve tables, and onUpgrade walks from the stored version up to
 * the new one, one step at a time. Each create method builds a CREATE TABLE IF NOT EXISTS
 * statement in a StringBuffer and runs it with execSQL, so running it again on an existing table
 * does nothing. The DAO classes query these tables and columns by name, so a rename here must also
 * be made in their SQL.
 */
package com.zenvelia.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DaoHelper extends SQLiteOpenHelper {

    private boolean isUpdateGuide = true;

    public DaoHelper(Context context) {
        // Nothing is opened here; SQLiteOpenHelper creates or upgrades the file only when a
        // readable or writable database is first requested.
        super(context, DaoConstants.DAO_NAME, null, DaoConstants.DAO_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table refers to another, so the order does not matter, but all twelve calls must stay
        // for a new install to get the full schema.
        createFavoriteOperation(db); // 创建用户收藏操作表
        createHomeTable(db); // 首页信息表
        createCityTable(db); // 城市信息表
        createAreaTable(db); // 全城信息表
        createHotAreaTable(db); // 主要商圈信息表
        createCateTable(db); // 分类信息表
        createHotCateTable(db); // 热门分类信息表
        createCityCacheList(db); // 本地缓存的城市信息表
        createFilterInfo(db); // 筛选历史记录
        createFavInfoTable(db); // 收藏列表详情表
        createSearchTag(db); // 搜索历史
        createDetailTable(db); // 详情
    }

    private void createDetailTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        // Rows are keyed by ID text plus type, and DetailDao uses CREATE_TIME in milliseconds both
        // to pick the newest row and to purge old ones.
        buff.append("CREATE TABLE IF NOT EXISTS DETAIL_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID Text,")
                .append("type INTEGER,").append("item_json Text,").append("CREATE_TIME  INTEGER")
                .append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createFavInfoTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS favorite_info").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("target_id INTEGER ,")
                .append("UID Text ,").append("item_json Text,")
                .append("detail_json  Text,").append("type INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createFilterInfo(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS filter_info").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("city_id INTEGER ,")
                .append("NAME Text,").append("filter_type  INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createCityCacheList(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS CITY_CACHE_LIST").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("city_id INTEGER ,")
                .append("city_name Text,").append("is_selected INTEGER,").append("latitude Text,")
                .append("longitude  INTEGER, ").append("time  INTEGER, ")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createHotCateTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS CATE_HOT_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID INTEGER ,")
                .append("NAME Text,").append("image Text,").append("city_id INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createCateTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS CATE_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID INTEGER ,")
                .append("NAME Text,").append("parent_id INTEGER,").append("city_id INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createAreaTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS AREA_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID INTEGER ,")
                .append("NAME Text,").append("parent_id INTEGER,").append("city_id INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createHotAreaTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS AREA_HOT_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID INTEGER ,")
                .append("NAME Text,").append("image Text,").append("PID INTEGER,")
                .append("city_id INTEGER,").append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    private void createCityTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        // auto_id is the row key; ID holds the city's own identifier with no uniqueness
        // constraint, so inserting the same city twice yields two rows.
        buff.append("CREATE TABLE IF NOT EXISTS CITY_INFO").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID INTEGER,")
                .append("NAME Text,").append("isHot INTEGER,").append("CREATE_TIME  INTEGER")
                .append(" ) ");

        db.execSQL(buff.toString());
    }

    /**
     * 创建搜索关键词表
     *
     * @param db
     */
    private void createSearchTag(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS SEARCH_INFO").append(" (")
                .append("ID INTEGER PRIMARY KEY AUTOINCREMENT,").append("NAME Text,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    /**
     * 创建首页信息表
     *
     * @param db
     */
    public void createHomeTable(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        buff.append("CREATE TABLE IF NOT EXISTS Home_Info").append(" (")
                .append("auto_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("ID Text,")
                .append("uid Text,").append("item_json Text,").append("lat Text,")
                .append("lng Text,").append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    /**
     * 创建用户操作表
     *
     * @param db
     */
    private void createFavoriteOperation(SQLiteDatabase db) {
        StringBuffer buff = new StringBuffer();
        // Here ID is the autoincrement key, which CollectDao reads back as the favourite's id;
        // TARGET_ID holds the favourited item.
        buff.append("CREATE TABLE IF NOT EXISTS favorite_operation").append(" (")
                .append("ID INTEGER PRIMARY KEY AUTOINCREMENT,").append("UID Text,")
                .append("COLLECT_TYPE  INTEGER,").append("TARGET_ID  INTEGER,")
                .append("CREATE_TIME  INTEGER").append(" ) ");

        db.execSQL(buff.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each call handles a single step from oldVersion and then recurses with oldVersion + 1
        // until it reaches newVersion. For example, from 1 to 3 the first call runs
        // doFirstUpgradeWork, the second hits the default case for version 2, and the third stops
        // because 3 is not greater than 3.
        if (newVersion > oldVersion) {
            try {
                if (isUpdateGuide) { // 不是第一次安装
                    isUpdateGuide = false;
                }
                switch (oldVersion) {
                    case 1:
                        doFirstUpgradeWork(db);
                        break;

                    default:
                        break;
                }
            } catch (RuntimeException runException) {
                Log.i(DaoConstants.DAO_NAME, runException.getMessage());
            } finally {
                onUpgrade(db, oldVersion + 1, newVersion);
            }

        }
    }

    /**
     * 执行第一次更新的操作：关闭百万单位，开启小数单位
     */
    private void doFirstUpgradeWork(SQLiteDatabase db) {
        // The user id saved in preferences selects the row to change. The bound values are Boolean
        // strings, so the columns receive the text false and true.
        String userId = DaoSharedPreferences.getInstance().getUid();
        String alterMillion = "UPDATE user SET isMillionUnit = ?  WHERE userId = ? ";
        db.execSQL(alterMillion, new String[]{Boolean.FALSE.toString(), userId});

        String alterDecimal = "UPDATE user SET isDecimalUnit = ?  WHERE userId = ? ";
        db.execSQL(alterDecimal, new String[]{Boolean.TRUE.toString(), userId});
    }

}
