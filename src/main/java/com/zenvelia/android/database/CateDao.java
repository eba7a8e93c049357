/*
 * Stores and rebuilds a two-level category tree per city in the CATE_INFO table, with the same row
 * layout as the area tree. saveCates calls deleteByCity for the city, then for each top-level
 * category writes a "全部" (all) row, the children, and last the parent with parent_id 0 and its two
 * image fields. loadCates reads the city's rows ordered by CREATE_TIME and attaches to each
 * parent_id 0 row every row whose parent_id equals its ID. Tree shape is carried only by
 * parent_id, so the two methods must keep 0 as the top-level marker.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class CateDao extends LocalDataStore {
    
    
    protected CateDao() {
        super(null);
    }
    
    /**
     * Precondition: each top-level entry's sub_list must be non-null, since its size is read
     * directly. When CollectionUtils.isEmpty reports the list empty, the method returns before
     * deleteByCity and leaves the stored rows untouched.
     */
    public static void saveCates(SQLiteDatabase db, List<AreaResponse> areas, String city_id) {
        
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }
        
        // Runs once, before any insert below, so only rows from earlier saves are affected.
        deleteByCity(db, "CATE_INFO", city_id);
        
        int size = areas.size();
        
        for (int i=0; i<size; i++) {
            
            AreaResponse info = areas.get(i);
            ContentValues cv = new ContentValues();
            cv.put("NAME", info.name);
            cv.put("parent_id", 0);
            cv.put("ID", info.id);
            cv.put("city_id", city_id);
            cv.put("CREATE_TIME", System.currentTimeMillis());
            
            cv.put("spic", info.spic);
            // Parents store spic and pic in the spic and image columns, which loadCates maps back
            // to spic and pic; child and 全部 rows set neither.
            cv.put("image", info.pic);
            
            /**
             * parent contains sub_list instead of the db's one_to_many relationship
             */
            List<AreaResponse> subAreas = info.sub_list;
            
            int subAreaSize = subAreas.size();
            
            // A parent with no children still gets a 全部 row whose parent_id is its own ID, so
            // after loading its sub_list holds that one entry.
            if (subAreaSize == 0) {
                
                /**
                 * 有一些没有sub_list，做兼容处理
                 */
                ContentValues totalOption = buildAllOption(info.id, city_id);
                
                db.insert("CATE_INFO",  null, totalOption);
            }
            for (int j=0; j<subAreaSize; j++) {
                
                AreaResponse areasub = subAreas.get(j);
                // The 全部 row goes in ahead of the first child and uses that child's pid. For
                // category 7 with children 71 and 72 (pid 7) the rows are 全部 (pid 7, ID -1), 71,
                // 72, then 7 with parent_id 0.
                if (j == 0) {                    
                    ContentValues totalOption = buildAllOption(areasub.pid, city_id);                    
                    db.insert("CATE_INFO",  null, totalOption);
                }
                ContentValues cv1 = new ContentValues();
                cv1.put("NAME", areasub.name);
                cv1.put("parent_id", areasub.pid);
                cv1.put("ID", areasub.id);
                cv1.put("city_id", city_id);
                cv1.put("CREATE_TIME", System.currentTimeMillis());
                db.insert("CATE_INFO", null, cv1);
            }
            
            /**
             * the parent row is inserted after its children
             */
            db.insert("CATE_INFO", null, cv);
        }
    }
    
    /**
     * Builds the synthetic all-entry row for one parent, named 全部 and with no images.
     */
    private static ContentValues buildAllOption(int parent_id, String city_id) {
        
        ContentValues cv = new ContentValues();        
        cv.put("NAME", "全部");
        cv.put("parent_id", parent_id);
        // Stored as the text "-1" and read back by getInt as -1.
        cv.put("ID", "-1");
        cv.put("city_id", city_id);
        cv.put("CREATE_TIME", System.currentTimeMillis());
        
        return cv;
    }
    
    public static List<AreaResponse> loadCates(SQLiteDatabase db, String city_id) {
        
        List<AreaResponse> infos = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            infos = new ArrayList<AreaResponse>();
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "CATE_INFO"
                    + " where city_id = ?" + " ORDER BY " + "CREATE_TIME");
            cs = db.rawQuery(sb.toString(), new String[] {city_id});
            AreaResponse info = null;
            
            while(cs.moveToNext()) {
                
                info = new AreaResponse();
                info.name = cs.getString(cs.getColumnIndex("NAME"));
                info.id = cs.getInt(cs.getColumnIndex("ID"));
                info.pid = cs.getInt(cs.getColumnIndex("parent_id"));
                info.auto_id = cs.getInt(cs.getColumnIndex("auto_id"));

                info.pic = cs.getString(cs.getColumnIndex("image"));
                info.spic = cs.getString(cs.getColumnIndex("spic"));
                boolean isTotal = "全部".equals(info.name);
                if (isTotal) {
                    
                }
                infos.add(info);
            }
        } finally {
            closeCursor(cs);
        }
        
        /**
         * parent contains sub_list instead of the db's one_to_many relationship
         */
        List<AreaResponse> parent_list = null;
        
        // Each parent scans the full flat list, so the work grows with the square of the row
        // count. Rows whose parent_id matches no loaded parent and is not 0 are dropped.
        if (!CollectionUtils.isEmpty(infos)) {
            
            parent_list = new ArrayList<AreaResponse>();
            int listsize = infos.size();
            
            for (int i=0; i<listsize; i++) {
                AreaResponse parent = infos.get(i);
                
                if (parent.pid == 0) {
                    /**
                     * this is parent
                     */
                    List<AreaResponse> sub_list = new ArrayList<AreaResponse>();
                    // Scanning in CREATE_TIME order keeps children in write order, with the 全部
                    // row, written first, sorting no later than them.
                    for (int j=0; j<listsize; j++) {
                        if (parent.id == infos.get(j).pid) {
                            sub_list.add(infos.get(j));
                        }
                    }
                    
                    parent.sub_list = sub_list;
                    
                    parent_list.add(parent);
                }
            }
            
        } else {
            // A city with no rows yields the same empty list, never null.
            parent_list = infos;
        }
        
        return parent_list;
    }
}
