/*
 * Reads every saved search name from SEARCH_INFO, newest first, wrapping each NAME in a SearchTag.
 */
package com.zenvelia.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.SearchTag;

import java.util.ArrayList;
import java.util.List;

public final class SearchDao extends LocalDataStore {

    protected SearchDao() {
        super(null);
    }

    public static List<SearchTag> loadSearchTags(SQLiteDatabase database) {
        List<SearchTag> tags = new ArrayList<>();
        Cursor cursor = null;
        try {
            StringBuffer rawQuery = new StringBuffer(" SELECT * FROM SEARCH_INFO ");
            rawQuery.append("ORDER BY CREATE_TIME DESC ");
            // The query has no placeholders, so the selection arguments are null; with no catch,
            // an error propagates to the caller once the cursor is closed.
            cursor = database.rawQuery(rawQuery.toString(), null);
            while (cursor.moveToNext()) {
                SearchTag searchTag = new SearchTag();
                searchTag.tagName = cursor.getString(cursor.getColumnIndex("NAME"));
                tags.add(searchTag);
            }
        } finally {
            closeCursor(cursor);
        }

        return tags;
    }
}
