/*
 * Keeps the favorite_info table and a static in-memory set of favorite keys in step, with every
 * method static. Each key is the holder type, an underscore and the target id, and rows are
 * matched by UID, holderType and target_id together. syncFavorites writes server favorites of
 * three kinds by choosing insert or update from the key set, and toggleFavorite adds or removes
 * one row. The list and find methods read rows back and add their keys to the set. Most entry
 * points store their database argument in a static field that fillFavoriteId and findFavorite
 * read, so findFavorite needs one of those calls to have run first.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.FavoriteTypeDeal;
import com.zenvelia.android.model.FavoriteTypeStore;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FavoriteDao2 extends LocalDataStore {

    /**
     * Shared cache of keys shaped type + "_" + target_id, e.g. type 1 with id "889" gives "1_889";
     * being static, one set serves every caller and every UID.
     */
    private static Set<String> favoriteKeys = new HashSet<String>();
    /**
     * Database handle last passed to loadFavoriteKeys, syncFavorites, toggleFavorite or
     * listFavorites; fillFavoriteId and findFavorite take no database argument and query this
     * field instead.
     */
    private static SQLiteDatabase database3;

    /**
     * Every member is static, so callers use the class without an instance; the constructor only
     * passes null to the LocalDataStore constructor.
     */
    protected FavoriteDao2() {
        super(null);
    }

    /**
     * Builds the key prefix, e.g. 4 gives "4_", so entries of different types with the same target
     * id stay distinct.
     */
    private static String typeKey(int type) {
        return type + "_";
    }

    public static void clearFavoriteKeys() {
        if (favoriteKeys != null) {
            // removeAll with the set itself empties it, so the next loadFavoriteKeys call queries
            // the table again.
            favoriteKeys.removeAll(favoriteKeys);
        }
    }

    /**
     * Returns the shared set itself, not a copy, so changing the result changes the cache. A
     * non-empty cache skips the query; on any exception it logs and returns whatever keys were
     * added before the failure.
     */
    public static Set<String> loadFavoriteKeys(SQLiteDatabase database, String UID) {
        database3 = database;
        Cursor cursor = null;
        try {
            // 已有缓存则直接返回
            if (!CollectionUtils.isEmpty(favoriteKeys)) {
                return favoriteKeys;
            }
            // 获得游标
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM favorite_info ");
            rawQuery.append("WHERE UID = ? ");
            cursor = database3.rawQuery(rawQuery.toString(),
                    new String[]{UID});
            // Emptied again just before the rows are read, so once the loop completes the set
            // holds this UID's keys from the table.
            favoriteKeys.removeAll(favoriteKeys);
            while (cursor.moveToNext()) {
                int holderType;
                holderType = cursor
                        .getInt(cursor.getColumnIndex("holderType"));
                favoriteKeys.add(typeKey(holderType)
                        + cursor.getString(cursor.getColumnIndex("target_id")));
            }
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        } finally {
            closeCursor(cursor);
        }
        return favoriteKeys;
    }

    public static void syncFavorites(SQLiteDatabase database, String UID, FavSyncResponse favSyncResponse) {
        database3 = database;
        clearFavoriteKeys();
        // Each list is written under a fixed holderType: deals as 1, articles as 4, venues as 3.
        // There is no try block, so a null response or a failing write propagates to the caller.
        if (!CollectionUtils.isEmpty(favSyncResponse.deal_fav_list) && favSyncResponse.deal_fav_list.size() > 0) {
            int dealSize = favSyncResponse.deal_fav_list.size();
            for (int i = 0; i < dealSize; i++) {
                FavoriteTypeDeal dealSingleResponse = favSyncResponse.deal_fav_list.get(i);
                FavItemDbBean dealResponseDbBean = new FavItemDbBean();
                dealResponseDbBean.title = dealSingleResponse.title;
                dealResponseDbBean.price_max = dealSingleResponse.price;
                dealResponseDbBean.price_min = dealSingleResponse.value;
                dealResponseDbBean.url = dealSingleResponse.pic;
                dealResponseDbBean.id = dealSingleResponse.deal_id;

                int type1 = 1;
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("holderType", type1);
                initialValues1.put("target_id", dealSingleResponse.deal_id);
                initialValues1.put("UID", UID);
                initialValues1.put("CREATE_TIME", System.currentTimeMillis());
                // 第一次收藏和再次收藏同一个商品的时候需要将解析的数据再保存到数据库
                initialValues1.put("item_json", JsonUtils.toJson(dealResponseDbBean));

                // The cache, emptied above so it reloads this UID's rows from the table, decides
                // insert versus update.
                if (!loadFavoriteKeys(database, UID).contains(typeKey(type1) + dealSingleResponse.deal_id)) {
                    database3.insert("favorite_info", null, initialValues1);
                    // Adding the key right after the insert means a repeated deal_id later in the
                    // same response updates the new row instead of inserting a second; e.g. two
                    // entries with id "889" give one insert, then one update.
                    favoriteKeys.add(typeKey(type1) + dealSingleResponse.deal_id);
                } else {//包含，则更新数据库中的对应的信息
                    // An update rewrites item_json and resets CREATE_TIME to now but leaves
                    // detail_json as stored, because the values hold no detail_json column.
                    database3.update("favorite_info", initialValues1, "UID = ? and holderType =? and target_id = ? ",
                            new String[]{UID, String.valueOf(type1), dealSingleResponse.deal_id});
                }
            }
        }
        if (!CollectionUtils.isEmpty(favSyncResponse.article_fav_list) && favSyncResponse.article_fav_list.size() > 0) {
            int articleSize = favSyncResponse.article_fav_list.size();
            for (int j = 0; j < articleSize; j++) {
                RecommendResponse recListSingleResponse = favSyncResponse.article_fav_list.get(j);
                FavItemDbBean recListResponseDbBean = new FavItemDbBean();
                recListResponseDbBean.theme = recListSingleResponse.theme;
                recListResponseDbBean.title = recListSingleResponse.title;
                recListResponseDbBean.url = recListSingleResponse.pic;
                recListResponseDbBean.id = recListSingleResponse.article_id;
                recListResponseDbBean.posttime = recListSingleResponse.getPostTime();

                // Articles are stored as holderType 4 and also carry theme and post time in the
                // item JSON, fields the deal mapping does not fill.
                int type2 = 4;
                ContentValues initialValues2 = new ContentValues();
                initialValues2.put("holderType", type2);
                initialValues2.put("target_id", recListSingleResponse.article_id);
                initialValues2.put("UID", UID);
                initialValues2.put("CREATE_TIME", System.currentTimeMillis());
                // 第一次收藏和再次收藏同一个商品的时候需要将解析的数据再保存到数据库
                initialValues2.put("item_json", JsonUtils.toJson(recListResponseDbBean));

                if (!loadFavoriteKeys(database, UID).contains(typeKey(type2) + recListSingleResponse.article_id)) {
                    database3.insert("favorite_info", null, initialValues2);
                    favoriteKeys.add(typeKey(type2) + recListSingleResponse.article_id);
                } else {
                    database3.update("favorite_info", initialValues2, "UID = ? and holderType =? and target_id = ? ",
                            new String[]{UID, String.valueOf(type2), recListSingleResponse.article_id});
                }
            }
        }
        if (!CollectionUtils.isEmpty(favSyncResponse.venue_fav_list) && favSyncResponse.venue_fav_list.size() > 0) {
            int shopSize = favSyncResponse.venue_fav_list.size();
            for (int j = 0; j < shopSize; j++) {
                FavoriteTypeStore venueSingleResponse = favSyncResponse.venue_fav_list.get(j);
                FavItemDbBean venueResponseDbBean = new FavItemDbBean();
                venueResponseDbBean.averageConsumption = venueSingleResponse.price;
                venueResponseDbBean.title = venueSingleResponse.name;
                venueResponseDbBean.shop_id = venueSingleResponse.venue_id;
                venueResponseDbBean.score = venueSingleResponse.score;
                venueResponseDbBean.url = venueSingleResponse.pic;

                // Venues use holderType 3 and put the venue id in both target_id and the item
                // JSON's shop_id, where deals and articles use id.
                int type3 = 3;
                ContentValues initialValues3 = new ContentValues();
                initialValues3.put("holderType", type3);
                initialValues3.put("target_id", venueSingleResponse.venue_id);
                initialValues3.put("UID", UID);
                initialValues3.put("CREATE_TIME", System.currentTimeMillis());
                // 第一次收藏和再次收藏同一个商品的时候需要将解析的数据再保存到数据库
                initialValues3.put("item_json", JsonUtils.toJson(venueResponseDbBean));

                if (!loadFavoriteKeys(database, UID).contains(typeKey(type3) + venueSingleResponse.venue_id)) {
                    database3.insert("favorite_info", null, initialValues3);
                    favoriteKeys.add(typeKey(type3) + venueSingleResponse.venue_id);
                } else {
                    database3.update("favorite_info", initialValues3, "UID = ? and holderType =? and target_id = ? ",
                            new String[]{UID, String.valueOf(type3), venueSingleResponse.venue_id});
                }
            }
        }

    }

    /**
     * Uses its own database argument rather than the static field and changes only detail_json on
     * the row matching target_id, UID and type; if no row matches nothing is written, and the key
     * cache is left as is.
     */
    public static void updateDetail(SQLiteDatabase database, FavoriteInfo favInfo) {
        ContentValues values = new ContentValues();
        values.put("detail_json", favInfo.detail_json);
        database.update("favorite_info", values, "target_id = ? AND UID = ? and holderType = ? ", new String[]{
                favInfo.target_id, favInfo.uid, String.valueOf(favInfo.type)});
    }

    /**
     * Deletes the matching row when one exists and inserts one otherwise, updating the key cache
     * either way; returns false only when an exception is caught. favInfo.id should be 0 on entry,
     * because fillFavoriteId writes id only when it finds a row, and a non-zero id is taken as
     * already favorited.
     */
    public static boolean toggleFavorite(SQLiteDatabase database, FavoriteInfo favInfo) {

        // Must be set before fillFavoriteId runs, since that helper queries database3.
        database3 = database;
        try {
            // 填充Id
            FavoriteInfo favoriteInfo = fillFavoriteId(favInfo);
            if (favoriteInfo.id != 0) { // 当前已收藏，应该取消收藏
                database3.delete("favorite_info",
                        "target_id = ? AND UID = ? and holderType = ?",
                        new String[]{favInfo.target_id, favInfo.uid, String.valueOf(favInfo.type)});
                favoriteKeys.remove(typeKey(favInfo.type) + favoriteInfo.target_id);
            } else {// 收藏并新增
                ContentValues values = new ContentValues();
                values.put("holderType", favInfo.type);
                values.put("target_id", favInfo.target_id);
                values.put("UID", favInfo.uid);
                values.put("CREATE_TIME", System.currentTimeMillis());
                values.put("item_json", favInfo.item_json);
                // A new favorite stores item_json and detail_json as given and CREATE_TIME in
                // milliseconds, which places it first in listFavorites' newest-first order.
                values.put("detail_json", favInfo.detail_json);
                database3.insert("favorite_info", null,
                        values);
                favoriteKeys.add(typeKey(favInfo.type) + favInfo.target_id);
            }
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
            return false;
        }
        return true;
    }

    /**
     * Looks up the first row matching the favorite's three key values and copies its auto_id into
     * the same object it returns; if the query fails or finds nothing, id keeps its previous
     * value.
     */
    private static FavoriteInfo fillFavoriteId(FavoriteInfo favoriteInfo) {
        Cursor cursor = null;
        try {
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM favorite_info ");
            rawQuery.append("WHERE target_id = ? AND UID = ? and holderType = ? ");
            cursor = database3.rawQuery(rawQuery.toString(),
                    new String[]{favoriteInfo.target_id, favoriteInfo.uid, String.valueOf(favoriteInfo.type)});
            if (cursor.moveToNext()) {
                favoriteInfo.id = cursor.getInt(cursor.getColumnIndex("auto_id"));
            }
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        } finally {
            closeCursor(cursor);
        }
        return favoriteInfo;
    }

    /**
     * Returns this UID's favorites of one type, newest CREATE_TIME first, parsing item_json into
     * mItemResponse when it is non-empty. It has no catch block, so query or JSON errors propagate
     * once the cursor is closed.
     */
    public static List<FavoriteInfo> listFavorites(
            SQLiteDatabase database, String UID, int type) {
        database3 = database;
        List<FavoriteInfo> favoriteInfos = new ArrayList<FavoriteInfo>();
        Cursor cursor = null;
        try {
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM favorite_info ");
            rawQuery.append("WHERE UID = ? AND holderType = ? ORDER BY CREATE_TIME DESC");
            cursor = database3.rawQuery(rawQuery.toString(),
                    new String[]{UID, String.valueOf(type)});
            while (cursor.moveToNext()) {
                FavoriteInfo info = new FavoriteInfo();
                info.type = cursor.getInt(cursor.getColumnIndex("holderType"));
                info.uid = cursor.getString(cursor.getColumnIndex("UID"));
                info.target_id = cursor.getString(cursor.getColumnIndex("target_id"));
                // CREATE_TIME is stored as a millisecond long; getString returns it as decimal
                // text.
                info.createTime = cursor.getString(cursor.getColumnIndex("CREATE_TIME"));
                // 读取显示内容
                info.detail_json = cursor.getString(cursor.getColumnIndex("detail_json"));
                info.item_json = cursor.getString(cursor.getColumnIndex("item_json"));
                if (!TextUtils.isEmpty(info.item_json)) {
                    info.mItemResponse = JsonUtils.fromJson(info.item_json,
                            FavItemDbBean.class);
                }
                favoriteInfos.add(info);
                // Each row read also adds its key to the shared cache; the set ignores duplicates,
                // so listing the same rows again adds nothing twice.
                favoriteKeys.add(typeKey(info.type) + info.target_id);
            }
        } finally {
            closeCursor(cursor);
        }
        return favoriteInfos;
    }

    /**
     * Reads database3 without setting it, so one of the methods that store the database must have
     * run first; returns null when no row matches or when the query throws, the error being
     * logged.
     */
    public static FavoriteInfo findFavorite(String UID, int type, String targetId) {
        FavoriteInfo favoriteInfo = null;
        Cursor cursor = null;
        try {
            // 获得游标
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM favorite_info ");
            rawQuery.append("WHERE target_id = ? AND UID = ? and holderType = ? ");
            cursor = database3.rawQuery(rawQuery.toString(),
                    new String[]{targetId, UID, String.valueOf(type)});
            if (cursor.moveToNext()) {
                favoriteInfo = new FavoriteInfo();
                favoriteInfo.type = cursor
                        .getInt(cursor.getColumnIndex("holderType"));
                favoriteInfo.uid = cursor.getString(cursor
                        .getColumnIndex("UID"));
                favoriteInfo.target_id = cursor.getString(cursor
                        .getColumnIndex("target_id"));
                favoriteInfo.createTime = cursor.getString(cursor
                        .getColumnIndex("CREATE_TIME"));
                // 读取显示内容
                favoriteInfo.detail_json = cursor.getString(cursor
                        .getColumnIndex("detail_json"));
                favoriteInfo.item_json = cursor.getString(cursor
                        .getColumnIndex("item_json"));
                if (!TextUtils.isEmpty(favoriteInfo.item_json)) {
                    favoriteInfo.mItemResponse = JsonUtils
                            .fromJson(favoriteInfo.item_json,
                                    FavItemDbBean.class);
                }
                favoriteKeys.add(typeKey(favoriteInfo.type)
                        + favoriteInfo.target_id);
            }
        } catch (Exception e) {
            LogUtils.error(LocalDataStore.class, e.toString());
        } finally {
            closeCursor(cursor);
        }
        return favoriteInfo;
    }
}
