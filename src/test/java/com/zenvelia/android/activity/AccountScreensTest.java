package com.zenvelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.ListView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.bean.ShareData;
import com.zenvelia.android.database.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Profile, share, phone-list, update and WeChat entry screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        AuthActivityTest.resetStatics();
    }

    @Test
    public void profileTogglesGenderAndOpensAvatarAndNicknameScreens() {
        AppPrefs.getInstance().setLogin(true);
        AppPrefs.getInstance().setUserAvatar("");
        MyProfileActivity a = Robolectric.buildActivity(MyProfileActivity.class,
                new Intent(App.getInstance(), MyProfileActivity.class)).setup().get();
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.avatar)).getDrawable());

        a.findViewById(R.id.male).performClick();
        assertEquals(R.drawable.btn_male, shadowOf(a.findViewById(R.id.male).getBackground()).getCreatedFromResId());
        a.findViewById(R.id.female).performClick();
        assertEquals(R.drawable.btn_male_normal, shadowOf(a.findViewById(R.id.male).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_female, shadowOf(a.findViewById(R.id.female).getBackground()).getCreatedFromResId());

        a.findViewById(R.id.modify_avatar).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FileChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(1, chooser.requestCode);

        a.findViewById(R.id.modify_nickname).performClick();
        Intent nickname = shadowOf(a).getNextStartedActivity();
        assertEquals(ModifyProfileActivity.class.getName(), nickname.getComponent().getClassName());
        ModifyProfileActivity m = Robolectric.buildActivity(ModifyProfileActivity.class, nickname).setup().get();
        assertTrue(m.findViewById(R.id.nickname_input).hasFocus());
    }

    @Test
    public void theCameraPickHandsTheCameraAndTheCropAUriTheyMayOpen() {
        // Android 7 and later stop a file URI that leaves an app of this target
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            FileChooseActivity a = Robolectric.buildActivity(FileChooseActivity.class).setup().get();
            a.findViewById(R.id.filechooser_camera_button).performClick();
            Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
            Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals("content", crop.getData().getScheme());
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
    }

    @Test
    public void shareCopiesTheChannelLinkAndLogsTheTap() {
        AppPrefs.getInstance().setUserId("42");
        ShareData data = new ShareData();
        data.title = "标题";
        data.shareUrl = "http://share.example/deal/7";
        Bundle extras = new Bundle();
        extras.putSerializable("extra:share_key", data);
        Intent intent = new Intent(App.getInstance(), ShareActivity.class).putExtras(extras);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        int before = App.getService().listAnalyses().size();

        a.findViewById(R.id.list_share_tab_copy_btn).performClick();

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/deal/7/ch/6/uid/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, App.getService().listAnalyses().size());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareWithoutDataCloses() {
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class,
                new Intent(App.getInstance(), ShareActivity.class)).setup().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneListDialsTheTappedNumber() {
        Bundle extras = new Bundle();
        extras.putString("extra:phone_key", "010-1234,13800000000");
        PhoneActivity a = Robolectric.buildActivity(PhoneActivity.class,
                new Intent(App.getInstance(), PhoneActivity.class).putExtras(extras)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.phohe_list);
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000000"), dial.getData());
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateDownloadSavesTheFileAndOpensTheInstaller() throws Exception {
        com.zenvelia.stub.server.StubServer server = com.zenvelia.stub.server.StubServer.start();
        try {
            new com.zenvelia.android.update.ApkDownloader(App.getInstance())
                    .startDownload(server.getBaseUrl() + "/page/download/3.0.0");
            Intent install = null;
            long end = System.currentTimeMillis() + 30000;
            while (install == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(App.getInstance()).getNextStartedActivity();
            }
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            java.io.File apk = new java.io.File(install.getData().getPath());
            assertTrue(apk.length() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void weChatCancelClosesTheEntryScreenAndTellsTheOthers() {
        final List<Integer> events = new ArrayList<Integer>();
        App.getInstance().registerReceiver(new android.content.BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getIntExtra("intent", -1));
            }
        }, new android.content.IntentFilter(App.getInstance().getPackageName() + ".broadcast"));
        Intent intent = new Intent(App.getInstance(), com.zenvelia.android.wxapi.WXEntryActivity.class)
                .putExtra(com.tencent.mm.sdk.f.a_2.EXTRA_TYPE, com.tencent.mm.sdk.f.a_2.TYPE_AUTH);
        Activity a = Robolectric.buildActivity(com.zenvelia.android.wxapi.WXEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertTrue(events.contains(6));
        assertFalse(AppPrefs.getInstance().isLogin());
    }
}
