/*
 * Shows a web page described by an ArticleItem passed under extra:web_key; without it the activity
 * finishes at once. The static open methods build that item as a UserAgreement with a title, a URL
 * and an optional source name. A non-empty source name shows loadView, starts a timeout timer and
 * installs WebProgressClient; both callbacks share the loaded flag, so the view is hidden on the
 * second completion report. Pages whose host matches VERSION_PAGE_URL get JavaScript, a bridge
 * named download backed by startDown, and a client that records each started URL in pageUrl.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.LocationTimer;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.listener.ArticleItem;
import com.zenvelia.android.model.UserAgreement;
import com.zenvelia.android.update.ApkDownloader;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.CustomBuyLoadView;
import com.zenvelia.android.widget.ProgressWebView;
import com.zenvelia.library.activitys.BaseActivity;
import com.zenvelia.library.activitys.BaseFragmentActivity;
import com.zenvelia.library.utils.AppUtils;

public class WebActivity extends BaseAnalyticActivity {

    private static final String VERSION_PAGE_URL = "http://www.app-home.example/home/version/index/";

    /**
     * Package-private together with loaded, so WebProgressClient and WebTimeoutCallback can reach
     * them.
     */
    CustomBuyLoadView loadView;
    private LocationTimer timeoutTimer;
    /**
     * Set by the first completion report from the timer or the progress client; the next
     * completion report after that dismisses loadView.
     */
    boolean loaded;
    private ProgressWebView webView;
    private TextView titleView;
    private ArticleItem webParams;
    /** The page now shown, as the web view last started it; the bridge reads it on its own thread. */
    private volatile String pageUrl;

    public WebActivity() {
        super();
        loaded = false;
    }

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_web);
    }

    @Override
    protected final void initViews() {
        webView = (ProgressWebView) findViewById(R.id.web_content);
        titleView = (TextView) findViewById(R.id.txt_common_title);
        loadView = (CustomBuyLoadView) findViewById(R.id.loadView);
    }

    @Override
    protected final void loadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extra:web_key")) {

            // The timer is given a 2000 ms timeout and an interval of 1000, but it is started only
            // when a source name is shown.
            timeoutTimer = new LocationTimer(new WebTimeoutCallback(this));
            timeoutTimer.setTimeout(2000L);
            timeoutTimer.setInterval(1000);

            webParams = bundle.getParcelable("extra:web_key");
            // With no source name the loading view is hidden, and neither the timer nor the
            // progress client is installed, so loaded stays false.
            loadView.setVisibility(TextUtils.isEmpty(webParams.getSourceName()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(webParams.getSourceName())) {
                loadView.showMessage(webParams.getSourceName());
                timeoutTimer.start();
                webView.setWebChromeClient(new WebProgressClient(this));
            }
            titleView.setText(webParams.getTitle());
            // The bridge must be in place before the page loads, and it needs JavaScript.
            if (isAppPage(webParams.getUrl())) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(this,
                                               "download");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        pageUrl = url;
                    }
                });
            }
            webView.loadUrl(webParams.getUrl());
        } else {
            finish();
        }
    }

    /**
     * Compares only hosts, ignoring case, path and query, so any page on the version page's host
     * counts. Empty input, or a URL that parses with no host such as a bare path, returns false.
     */
    private static boolean isAppPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(VERSION_PAGE_URL).getHost());
    }

    @JavascriptInterface
    public void startDown(String val) {
        // The tap is reported through saveUserCity before any check, so it is recorded even when
        // val is empty or the current page is off the app's host.
        App.getService()
           .saveUserCity("我的-版本信息",
                         "在有新版本需要更新时：点击立即更新");
        // Only the app's own page may start a download, not one it has navigated to.
        if (!TextUtils.isEmpty(val) && isAppPage(pageUrl)) {
            ToastUtils.showToast(this,
                                 "开始下载");
            // 开始下载
            ApkDownloader download = new ApkDownloader(this);
            download.startDownload(val);
        }
    }

    /**
     * 跳转到版本信息页面
     *
     * @param base 弹出Activity
     */
    public static void openVersionInfo(BaseFragmentActivity base) {
        // The query appends the installed version code; for example, code 57 gives
        // ?platform=android&version_code=57. This URL shares VERSION_PAGE_URL's host, so this page
        // gets JavaScript and the download bridge.
        Bundle bundle = new Bundle();
        UserAgreement behavior = new UserAgreement();
        behavior.title = "版本信息";
        behavior.url = VERSION_PAGE_URL + "?platform=android&version_code=" + AppUtils.getVersionCode(App.getInstance());
        bundle.putParcelable("extra:web_key",
                             behavior);
        base.openActivity(WebActivity.class,
                          bundle);
    }

    /**
     * 跳转到网络地址
     *
     * @param base 弹出Activity
     * @param url  网络链接
     */
    public static void openUrl(Activity base,
                               String url) {
        // The title is setting_tv_protocol3 whatever url is, and no source name is set, so no
        // loading view or timer is used. PageHelper starts the activity instead of openActivity.
        UserAgreement behavior = new UserAgreement();
        behavior.title = base.getString(R.string.setting_tv_protocol3);
        behavior.url = url;
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra:web_key",
                             behavior);
        PageHelper.startActivityWithTransition(base,
                                               WebActivity.class,
                                               bundle);
    }

    /**
     * 跳转到用户协议页
     *
     * @param base 弹出界面
     */
    public static void openUserAgreement(BaseActivity base) {
        Bundle bundle = new Bundle();
        UserAgreement behavior = new UserAgreement();
        behavior.title = base.getString(R.string.login_register_tv_protocol);
        // This address is on the same host as VERSION_PAGE_URL, so isAppPage passes and the
        // agreement page also gets JavaScript and the bridge.
        behavior.url = "http://www.app-home.example/Home/index/useragreement";
        bundle.putParcelable("extra:web_key",
                             behavior);
        base.openActivity(WebActivity.class,
                          bundle);
    }

    /**
     * 跳转到调查问卷
     *
     * @param base 弹出界面
     */
    public static void openCrmSurvey(BaseFragmentActivity base) {
        Bundle bundle = new Bundle();
        UserAgreement behavior = new UserAgreement();
        behavior.title = base.getString(R.string.setting_tv_advice);
        behavior.url = "http://www.mikecrm.com/f.php?t=FORM_ID";
        bundle.putParcelable("extra:web_key",
                             behavior);
        base.openActivity(WebActivity.class,
                          bundle);
    }

    /**
     * 打开新的Activity来显示网页
     *
     * @param base   当前Activity
     * @param title  页面标题
     * @param url    网页链接
     * @param sourse 跨域名引用
     */
    public static void openWebPage(Activity base,
                                   String title,
                                   String url,
                                   String sourse) {
        // Builds the same bundle as openWebPageWithSource; a non-empty sourse turns on the loading
        // view and the timeout timer.
        UserAgreement behavior = new UserAgreement();
        behavior.title = title;
        behavior.url = url;
        behavior.sourceName = sourse;
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra:web_key",
                             behavior);
        PageHelper.startActivityWithTransition(base,
                                               WebActivity.class,
                                               bundle);

    }

    /**
     * 弹出Activity，并显示来源名称
     *
     * @param base   父Activity
     * @param title  页面标题
     * @param url    目标页地址
     * @param source 来源名称
     */
    public static void openWebPageWithSource(Activity base,
                                             String title,
                                             String url,
                                             String source) {
        UserAgreement behavior = new UserAgreement();
        behavior.title = title;
        behavior.url = url;
        behavior.sourceName = source;
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra:web_key",
                             behavior);
        PageHelper.startActivityWithTransition(base,
                                               WebActivity.class,
                                               bundle);
    }
}
