/*
 * Stores and rebuilds a two-level area tree per city in the AREA_INFO table. saveAreas calls
 * deleteByCity for the city and then flattens each top-level area into rows: a "全部" (all) entry,
 * the children, and finally the parent with parent_id 0. loadAreas reads that city's rows ordered
 * by CREATE_TIME and regroups them, giving each parent_id 0 row every row whose parent_id equals
 * its ID. The tree exists only as parent_id links, so both methods rely on 0 meaning top level.
 */
package com.zenvelia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class AreaDao extends LocalDataStore {
    
    
    protected AreaDao() {
        super(null);
    }
    
    /**
     * Precondition: each top-level entry's sub_list must be non-null, because its size is read
     * with no check. When CollectionUtils.isEmpty reports the list empty, the method returns
     * before deleteByCity, so the city's stored rows stay as they are.
     */
    public static void saveAreas(SQLiteDatabase db, List<AreaResponse> areas, String city_id) {
        
        if (CollectionUtils.isEmpty(areas)) {
            return;
        }
        
        int size = areas.size();
        
        if (size <= 0) {
            return;
        }
        
        // Runs once, before any insert of this call.
        deleteByCity(db, "AREA_INFO", city_id);
        
        for (int i=0; i<size; i++) {
            
            AreaResponse info = areas.get(i);
            ContentValues cv = new ContentValues();
            cv.put("NAME", info.name);
            cv.put("parent_id", 0);
            cv.put("ID", info.id);
            cv.put("city_id", city_id);
            // Each row takes the clock at its own insert; loadAreas sorts by this value to get
            // rows back in write order.
            cv.put("CREATE_TIME", System.currentTimeMillis());
            cv.put("PIC", info.img);
            cv.put("SPIC", info.img);
            
            /**
             * parent contains sub_list instead of the db's one_to_many relationship
             */
            List<AreaResponse> subAreas = info.sub_list;
            
            int subAreaSize = subAreas.size();
            
            // A parent with no children still gets a 全部 row pointing at its own ID, so loadAreas
            // gives it a one-entry sub_list rather than an empty one.
            if (subAreaSize == 0) {
                
                /**
                 * 有一些没有sub_list，做兼容处理
                 */
                ContentValues totalOption = buildAllOption(info.id, city_id);
                
                db.insert("AREA_INFO",  null, totalOption);
            }
            
            for (int j=0; j<subAreaSize; j++) {
                
                AreaResponse areasub = subAreas.get(j);
                // The 全部 row is written just before the first child and takes that child's pid,
                // not info.id. For area 5 with children 51 and 52 (pid 5) the rows are 全部 (pid 5,
                // ID -1), 51, 52, then 5 with parent_id 0.
                if (j == 0) {
                    ContentValues totalOption = buildAllOption(areasub.pid, city_id);
                    
                    db.insert("AREA_INFO",  null, totalOption);
                }
                ContentValues cv1 = new ContentValues();
                cv1.put("NAME", areasub.name);
                cv1.put("parent_id", areasub.pid);
                cv1.put("city_id", city_id);
                cv1.put("ID", areasub.id);
                cv1.put("CREATE_TIME", System.currentTimeMillis());
                db.insert("AREA_INFO", null, cv1);
            }
            
            /**
             * the parent row is inserted after its children
             */
            db.insert("AREA_INFO", null, cv);
        }
    }
    
    /**
     * Builds the synthetic all-entry row for one parent; it sets no PIC or SPIC.
     */
    private static ContentValues buildAllOption(int parent_id, String city_id) {
        
        ContentValues cv = new ContentValues();   
        cv.put("NAME", "全部");
        cv.put("parent_id", parent_id);
        // Written as the text "-1"; loadAreas reads it with getInt, giving -1 on the loaded
        // object.
        cv.put("ID", "-1");
        cv.put("city_id", city_id);
        cv.put("CREATE_TIME", System.currentTimeMillis());
        
        return cv;
    }
    
    public static List<AreaResponse> loadAreas(SQLiteDatabase db, String city_id) {
        
        List<AreaResponse> infos = null;
        
        StringBuffer sb = null;
        Cursor cs = null;
        
        try {
            infos = new ArrayList<AreaResponse>();
            sb = new StringBuffer();
            
            sb.append(" SELECT * FROM "
                    + "AREA_INFO" 
                    + " where city_id = ?" + " ORDER BY " + "CREATE_TIME");
            cs = db.rawQuery(sb.toString(), new String[] {city_id});
            AreaResponse info = null;
            
            while(cs.moveToNext()) {
                
                info = new AreaResponse();
                info.name = cs.getString(cs.getColumnIndex("NAME"));
                info.id = cs.getInt(cs.getColumnIndex("ID"));
                info.pid = cs.getInt(cs.getColumnIndex("parent_id"));
                info.auto_id = cs.getInt(cs.getColumnIndex("auto_id"));
                info.pic = cs.getString(cs.getColumnIndex("PIC"));
                info.spic = cs.getString(cs.getColumnIndex("SPIC"));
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
        
        // Regrouping is quadratic: each parent scans the whole flat list. A row whose parent_id is
        // neither 0 nor the ID of a loaded parent lands in no sub_list and is left out of the
        // result.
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
                    // The scan follows CREATE_TIME order, so children keep their insert order, and
                    // the 全部 row, written first, sorts no later than them.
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
            // With no rows, the same empty list is returned, so callers get an empty list rather
            // than null.
            parent_list = infos;
        }
        
        return parent_list;
    }
}
