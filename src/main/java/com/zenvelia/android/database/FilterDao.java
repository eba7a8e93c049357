/*
 * Stores and reads per-city filter names in filter_info, every row written with filter_type 1.
 * saveFilters replaces a city's rows with a fixed 全部 entry followed by the given names, and
 * loadFilters returns the type-1 names in CREATE_TIME order, which puts the fixed entry ahead of
 * later-timed rows.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class FilterDao extends LocalDataStore {

    protected FilterDao() {
        super(null);
    }

    public static void saveFilters(SQLiteDatabase database, String cityId, List<String> filters) {
        // A null list changes nothing and leaves the old rows; an empty list still writes the 全部
        // row alone. For ["A","B"] three rows are written: 全部, A, B.
        if (filters != null) {
            deleteByCity(database, "filter_info", cityId);
            int size = 0;
            ContentValues initialValues = new ContentValues();
            initialValues.put("city_id", cityId);
            initialValues.put("NAME", "全部");
            initialValues.put("filter_type", 1);
            // Every row takes the current time; rows written in the same millisecond share a
            // CREATE_TIME, which the load query's ordering cannot tell apart.
            initialValues.put("CREATE_TIME", System.currentTimeMillis());
            database.insert("filter_info", null, initialValues);
            size = filters.size();
            for (int i = 0; i < size; i++) {
                String tempFilter = filters.get(i);
                ContentValues initialValues2 = new ContentValues();
                initialValues2.put("city_id", cityId);
                initialValues2.put("NAME", tempFilter);
                initialValues2.put("filter_type", 1);
                initialValues2.put("CREATE_TIME", System.currentTimeMillis());
                database.insert("filter_info", null, initialValues2);
            }
        }

    }

    public static List<String> loadFilters(SQLiteDatabase database, String cityId) {
        List<String> filters = new ArrayList<>();
        Cursor cursor = null;
        try {
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM filter_info ");
            rawQuery.append("where city_id = ? ");
            rawQuery.append("ORDER BY CREATE_TIME");
            cursor = database.rawQuery(rawQuery.toString(), new String[]{cityId});
            while (cursor.moveToNext()) {
                int type = cursor
                        .getInt(cursor
                                .getColumnIndex("filter_type"));
                // Only filter_type 1 rows become names and other types are skipped; with no catch,
                // a query error propagates once the cursor is closed.
                switch (type) {
                    case 1:
                        String styleTag = cursor.getString(cursor
                                .getColumnIndex(
                                        "NAME"));
                        filters.add(styleTag);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            closeCursor(cursor);
        }

        return filters;
    }
}
