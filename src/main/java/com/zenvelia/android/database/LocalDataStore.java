/*
 * Implements DataDao over one SQLite connection opened from DatabaseHelper, serving cities, city
 * caches, areas, categories, filters, favorites, search tags, details and behavior records. Most
 * methods either hand the shared database to a static DAO class or run a delete, insert or replace
 * directly, logging any Exception and returning null, false or an empty list. The cityId field is
 * shared state: clearUserData and saveSyncData set it, and listAreas, listAllAreas and listFilters
 * query by it. saveSyncData groups the sync writes into one transaction.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenvelia.android.auth.CityNames;
import com.zenvelia.android.model.Analysis;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.SearchTag;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 数据库服务 <br />
 */
public class LocalDataStore implements DataDao {
    /**
     * 数据库帮助类
     */
    protected DatabaseHelper dbHelper;
    /**
     * 数据库操作对象
     */
    protected SQLiteDatabase database;
    /**
     * 当前有效的城市id
     */
    private String cityId;

    public LocalDataStore(Context context) {
        dbHelper = new DatabaseHelper(context);
        // database is still null at this point, so this clearAll call closes nothing.
        clearAll();
        try {
            // If opening fails, the error is logged and database stays null. Later calls then
            // throw a NullPointerException that their own catch blocks log before returning their
            // fallback value.
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void clearAll() {
        // The field is set to null after closing, so a second call does nothing and later queries
        // fall into their catch blocks.
        if (database != null) {
            database.close();// 关闭数据库
            database = null;
        }
    }

    @Override
    public final void clearUserData(String cityId) {
        // Only records the city id; no rows are deleted. listAreas, listAllAreas and listFilters
        // query by this value.
        this.cityId = cityId;
    }

    /**
     * 删除指定城市下某张表的数据
     *
     * @param db      数据库
     * @param tabName 表名
     * @param id      城市ID
     */
    protected static void deleteByCity(SQLiteDatabase db, String tabName, String id) {
        // Removes every row of tabName whose city_id equals id. The table needs a city_id column,
        // as AREA_INFO, CATE_INFO, filter_info and CITY_CACHE_LIST have.
        String where = "city_id = ? ";
        db.delete(tabName, where, new String[]{id});
    }

    protected static void closeCursor(Cursor cursor) {
        // The null check lets callers close in a finally block even when the query never ran.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public final CityCache loadCityCache(String cityId) {
        CityCache cityInfo = null;
        try {
            cityInfo = CityCacheDao.loadCityCache(database, cityId);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return cityInfo;
    }

    @Override
    public final List<CityInfo> listCities() {
        List<CityInfo> cityList = null;
        try {
            cityList = CityInfoDao.loadAllCities(database);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return cityList;
    }

    @Override
    public final void saveDetail(DetailDbBean detail) {
        try {
            SQLiteDatabase db = database;
            ContentValues values = new ContentValues();
            values.put("item_json", detail.item_json);
            values.put("holderType", detail.type);
            values.put("ID", detail.id);
            values.put("CREATE_TIME", System.currentTimeMillis());
            // Each call adds a new row, even for an ID already stored. queryDetail returns the
            // newest one, and clearFilters later drops rows older than three days.
            db.insert("DETAIL_INFO", null, values);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final DetailDbBean loadDetail(String id, int type) {
        DetailDbBean info = null;
        try {
            info = DetailDao.queryDetail(database, id, type);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return info;
    }

    @Override
    public final void saveFavoriteInfo(String uid, int type, String targetId, String itemJson, String detailJson) {
        FavoriteInfo info = new FavoriteInfo();
        info.target_id = targetId;
        info.type = type;
        info.uid = uid;
        info.item_json = itemJson;
        info.detail_json = detailJson;
        try {
            // Goes through FavoriteDao2, while deleteFavorite calls toggleFavorite on FavoriteDao.
            FavoriteDao2.toggleFavorite(database, info);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void saveFavoriteItem(String uid, int type, String targetId, String detailJson) {
        FavoriteInfo info = new FavoriteInfo();
        info.target_id = targetId;
        info.type = type;
        info.uid = uid;
        info.detail_json = detailJson;
        try {
            // item_json is left unset; only the detail JSON is passed for the favorite keyed by
            // uid, type and target id.
            FavoriteDao2.updateDetail(database, info);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void saveFavorites(String uid, FavSyncResponse response) {
        try {
            FavoriteDao2.syncFavorites(database, uid, response);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final List<FavoriteInfo> listFavoritesByType(String uid, int type) {
        List<FavoriteInfo> favorites = null;
        try {
            favorites = FavoriteDao2.listFavorites(database, uid, type);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        // A failed or null result becomes a new empty list, so this method never returns null.
        return favorites == null ? new ArrayList<FavoriteInfo>() : favorites;
    }

    @Override
    public final void saveCities(List<CityInfo> cityList) {
        try {
            SQLiteDatabase db = database;
            String whereClause;
            // A null or empty list leaves CITY_INFO untouched. A non-empty list replaces the whole
            // table: for example, three cities mean one delete of all rows followed by three
            // inserts.
            if (!CollectionUtils.isEmpty(cityList)) {
                // 清空城市表
                whereClause = null;
                db.delete("CITY_INFO", whereClause, null);
                int count = cityList.size();
                CityInfo cityInfo;
                ContentValues values;
                for (int i = 0; i < count; i++) {
                    cityInfo = cityList.get(i);
                    values = new ContentValues();
                    values.put("NAME", cityInfo.name);
                    values.put("ID", cityInfo.id);
                    // Each row takes its own current millisecond time as it is inserted.
                    values.put("CREATE_TIME", System.currentTimeMillis());
                    values.put("isHot", cityInfo.hot);
                    db.insert("CITY_INFO", null, values);
                }
            }
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
    }

    @Override
    public final List<AreaResponse> listAreas() {
        List<AreaResponse> areas = null;
        try {
            // Uses the cityId set by clearUserData or saveSyncData; until one of them runs, the
            // DAO receives null.
            areas = AreaDao.loadAreas(database, cityId);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return CollectionUtils.isEmpty(areas) ? new ArrayList<AreaResponse>() : areas;
    }

    @Override
    public final List<AreaResponse> listAllAreas() {
        List<AreaResponse> areas = null;
        try {
            // Loads through CateDao with the same cityId, not through AreaDao.
            areas = CateDao.loadCates(database, cityId);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return CollectionUtils.isEmpty(areas) ? new ArrayList<AreaResponse>() : areas;
    }

    @Override
    public final List<CityInfo> listHotCities() {
        List<CityInfo> cityList = null;
        try {
            cityList = CityInfoDao.loadHotCities(database);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return CollectionUtils.isEmpty(cityList) ? new ArrayList<CityInfo>() : cityList;
    }

    @Override
    public final boolean isFavorite(String uid, String targetId, int type) {
        boolean result = false;
        try {
            FavoriteInfo info = new FavoriteInfo();
            info.target_id = targetId;
            info.uid = uid;
            info.type = type;
            // Any failure reports false, the same result as not a favorite.
            result = FavoriteDao.isFavorite(database, info);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return result;
    }

    @Override
    public final void clearFilters() {
        try {
            // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms (three days), which fits in an int before
            // it is widened to long.
            long expiry = 3 * 24 * 60 * 60 * 1000;
            long createTime = System.currentTimeMillis() - expiry;
            // DETAIL_INFO rows older than three days are deleted. With now at 1,000,000,000,000 ms
            // the cutoff is 999,740,800,000, in the same milliseconds that saveDetail writes.
            String where = "CREATE_TIME  < " + createTime;
            database.delete("DETAIL_INFO", where, null);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
    }

    @Override
    public final CityInfo loadCity(String name) {
        CityInfo cityInfo = null;
        try {
            // The name passes through CityNames.stripCitySuffix before the lookup, so the stored
            // NAME has to match that form.
            String fullName = CityNames.stripCitySuffix(name);
            cityInfo = CityInfoDao.findCityByName(database, fullName);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return cityInfo;
    }

    @Override
    public final FavoriteInfo loadFavorite(String userId, int type, String targetId) {
        FavoriteInfo fav = null;
        try {
            // An empty or null userId returns null without a lookup; findFavorite is called
            // without the database field.
            if (!TextUtils.isEmpty(userId)) {
                fav = FavoriteDao2.findFavorite(userId, type, targetId);
            }
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return fav;
    }

    @Override
    public final void saveUserCity(String cityName, String locate_city) {
        try {
            SQLiteDatabase db = database;
            ContentValues values = new ContentValues();
            // Column page gets the city name and evente the located city; coordinates and uid are
            // read from AppPrefs at call time.
            values.put("page", cityName);
            values.put("evente", locate_city);
            values.put("lat", AppPrefs.getInstance().getLatitude());
            values.put("lng", AppPrefs.getInstance().getLongitude());
            values.put("uid", AppPrefs.getInstance().getUserId());
            // CREATE_TIME is stored here in seconds, unlike the millisecond values written to the
            // other tables.
            values.put("CREATE_TIME", System.currentTimeMillis() / 1000);
            // No auto_id is given and the table has no other unique key, so replace always inserts
            // a new row.
            db.replace("Behavior_Analysis_info", null, values);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final List<Analysis> listAnalyses() {
        List<Analysis> listAnalysis = null;
        try {
            listAnalysis = AnalysisDao.loadAnalysis(database);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return listAnalysis == null ? new ArrayList<Analysis>() : listAnalysis;
    }

    @Override
    public final void clearAnalyses() {
        try {
            // A null where clause deletes every row in the table.
            database.delete("Behavior_Analysis_info", null, null);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final List<FavoriteInfo> listFavoritesByUid(String uid) {
        List<FavoriteInfo> favorites = null;
        try {
            // Reads through FavoriteDao, while listFavoritesByType uses FavoriteDao2.
            favorites = FavoriteDao.loadFavorites(database, uid);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return favorites == null ? new ArrayList<FavoriteInfo>() : favorites;
    }

    @Override
    public final void deleteFavorite(String uid, int type, String targetId) {
        try {
            FavoriteInfo info = new FavoriteInfo();
            info.uid = uid;
            info.type = type;
            info.target_id = targetId;
            FavoriteDao.toggleFavorite(database, info);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void clearSearchTags() {
        try {
            database.delete("SEARCH_INFO", null, null);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void clearFavorites(String uid) {
        try {
            FavoriteDao.clearFavorites(database, uid);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void clearCities() {
        try {
            // Deletes every row of DETAIL_INFO.
            database.delete("DETAIL_INFO", null, null);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final void clearCity(String name) {
        try {
            SQLiteDatabase db = database;
            // Deleting the name first and then inserting it with the current time keeps one
            // SEARCH_INFO row per name. Searching the same word twice leaves one row carrying the
            // second time.
            db.delete("SEARCH_INFO", "NAME = ? ",
                      new String[]{name});
            ContentValues values = new ContentValues();
            values.put("NAME", name);
            values.put("CREATE_TIME", System.currentTimeMillis());
            db.replace("SEARCH_INFO", null, values);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
    }

    @Override
    public final List<SearchTag> listSearchTags() {
        List<SearchTag> tags = null;
        try {
            // Unlike the list methods that fall back to an empty list, this returns null when the
            // DAO call fails.
            tags = SearchDao.loadSearchTags(database);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return tags;
    }

    @Override
    public final List<String> listFilters() {
        List<String> areas = null;
        try {
            // Filters are read for the shared cityId; a failure yields null, not an empty list.
            areas = FilterDao.loadFilters(database, cityId);
        } catch (Exception e1) {
            LogUtils.error(LocalDataStore.class, e1.toString());
        }
        return areas;
    }

    @Override
    public final Set<String> loadFavoriteKeysByUid(String uid) {
        Set<String> favisSet = null;
        try {
            // Returns null on failure, so callers have to check before use.
            favisSet = FavoriteDao2.loadFavoriteKeys(database, uid);
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        }
        return favisSet;
    }

    /**
     * synchronized stops two sync saves on this store from interleaving their transactions.
     */
    @Override
    public final synchronized void saveSyncData(DataSync dataSync, CityCache cityInfo) {
        // beginTransaction sits outside the try, so a null database makes this method throw to the
        // caller instead of logging.
        database.beginTransaction();
        try {
            try {
                // A failure saving the city cache is logged, and the remaining writes still run in
                // the same transaction.
                CityCacheDao.saveCityCache(database, cityInfo);
            } catch (Exception e) {
                LogUtils.error(LocalDataStore.class, e.toString());
            }
            try {
                // cityId changes before any write and keeps the new value even if the transaction
                // later rolls back.
                cityId = cityInfo.city_id;
                // saveCities catches its own errors; its delete and inserts join this transaction
                // because they use the same connection on the same thread.
                saveCities(dataSync.city_list);
                // 保存商区
                List<AreaResponse> areaList = dataSync.area_list;
                try {
                    AreaDao.saveAreas(database, areaList, cityId);
                } catch (Exception e) {
                    LogUtils.error(LocalDataStore.class, e.toString());
                }
                // 保存分类
                List<AreaResponse> categoryList = dataSync.cate_list_new;
                try {
                    CateDao.saveCates(database, categoryList, cityId);
                } catch (Exception e) {
                    LogUtils.error(LocalDataStore.class, e.toString());
                }
                // 保存筛选项
                List<String> filterstList = dataSync.filter_list_new;
                try {
                    FilterDao.saveFilters(database, cityId, filterstList);
                } catch (Exception e) {
                    LogUtils.error(LocalDataStore.class, e.toString());
                }
                // Skipped when something outside the inner try blocks throws, such as a null
                // cityInfo or dataSync; endTransaction then rolls back every write made here, the
                // city cache included.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.error(LocalDataStore.class, e.toString());
            }
        } finally {
            // endTransaction commits if setTransactionSuccessful was called and rolls back
            // otherwise.
            database.endTransaction();
        }
    }
}
