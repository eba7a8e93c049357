/*
 * Stores and looks up a user's favorites in the favorite_info table, where a row is matched by
 * target_id, UID and type. It also keeps an in-memory set of "type_targetId" keys so membership
 * checks can skip the database. All methods are static and share two static fields: the last
 * SQLiteDatabase passed in, which getFavorite queries, and the key set, which the toggle, lookup
 * and list methods add to or remove from. Because getFavorite has no database parameter, it only
 * works after execCollect has stored the handle it uses.
 */
package com.zenvelia.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bratetra.library.utils.CollectionUtil;
import com.bratetra.library.utils.GsonUtils;
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.HomeDealResponse;
import com.zenvelia.android.model.HomeResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoritesListDao extends Dao {

	/**
	 * Last database passed to a public method; getFavorite reads it instead of taking a parameter,
	 * so it is only usable after a caller has set it.
	 */
	private static SQLiteDatabase mSQLiteDatabase;
	/**
	 * Keys built by getCachePrefix plus target_id; shared across instances and users, and filled
	 * by the read methods as well as by execCollect.
	 */
	private static Set<String> mCache = new HashSet<String>();

	public FavoritesListDao(Context context) {
		super(context);
	}

	/**
	 * Builds the key prefix, e.g. type 3 gives "3_", so target "42" becomes "3_42" and equal ids
	 * of different types stay distinct.
	 */
	private static String getCachePrefix(int type){
		return type+"_";
	}
	/**
	 * Empties the key set without touching the table, so the next getFavoritesAll call reads from
	 * the database again.
	 */
	public static void clearCache(){
		if (mCache!=null) {
			mCache.removeAll(mCache);
		}
	}
	/**
	 * Queries only when the key set is empty; a non-empty set is returned as it is, whatever uid
	 * is passed. The caller receives the shared field itself, so later calls change what it holds.
	 */
	public static Set<String> getFavoritesAll(SQLiteDatabase db,String uid) {
		mSQLiteDatabase = db;
		Cursor cursor = null;
		try {
			if (!CollectionUtil.isEmpty(mCache)) return mCache;
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM favorite_info WHERE UID = ? ");
			cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[] {uid});
			mCache.removeAll(mCache);
			while (cursor.moveToNext()) {
				int type = cursor.getInt(cursor.getColumnIndex("type"));
				mCache.add(getCachePrefix(type)+cursor.getString(cursor.getColumnIndex("target_id")));
			}
		} catch (Exception e) {
			// If the query fails partway, the partly filled set is still returned.
			doExceptionWork(e);
		} finally {
			closeCursor(cursor);
		}
		return mCache;
	}

	/**
	 * 更新收藏的具体内容信息
	 * @param db
	 * @param mFavoriteInfo
	 */
	public static void updateDetail(SQLiteDatabase db,FavoriteInfo mFavoriteInfo) {
		// Only detail_json changes; the row is matched on the same three columns as in
		// execCollect, and the key set is left alone because no favorite is added or removed.
		ContentValues cv = new ContentValues();
		cv.put("detail_json", mFavoriteInfo.detail_json);
		db.update("favorite_info", cv, "target_id = ? AND UID = ? and type = ? ",
				new String[] { mFavoriteInfo.target_id,mFavoriteInfo.uid,String.valueOf( mFavoriteInfo.type)});
	}
	/**
	 * Toggles a favorite: when a row matches, it deletes that row and drops its key; otherwise it
	 * inserts a row stamped with the current time and adds its key. Returns false only when an
	 * exception was caught, so true does not say which branch ran.
	 */
	public static boolean execCollect(SQLiteDatabase db,FavoriteInfo mFavoriteInfo) {
		// Must be set before getFavorite runs, since that method queries this field.
		mSQLiteDatabase = db;
		boolean result = true;
		try {
			FavoriteInfo info = getFavorite(mFavoriteInfo);
			// getFavorite returns the argument itself, so info and mFavoriteInfo are one object.
			// This test relies on id being 0 on entry, because getFavorite only overwrites id when
			// a row matches.
			if (info.id!=0) {//取消收藏
				mSQLiteDatabase.delete("favorite_info", "target_id = ? AND UID = ? and type = ?", new String[] {
						mFavoriteInfo.target_id,mFavoriteInfo.uid,String.valueOf( mFavoriteInfo.type)});
				mCache.remove(getCachePrefix(mFavoriteInfo.type)+info.target_id);
			}else{
				ContentValues cv = new ContentValues();
				cv.put("type", mFavoriteInfo.type);
				cv.put("target_id", mFavoriteInfo.target_id);
				cv.put("UID", mFavoriteInfo.uid);
				cv.put("CREATE_TIME", System.currentTimeMillis());
				cv.put("item_json", mFavoriteInfo.item_json);
				cv.put("detail_json", mFavoriteInfo.detail_json);
				mSQLiteDatabase.insert("favorite_info", null, cv);
				mCache.add(getCachePrefix(mFavoriteInfo.type)+mFavoriteInfo.target_id);
			}
		} catch (Exception e) {
			doExceptionWork(e);
			result = false;
		}
		return result;

	}
	
	/**
	 * Copies auto_id of the first matching row into the passed object and returns that same
	 * object; with no match or a failed query, id keeps the value it came in with.
	 */
	private static FavoriteInfo getFavorite(FavoriteInfo mFavoriteInfo){
		Cursor cursor = null;
		try {
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM favorite_info WHERE target_id = ? AND UID = ? and type = ? ");
			cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[] {
					mFavoriteInfo.target_id,mFavoriteInfo.uid,String.valueOf( mFavoriteInfo.type)});
		
			if (cursor.moveToNext()) {
				mFavoriteInfo.id = cursor.getInt(cursor.getColumnIndex("auto_id"));
			}
		} catch (Exception e) {
			doExceptionWork(e);
		}finally{
			closeCursor(cursor);
		}
		
		return mFavoriteInfo;
	
	}
	
	/**
	 * Loads one favorite and adds its key to the set; returns null when no row matches or the
	 * query fails.
	 */
	public static FavoriteInfo getCollect(SQLiteDatabase db,String uid,int type,String target_id) {
		mSQLiteDatabase = db;
		Cursor cursor = null;
		FavoriteInfo mFavoriteInfo = null;
		try {
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM favorite_info WHERE target_id = ? AND UID = ? and type = ? ");
			cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[] {target_id,uid,String.valueOf(type)});
		
			if (cursor.moveToNext()) {
				mFavoriteInfo = new FavoriteInfo();
				mFavoriteInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
				mFavoriteInfo.uid = cursor.getString(cursor.getColumnIndex("UID"));
				mFavoriteInfo.target_id = cursor.getString(cursor.getColumnIndex("target_id"));
				mFavoriteInfo.createTime = cursor.getString(cursor.getColumnIndex("CREATE_TIME"));
				mFavoriteInfo.detail_json = cursor.getString(cursor.getColumnIndex("detail_json"));
				mFavoriteInfo.item_json = cursor.getString(cursor.getColumnIndex("item_json"));
				if (!TextUtils.isEmpty(mFavoriteInfo.item_json)) {
					// Type 1 is parsed as HomeDealResponse, 2 as EventResponse and 3 as
					// HomeResponse; any other type keeps only the raw JSON.
					switch (mFavoriteInfo.type) {
						case 1:
							mFavoriteInfo.mItemResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, HomeDealResponse.class);
							break;
						case 2:
							mFavoriteInfo.mEventResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, EventResponse.class);
							break;
						case 3:
							mFavoriteInfo.mShopResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, HomeResponse.class);
							break;
					}
				}
				mCache.add(getCachePrefix(mFavoriteInfo.type)+mFavoriteInfo.target_id);
			}
		} catch (Exception e) {
			doExceptionWork(e);
		}finally{
			closeCursor(cursor);
		}
		
		return mFavoriteInfo;

	}
	
	/**
	 * Lists one user's favorites of one type, newest first, parsed as in getCollect, with each key
	 * added to the set. Unlike getCollect there is no catch, so any exception reaches the caller
	 * after the cursor is closed.
	 */
	public static List<FavoriteInfo> getCollectByType(SQLiteDatabase db,String uid, int type){
		mSQLiteDatabase = db;
		Cursor cursor = null;
		List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();
		try {
			StringBuffer buff = new StringBuffer(
					" SELECT * FROM favorite_info WHERE UID = ? AND type = ? ORDER BY CREATE_TIME DESC");
			cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[] {uid,String.valueOf(type)});

			while (cursor.moveToNext()) {
				FavoriteInfo mFavoriteInfo = new FavoriteInfo();
				mFavoriteInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
				mFavoriteInfo.uid = cursor.getString(cursor.getColumnIndex("UID"));
				mFavoriteInfo.target_id = cursor.getString(cursor.getColumnIndex("target_id"));
				mFavoriteInfo.createTime = cursor.getString(cursor.getColumnIndex("CREATE_TIME"));
				mFavoriteInfo.detail_json = cursor.getString(cursor.getColumnIndex("detail_json"));
				mFavoriteInfo.item_json = cursor.getString(cursor.getColumnIndex("item_json"));
				if (!TextUtils.isEmpty(mFavoriteInfo.item_json)) {
					switch (mFavoriteInfo.type) {
						case 1:
							mFavoriteInfo.mItemResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, HomeDealResponse.class);
							break;
						case 2:
							mFavoriteInfo.mEventResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, EventResponse.class);
							break;
						case 3:
							mFavoriteInfo.mShopResponse = GsonUtils.parse(
									mFavoriteInfo.item_json, HomeResponse.class);
							break;
					}
				}
				list.add(mFavoriteInfo);
				mCache.add(getCachePrefix(mFavoriteInfo.type)+mFavoriteInfo.target_id);
			}
		} finally{
			closeCursor(cursor);
		}
		return list;
	}

	/**
	 * Always reads the rows of the given uid and adds their keys to the cache. The items come back
	 * without parsed response objects.
	 */
	public static List<FavoriteInfo> getCollectList(SQLiteDatabase db,String uid){
		List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();
		// An empty set is replaced with a new object, so a set handed out earlier by
		// getFavoritesAll no longer receives keys.
		if (CollectionUtil.isEmpty(mCache)){
			mCache = new HashSet<>();
		}
		{
			mSQLiteDatabase = db;
			Cursor cursor = null;
			try {
				StringBuffer buff = new StringBuffer(
						" SELECT * FROM favorite_info WHERE UID = ? ORDER BY CREATE_TIME DESC");
				cursor = mSQLiteDatabase.rawQuery(buff.toString(), new String[] {uid});
				while (cursor.moveToNext()) {
					FavoriteInfo mFavoriteInfo = new FavoriteInfo();
					mFavoriteInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
					mFavoriteInfo.uid = cursor.getString(cursor.getColumnIndex("UID"));
					mFavoriteInfo.target_id = cursor.getString(cursor.getColumnIndex("target_id"));
					mFavoriteInfo.createTime = cursor.getString(cursor.getColumnIndex("CREATE_TIME"));
					mFavoriteInfo.detail_json = cursor.getString(cursor.getColumnIndex("detail_json"));
					mFavoriteInfo.item_json = cursor.getString(cursor.getColumnIndex("item_json"));

					list.add(mFavoriteInfo);
					mCache.add(getCachePrefix(mFavoriteInfo.type)+mFavoriteInfo.target_id);
				}
			} finally{
				closeCursor(cursor);
			}
		}
		return list;
	}
	
	/**
	 * Deletes every favorite row for all users and empties the key set.
	 */
	public static void clearCollects(SQLiteDatabase db){
		mSQLiteDatabase = db;
		mCache.clear();
		mSQLiteDatabase.delete("favorite_info", null, null);
		
	}
}
