package com.zenvelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.api.AccountApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The sign-in screen as the app opens it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private StubServer server;
    private final List<Integer> events = new ArrayList<Integer>();
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            events.add(intent.getIntExtra("intent", -1));
        }
    };

    /** AppPrefs and BaseApi keep their state in statics, which outlive each test's app. */
    static void resetStatics() throws Exception {
        java.lang.reflect.Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        new AccountApi().clearToken();
    }

    @Before
    public void setUp() throws Exception {
        resetStatics();
        server = StubServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "auth01");
        App.getInstance().registerReceiver(eventReceiver, new IntentFilter(App.getInstance().getPackageName() + ".broadcast"));
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", condition.call());
    }

    /** Lets the form animations run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private AuthActivity open() {
        return Robolectric.buildActivity(AuthActivity.class,
                new Intent(App.getInstance(), AuthActivity.class)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Runs the clock for a second with the window drawn each frame, as a screen does. */
    private static void drawFrames(Activity a) {
        View decor = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Taps the view's centre as a finger would, once it lies on the screen clear of auth_content. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        View content = a.findViewById(R.id.auth_content);
        Rect r = onScreen(v);
        DisplayMetrics screen = a.getResources().getDisplayMetrics();
        assertTrue(r.toString(), new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(r));
        assertTrue(r + " under " + onScreen(content), v.getParent() == content || !Rect.intersects(r, onScreen(content)));
        final View[] reached = new View[1];
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent e) {
                reached[0] = view;
                return false;
            }
        });
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0));
        }
        assertEquals(v, reached[0]);
    }

    /** Phone entry and submit; waits for the form the server's answer opens. */
    private AuthActivity enterPhone(final String mobile, final int mode) throws Exception {
        final AuthActivity a = open();
        settle();
        type(a, R.id.input_phone, mobile);
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
        click(a, R.id.button_submit);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.mode == mode;
            }
        });
        settle();
        return a;
    }

    /** A user registered straight through the api, as a second device would. */
    private void registered(String mobile, String password) throws Exception {
        final boolean[] done = new boolean[1];
        AccountApi api = new AccountApi();
        api.setListener(new OnDataLoadListener() {
            public void onSuccess(Object result, int status, int requestCode) {
                done[0] = true;
            }

            public void onFailure(String message, int errorCode, int requestCode) {
                done[0] = true;
            }
        });
        api.requestMobileCode(mobile);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
        done[0] = false;
        api.register(mobile, password, 0, server.lastCode(mobile), 0, 0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    private static Callable<Boolean> loggedIn() {
        return new Callable<Boolean>() {
            public Boolean call() {
                return AppPrefs.getInstance().isLogin();
            }
        };
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newNumberGetsACodeThenRegistersAndLogsIn() throws Exception {
        AuthActivity a = enterPhone("13800000011", 1);
        assertEquals(a.getString(R.string.button_find_password), text(a, R.id.title));
        assertTrue(server.requests().toString().contains("/api/mobile_code?mobile=13800000011"));

        drawFrames(a);
        tap(a, R.id.input_account);
        type(a, R.id.input_account, server.lastCode("13800000011"));
        tap(a, R.id.input_code);
        type(a, R.id.input_code, "secret1");
        tap(a, R.id.button_tab1);
        tap(a, R.id.button_tab0);
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
        tap(a, R.id.button_submit);
        await(loggedIn());

        assertEquals("13800000011", AppPrefs.getInstance().getLoginName());
        assertEquals("1", server.lastParams("/api/register").get("gender"));
        assertTrue(postedOnly("/api/register"));
        assertTrue(AppPrefs.getInstance().getCurrentTokenCode().length() > 0);
        assertTrue(events.contains(2));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.hint_register_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredNumberOpensTheLoginFormAndLogsIn() throws Exception {
        registered("13800000012", "secret2");
        AuthActivity a = enterPhone("13800000012", 3);
        assertEquals(a.getString(R.string.act_code_verify), text(a, R.id.title));
        assertEquals(View_GONE, a.findViewById(R.id.input_border_password).getVisibility());

        type(a, R.id.input_code, "secret2");
        click(a, R.id.button_submit);
        await(loggedIn());

        assertEquals("13800000012", AppPrefs.getInstance().getLoginName());
        assertTrue(events.contains(2));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.hint_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(postedOnly("/api/login"));
    }

    /** The password goes in the body of a POST, never in a URL: no GET was sent to the path. */
    private boolean postedOnly(String path) {
        boolean posted = false;
        for (String r : server.requests()) {
            assertFalse(r, r.startsWith("GET " + path));
            posted |= r.startsWith("POST " + path);
        }
        return posted;
    }

    private static final int View_GONE = android.view.View.GONE;

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        registered("13800000013", "secret3");
        final AuthActivity a = enterPhone("13800000013", 3);
        type(a, R.id.input_code, "wrong99");
        click(a, R.id.button_submit);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(AppPrefs.getInstance().isLogin());
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
    }

    @Test
    public void forgotPasswordResetsItAndLogsIn() throws Exception {
        registered("13800000014", "secret4");
        final AuthActivity a = enterPhone("13800000014", 3);
        click(a, R.id.link_skip);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.mode == 4;
            }
        });
        settle();
        assertEquals(a.getString(R.string.register_modify_new_hint_btn), text(a, R.id.button_submit));

        type(a, R.id.input_password_code, server.lastCode("13800000014"));
        type(a, R.id.input_confirm_password, "newpass4");
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
        click(a, R.id.button_submit);
        await(loggedIn());

        assertEquals("newpass4", server.lastParams("/api/find_pwd").get("password"));
        assertEquals(a.getString(R.string.hint_forget_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    private int codeRequests() {
        int n = 0;
        for (String r : server.requests()) {
            if (r.contains("/api/mobile_code")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void codeIsResentOnlyOnceTheCountdownIsOver() throws Exception {
        AuthActivity a = enterPhone("13800000015", 1);
        Button resend = (Button) a.findViewById(R.id.button_get_code);
        assertTrue(resend.getText().toString().endsWith("秒后重发"));

        resend.performClick();
        settle();
        assertEquals(1, codeRequests());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(a.getString(R.string.button_get_code), resend.getText().toString());
        ShadowToast.reset();
        resend.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(2, codeRequests());
        assertEquals(a.getString(R.string.hint_auth_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
    }

    @Test
    public void thirdPartyLoginWithoutTheClientsSavesNothing() throws Exception {
        AuthActivity a = open();
        settle();
        click(a, R.id.register_link);
        settle();
        assertEquals(a.getString(R.string.msg_auth_login_cancel), ShadowToast.getTextOfLatestToast());

        click(a, R.id.forgot_password);
        assertEquals(a.getString(R.string.auth_wx_not_installed), ShadowToast.getTextOfLatestToast());

        click(a, R.id.help_link);
        settle();
        assertEquals(a.getString(R.string.msg_auth_login_cancel), ShadowToast.getTextOfLatestToast());

        assertFalse(AppPrefs.getInstance().isLogin());
        assertFalse(a.isFinishing());
        for (String r : server.requests()) {
            assertFalse(r, r.contains("_login"));
        }
    }

    @Test
    public void registerSubmitFollowsTheCodeAndPasswordChecks() throws Exception {
        AuthActivity a = enterPhone("13800000016", 1);
        type(a, R.id.input_code, "secret6");
        type(a, R.id.input_account, "12345");
        assertFalse(a.findViewById(R.id.button_submit).isEnabled());
        type(a, R.id.input_account, "123456");
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
        type(a, R.id.input_code, "12345");
        assertFalse(a.findViewById(R.id.button_submit).isEnabled());
    }

    @Test
    public void invalidPhoneIsRefusedWithoutARequest() throws Exception {
        AuthActivity a = open();
        settle();
        type(a, R.id.input_phone, "12345");
        click(a, R.id.button_submit);
        settle();
        assertEquals(a.getString(R.string.err_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(0, codeRequests());
        assertEquals(2, a.mode);
    }
}
