/*
 * Shows one recommended article identified by the "extra:key" extra. Content comes from a cached
 * detail record first. Without one, it comes from a stored favorite's JSON, shown at once, plus a
 * network request through ArticleApi. A successful response is saved on a background thread and
 * rendered by showDetail, which fills a WebView from a template, the header texts, the venue list
 * and the favorite icon. The favorite button either toggles through FavoriteManager or sends a
 * logged-out user to AuthActivity, and onActivityResult hands the pending article back to
 * FavoriteManager to finish. loadData must create the loading dialog and the API before anything
 * renders or loads.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.VenueAdapter;
import com.zenvelia.android.api.ArticleApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.RecommendDetailResponse;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.ListViewEx;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.DateUtil;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.library.utils.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecommendDetailActivity extends BaseAnalyticActivity implements View.OnClickListener,
        OnDataLoadListener {

    private VenueAdapter        venueAdapter;

    private WebView             webView;
    private ListViewEx          venueList;

    /**
     * Read from "extra:key"; used as the lookup key for the cached detail, the stored favorite and
     * the network request.
     */
    String                      articleKey;

    private ArticleApi          detailPresenter;
    /**
     * Latest article data, from the cache, a favorite or the network; it stays null until one of
     * them supplies it, so share, favorite and icon updates check for null.
     */
    RecommendDetailResponse     detailResponse;
    private LoadingDialog       loadingController;
    private ScrollView          scrollView;

    private View                loadingView;

    private TextView            authorView;
    private TextView            dateView;
    private TextView            titleView;
    private TextView            subtitleView;

    private FavoriteManager      favoriteHelper;
    private ImageButton          favoriteButton;

    /**
     * The article last tapped for favoriting; it is kept across the login screen so
     * onActivityResult can pass it on.
     */
    private ItemDetail       pendingArticle;
    /**
     * Current user id; it is re-read on custom events 2 and 6, so the favorite icon follows login
     * changes.
     */
    String                      userToken;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.act_recommend_detail);
    }

    @Override
    protected final void initViews() {
        scrollView = (ScrollView) findViewById(R.id.green_scroll_view);
        venueList  = (ListViewEx) findViewById(R.id.venue_list);
        webView    = (WebView) findViewById(R.id.article_view);

        WebSettings settings = webView.getSettings();

        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        NetworkUtil.NetType netType = NetworkUtil.getNetType(this);
        // When getNetType reports value -1, the WebView uses normal cache rules. In every other
        // case, including a null type, it prefers cached copies even when they are stale.
        if (netType != null && -1 == netType.value) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        authorView    = (TextView) findViewById(R.id.author);
        dateView      = (TextView) findViewById(R.id.date);
        titleView     = (TextView) findViewById(R.id.title);
        subtitleView  = (TextView) findViewById(R.id.subtitle);
        favoriteButton   = (ImageButton) findViewById(R.id.place_detail_favorite2);
        favoriteButton.setOnClickListener(this);

        loadingView = findViewById(R.id.loading_layout);
        findViewById(R.id.btn_refresh).setOnClickListener(this);

        findViewById(R.id.share_btn).setOnClickListener(this);
    }

    /**
     * Puts the key under "extra:key"; without that extra loadData finishes the activity at once.
     */
    public static void start2(Activity context, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("extra:key", key);
        PageHelper.startActivityWithTransition(context, RecommendDetailActivity.class, bundle);
    }

    @Override
    protected final void loadData() {
        // The adapter is created before any path can reach showDetail, which calls setItems on it.
        venueAdapter = new VenueAdapter(this);
        venueList.setAdapter(venueAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extra:key")) {
            userToken = AppPrefs.getInstance().getUserId();

            // The dialog, the favorite helper and the API are created before startLoading or
            // showDetail run, since both use them.
            loadingController = new LoadingDialog(this);

            favoriteHelper    = new FavoriteManager();
            favoriteHelper.setListener(new RecommendReloadCallback(this));

            detailPresenter = new ArticleApi();
            detailPresenter.setListener(this);

            articleKey = bundle.getString("extra:key");
            // A cached detail record is rendered on its own and no network request is made.
            DetailDbBean detail = App.getService().loadDetail(articleKey, 4);
            if (detail != null) {
                detailResponse = JsonUtils.fromJson(detail.item_json, RecommendDetailResponse.class);
                showDetail();
            } else {
                // A stored favorite is only a quick first render; startLoading still runs, and a
                // later onSuccess replaces the shown data.
                if (!TextUtils.isEmpty(userToken)) {
                    FavoriteInfo fav = App.getService().loadFavorite(userToken, 4, articleKey);
                    if (fav != null && !TextUtils.isEmpty(fav.detail_json)) {
                        detailResponse = JsonUtils.fromJson(fav.detail_json, RecommendDetailResponse.class);
                        showDetail();
                    }
                }

                startLoading();
            }
        } else {
            finish();
        }
    }

    @Override
    protected final void onCustomEvent(int eventId) {
        // Events 2 and 6 re-read the user id and redraw the favorite icon for that user.
        super.onCustomEvent(eventId);
        switch (eventId) {
            case 2:
            case 6:
                userToken = AppPrefs.getInstance().getUserId();
                refreshFavoriteState();
                break;
            default:
                break;
        }
    }

    /**
     * The request is sent before the dialog shows; the outcome arrives through onSuccess or
     * onFailure.
     */
    private void startLoading() {
        detailPresenter.getArticle(articleKey);
        loadingController.show();
    }

    private void showDetail() {
        // The error layout is hidden and the dialog dismissed even when article is null, in which
        // case nothing else changes.
        loadingView.setVisibility(View.GONE);
        scrollView .setVisibility(View.VISIBLE);
        loadingController.hide(true);

        RecommendResponse article = detailResponse.article;
        if (article != null) {
            // The HTML template has every "%content%" replaced by the article body, which is
            // loaded with no base URL as UTF-8 text.
            webView.loadDataWithBaseURL(null, PageHelper.loadArticleTemplate(this).replace("%content%",
                    article.content), "text/html", "utf-8", null);

            authorView.setText(article.author);
            titleView .setText(article.title);
            subtitleView.setText(article.subtitle);

            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            Date    created;
            try {
                // posttime must be in year-month-day form; if parsing fails, the stack trace is
                // printed and the date view keeps its previous text.
                created = sdf2.parse(article.posttime);
                String date = DateUtil.formatDate(created.getTime());
                dateView.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The venue header is hidden for an empty list; otherwise it is shown and the adapter
            // gets the venues.
            if (CollectionUtils.isEmpty(article.venue_list)) {
                findViewById(R.id.venue_title_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.venue_title_layout).setVisibility(View.VISIBLE);
                venueAdapter.setItems(article.venue_list);
            }

            refreshFavoriteState();
        }
    }

    @Override
    public final void onSuccess(Object result, int isCache, int resultType) {
        if (result instanceof RecommendDetailResponse) {
            detailResponse = (RecommendDetailResponse) result;
            // The save runs on its own thread while showDetail renders at once without waiting for
            // it.
            new Thread(new RecommendSaveTask(this)).start();

            showDetail();
        }
    }

    @Override
    public final void onFailure(String errorString, int requestCode, int resultCode) {
        // Shows the layout holding the refresh button; tapping it hides this layout and repeats
        // the request.
        loadingView.setVisibility(View.VISIBLE);
        loadingController.hide(true);
        ToastUtils.showToast(this, errorString);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                loadingView.setVisibility(View.GONE);
                startLoading();
                break;
            case 2:
            case 6: {
                userToken = AppPrefs.getInstance().getUserId();
                refreshFavoriteState();
            }
            break;
            case R.id.share_btn: {
                if (detailResponse != null) {
                    ShareActivity.start(this, detailResponse.article);
                }
            }
            break;
            case R.id.place_detail_favorite2: {
                App.getService().saveUserCity("详情", "点击收藏");

                // Location is stamped before serialising, so detail_json includes lat and lng.
                // detail_json holds the whole response, the shape loadData reads back; the old
                // value is cleared first so it is not nested inside the new one.
                // pendingArticle is kept so onActivityResult can finish the toggle after login.
                RecommendResponse favorite = detailResponse != null ? detailResponse.article : null;
                if (favorite != null) {
                    favorite.lat         = AppPrefs.getInstance().getLatitude();
                    favorite.lng         = AppPrefs.getInstance().getLongitude();
                    pendingArticle   = favorite;
                    favorite.detail_json = null;
                    favorite.detail_json = JsonUtils.toJson(detailResponse);
                    App.getInstance();
                    if (!App.isLoggedIn()) {
                        AuthActivity.start(this);
                    } else {
                        // The icon is redrawn right after the toggle so it reflects the new
                        // favorite state.
                        favoriteHelper.toggleFavoriteAnimated(this, favorite, favoriteButton);
                        refreshFavoriteState();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The icon is checked against App.containsItem for the current user id, the article id and
     * type 4. It does nothing until an article has been loaded.
     */
    final void refreshFavoriteState() {
        if (detailResponse != null && detailResponse.article != null) {
            App.getInstance();
            boolean fav = App.containsItem(userToken, detailResponse.article.id, 4);
            if(fav) {
                favoriteButton.setBackgroundResource(R.mipmap.btn_favorite_checked);
            } else {
                favoriteButton.setBackgroundResource(R.mipmap.btn_favorite_unchecked);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with pendingArticle, which is null if the favorite button was
        // never tapped.
        favoriteHelper.onActivityResult(this, requestCode, resultCode, pendingArticle, favoriteButton);
    }
}
