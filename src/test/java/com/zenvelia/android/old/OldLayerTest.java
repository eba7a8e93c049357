package com.zenvelia.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.zenvelia.android.app.App;
import com.zenvelia.android.biz.DetailBiz;
import com.zenvelia.android.db.HomeCache;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.HomeDbBean;
import com.zenvelia.library.http.OnDataLoadListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the old data and network layer that the old screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class OldLayerTest {

    private static HomeDbBean home(String json) {
        HomeDbBean bean = new HomeDbBean();
        bean.uid = "";
        bean.lat = "0.0";
        bean.lng = "0.0";
        bean.item_json = json;
        return bean;
    }

    @Test
    public void theHomeCacheKeepsOneEntryAndLeavesTheCurrentDatabaseAtVersionTwo() {
        App app = App.getInstance();
        assertNull(HomeCache.getHome(app));
        HomeCache.replaceHomeDb(app, home("{\"page_num\":1}"));
        HomeCache.replaceHomeDb(app, home("{\"page_num\":2}"));
        assertEquals("{\"page_num\":2}", HomeCache.getHome(app).item_json);

        DetailDbBean detail = new DetailDbBean();
        detail.id = "7";
        detail.type = 3;
        detail.item_json = "{}";
        App.getService().saveDetail(detail);
        assertNotNull(App.getService().loadDetail("7", 3));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("life.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.getVersion());
        db.close();
    }

    @After
    public void tearDown() {
        OldServer.release();
    }

    @Test
    public void aRefusalInTheServerEnvelopeReachesTheListenerAsAFailure() throws Exception {
        OldServer.get();
        final String[] message = new String[1];
        final int[] requestCode = new int[1];
        DetailBiz biz = new DetailBiz();
        biz.setListener(new OnDataLoadListener() {
            public void onSuccess(Object result, int status, int code) {
                message[0] = "success";
            }

            public void onFailure(String msg, int errorCode, int code) {
                message[0] = msg;
                requestCode[0] = code;
            }
        });
        biz.addRequestCode(7);
        biz.getEventDetail("999");
        OldServer.await(new OldServer.Condition() {
            public boolean holds() {
                return message[0] != null;
            }
        });
        assertEquals("活动不存在", message[0]);
        assertEquals(7, requestCode[0]);
    }
}
