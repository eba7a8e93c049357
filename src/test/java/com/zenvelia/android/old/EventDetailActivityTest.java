package com.zenvelia.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvelia.android.Await;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.EventDetailActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.biz.CollectBiz;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.EventDetailBean;
import com.zenvelia.android.model.EventDetailResponse;
import com.zenvelia.android.model.EventList;
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.Detail;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The old event detail screen, started directly with the extra the old home list sends. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = OldServer.get();
    }

    @After
    public void tearDown() {
        AppPrefs.getInstance().setUserId("");
        OldServer.release();
    }

    private static Intent intentFor(String eventId) {
        EventResponse event = new EventResponse();
        event.id = eventId;
        event.type = 2;
        return new Intent(App.getInstance(), EventDetailActivity.class).putExtra("extra:detail_id", event);
    }

    private static String text(EventDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEventFromTheServerAndCachesIt() throws Exception {
        final EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intentFor("401")).setup().get();
        OldServer.await(new OldServer.Condition() {
            public boolean holds() {
                return text(activity, R.id.shop_name_tv).length() > 0;
            }
        });
        assertEquals("401", server.lastParams("/api/event").get("id"));
        assertEquals("类型：音乐", text(activity, R.id.event_type_tv));
        assertEquals("声场现场音乐酒吧", text(activity, R.id.shop_name_tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(App.getService().loadDetail("401", 2));
    }

    /** The event ids the server holds as favourites of the user, from the old layer's list call. */
    private static List<String> heldEvents(String uid) throws Exception {
        final List<String> ids = new ArrayList<String>();
        final boolean[] answered = new boolean[1];
        CollectBiz biz = new CollectBiz();
        biz.setListener(new OnDataLoadListener() {
            public void onSuccess(Object result, int status, int code) {
                for (EventResponse event : ((EventList) result).list) {
                    ids.add(event.id);
                }
                answered[0] = true;
            }

            public void onFailure(String msg, int errorCode, int code) {
                answered[0] = true;
            }
        });
        biz.getEventList(uid);
        Await.until(() -> answered[0]);
        return ids;
    }

    @Test
    public void aSignedInFavouriteIsHeldByTheServerUntilRemoved() throws Exception {
        AppPrefs.getInstance().setUserId("u61");
        final EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intentFor("401")).setup().get();
        Await.until(() -> text(activity, R.id.shop_name_tv).length() > 0);

        View favorite = activity.findViewById(R.id.collect_secound_btn);
        favorite.performClick();
        assertTrue(App.containsItem("u61", "401", 2));
        Await.until(() -> heldEvents("u61").contains("401"));

        favorite.performClick();
        assertFalse(App.containsItem("u61", "401", 2));
        Await.until(() -> heldEvents("u61").isEmpty());

        // the header's favourite button toggles it as well
        activity.findViewById(R.id.frist_collect_iv).performClick();
        assertTrue(App.containsItem("u61", "401", 2));
    }

    @Test
    public void aCachedEventIsShownWithoutARequest() {
        EventDetailResponse cached = new EventDetailResponse();
        cached.event = new EventDetailBean();
        cached.event.id = "499";
        cached.event.cate = "展览";
        cached.event.pic = "drawable://" + R.drawable.default_loading_ic;
        Detail venue = new Detail();
        venue.name = "缓存场馆";
        cached.venue_list = Collections.singletonList(venue);
        DetailDbBean bean = new DetailDbBean();
        bean.id = "499";
        bean.type = 2;
        bean.item_json = JsonUtils.toJson(cached);
        App.getService().saveDetail(bean);

        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intentFor("499")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("类型：展览", text(activity, R.id.event_type_tv));
        assertEquals("缓存场馆", text(activity, R.id.shop_name_tv));
        for (String request : server.requests()) {
            assertFalse(request, request.contains("/api/event"));
        }
    }
}
