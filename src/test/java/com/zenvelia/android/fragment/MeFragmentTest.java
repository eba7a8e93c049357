package com.zenvelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The "me" tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TabsTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TabsTestSupport.stopServer(server);
    }

    private MainActivity openMeTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_my).performClick();
        TabsTestSupport.await(() -> activity.findViewById(R.id.fragment_me_tv_name) != null);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLoggedOutThenLoggedInUser() throws Exception {
        MainActivity activity = openMeTab();
        assertEquals("未登录", text(activity, R.id.fragment_me_tv_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_me_login_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_me_logout_button).getVisibility());

        TabsTestSupport.logIn("9001", "小明");
        ActivityHelper.sendEvent(activity, 2);
        TabsTestSupport.await(() -> "小明".equals(text(activity, R.id.fragment_me_tv_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_me_login_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_me_logout_button).getVisibility());

        // a third-party login ends with event 6 (its screen closing), which refreshes the tab too
        TabsTestSupport.logIn("9002", "微信用户");
        ActivityHelper.sendEvent(activity, 6);
        TabsTestSupport.await(() -> "微信用户".equals(text(activity, R.id.fragment_me_tv_name)));
    }

    @Test
    public void showsAndClearsTheImageCache() throws Exception {
        File cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
        cacheDir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(cacheDir, "cached-image"));
        out.write(new byte[3 * 1024 * 1024]);
        out.close();

        MainActivity activity = openMeTab();
        assertEquals("3MB", text(activity, R.id.fragment_me_cache_text));

        activity.findViewById(R.id.fragment_me_container_cache).performClick();
        TabsTestSupport.await(() -> text(activity, R.id.fragment_me_cache_text).isEmpty());
        assertFalse(new File(cacheDir, "cached-image").exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutConfirmClearsLoginAndTellsTheOtherTabs() throws Exception {
        TabsTestSupport.logIn("9001", "小明");
        MainActivity activity = openMeTab();
        activity.findViewById(R.id.fragment_me_logout_button).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出当前账号吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.no_button).performClick();
        TabsTestSupport.await(() -> "未登录".equals(text(activity, R.id.fragment_me_tv_name)));

        assertFalse(AppPrefs.getInstance().isLogin());
        assertEquals("", AppPrefs.getInstance().getUserId());
        assertTrue(TabsTestSupport.sentEvents().contains(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_me_login_button).getVisibility());
    }
}
