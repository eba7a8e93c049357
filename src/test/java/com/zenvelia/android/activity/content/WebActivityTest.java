package com.zenvelia.android.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.WebActivity;
import com.zenvelia.library.activitys.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Web page: the version and survey pages, and the overlay of a page bought from a source. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** Stands for the Me tab's host screen, which opens the version and survey pages. */
    public static class Host extends BaseFragmentActivity {
        @Override
        protected void initViews() {
            setContentView(new View(this));
        }

        @Override
        protected void loadData() {
        }

        @Override
        protected void initData() {
        }
    }

    private static WebActivity openFrom(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static Intent startedBy(Host host) {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensTheVersionPageWithItsDownloadBridge() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WebActivity.openVersionInfo(host);
        WebActivity web = openFrom(startedBy(host));

        WebView page = web.findViewById(R.id.web_content);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(
                "http://www.app-home.example/home/version/index/?platform=android&version_code="));
        assertEquals("版本信息", ((TextView) web.findViewById(R.id.txt_common_title)).getText().toString());
        assertSame(web, shadowOf(page).getJavascriptInterface("download"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aPageTheVersionPageLeadsToCannotStartADownload() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WebActivity.openVersionInfo(host);
        WebActivity web = openFrom(startedBy(host));
        WebView page = web.findViewById(R.id.web_content);
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://other.example/", null);

        web.startDown("http://other.example/app.apk");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensTheSurveyPageWithoutTheBridge() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WebActivity.openCrmSurvey(host);
        WebActivity web = openFrom(startedBy(host));

        WebView page = web.findViewById(R.id.web_content);
        assertEquals("http://www.mikecrm.com/f.php?t=FORM_ID", shadowOf(page).getLastLoadedUrl());
        assertEquals("吐槽与建议", ((TextView) web.findViewById(R.id.txt_common_title)).getText().toString());
        assertNull(shadowOf(page).getJavascriptInterface("download"));
        assertEquals(View.GONE, web.findViewById(R.id.loadView).getVisibility());
    }

    @Test
    public void theSourceOverlayWaitsForBothTheTimeoutAndTheFullPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WebActivity.openWebPage(host, "本地生活", "http://shop.example/deal/201", "本地生活");
        WebActivity web = openFrom(startedBy(host));
        View overlay = web.findViewById(R.id.loadView);
        WebView page = web.findViewById(R.id.web_content);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
