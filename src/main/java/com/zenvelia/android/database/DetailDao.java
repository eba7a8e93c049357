/*
 * Reads one cached detail from DETAIL_INFO for a given ID and holder type. Returns it as a
 * DetailDbBean, or null when the id is empty or no row matches.
 */
package com.zenvelia.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenvelia.android.model.DetailDbBean;

/**
 * 详情DAO<br/>
 */
public final class DetailDao extends LocalDataStore {

    public static DetailDbBean queryDetail(SQLiteDatabase database, String id, int infoType) {
        DetailDbBean info = null;
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(id)) {
                // An empty or null id returns null without querying; the finally block still runs,
                // with a null cursor.
                return info;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(" SELECT * FROM ");
            sb.append("DETAIL_INFO");
            sb.append(" where ");
            sb.append("ID");
            sb.append(" = ? and ");
            sb.append("holderType");
            sb.append(" = ?");
            // 排序条件
            sb.append(" ORDER BY ");
            // Ascending order plus the overwriting loop below means the last row read, the newest
            // by CREATE_TIME, is the one returned.
            sb.append("CREATE_TIME");

            cursor = database.rawQuery(sb.toString(), new String[]{id, String.valueOf(infoType)});
            while (cursor.moveToNext()) {
                info = new DetailDbBean();
                info.item_json = cursor.getString(cursor.getColumnIndex("item_json"));
                info.type = cursor.getInt(cursor.getColumnIndex("holderType"));
                info.id = cursor.getString(cursor.getColumnIndex("ID"));
            }
        } finally {
            closeCursor(cursor);
        }
        return info;
    }

    protected DetailDao() {
        super(null);
    }
}
