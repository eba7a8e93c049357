/*
 * Shows one venue's detail page for the id passed to start. loadData renders cached data first
 * when it has any: a stored detail (type 3) skips the network entirely. Otherwise a logged-in
 * user's favourite copy is rendered, and ShopApi is asked for fresh data with a loading dialog.
 * onSuccess stores the response, saves it on a new thread and re-renders through startLoading,
 * while onFailure shows a retry view. Scrolling sets the header alpha and decides which of two
 * favourite buttons is the animation anchor. Favourite toggling goes through FavoriteManager,
 * which also receives every activity result together with the last item toggled.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.adapter.DealAdapter2;
import com.zenvelia.android.adapter.ScoreAdapter;
import com.zenvelia.android.adapter.ServiceAdapter;
import com.zenvelia.android.adapter.SourceScoreAdapter;
import com.zenvelia.android.api.ShopApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.bean.ShareData;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.ShopDetailResponse;
import com.zenvelia.android.update.InputChecks;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.android.widget.CustomScrollView;
import com.zenvelia.android.widget.HorizontalListView;
import com.zenvelia.android.widget.ListViewEx;
import com.zenvelia.android.widget.ScrollListener;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;

@SuppressLint("SetJavaScriptEnabled")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShopDetailActivity extends BaseAnalyticActivity implements View.OnClickListener, ScrollListener, OnDataLoadListener {

    /**
     * Stays null until a cache, favourite or network load fills it; the click handlers check for
     * null before using it.
     */
    ShopDetailResponse shopDetail;
    private DisplayImageOptions imageOptions;
    private View loadingView;
    private LoadingDialog loader;
    /**
     * 需要保存的收藏的item,用于在onAcivityResult的时候保存
     */
    private ItemDetail favoriteShop;
    private FavoriteManager favoriteHelper;
    /**
     * Comes from the "extra:detail_id" extra. onSuccess copies it into the response's id before
     * saving.
     */
    String shopId;
    private View vouchersMoreButton;
    private View dealsMoreButton;
    private View dealsSection;
    private HorizontalListView sourceGallery;
    private ListViewEx sourceList;
    private ListViewEx dealList;
    private ListViewEx serviceList;
    private ListViewEx voucherList;
    private DealAdapter2 voucherAdapter;
    private DealAdapter2 dealAdapter;
    private ServiceAdapter serviceAdapter;
    private CustomRatingBar ratingBar;
    private TextView scoreText;
    private WebView featureWebView;
    private TextView distanceText;
    private TextView priceText;
    /**
     * Delivers its results to this activity's onSuccess and onFailure, because loadData registers
     * this as the listener.
     */
    private ShopApi presenter;
    private TextView addressText;
    private TextView nameText;
    private ImageView venueImage;
    private ImageView phoneButton;
    /**
     * 非透明度为0时的收藏按钮
     */
    private ImageButton favoriteButtonLeft;
    /**
     * 非透明度不为0时的收藏按钮
     */
    private ImageButton favoriteButtonRight;
    /**
     * 用于展示正在使用的收藏按钮
     */
    private View favoriteButton;
    private View headerView;
    private CustomScrollView scrollView;
    /**
     * Read once in loadData; startLoading treats a zero coordinate as unknown and then shows no
     * distance.
     */
    private double userLongitude;
    private double userLatitude;
    private ImageView topIcon;
    /**
     * Empty when no user id is stored; in that case loadData skips the favourite lookup.
     * onCustomEvent re-reads it.
     */
    String userId;

    @Override
    protected final void initArgs(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    protected final void initViews() {
        scoreText = (TextView) findViewById(R.id.shop_tv_dish_score);
        ratingBar = (CustomRatingBar) findViewById(R.id.shop_rb_dish_stars);
        sourceList = (ListViewEx) findViewById(R.id.shop_lv_detail_source);
        sourceList.setOnItemClickListener(new ShopReviewClickListener(this));
        sourceGallery = (HorizontalListView) findViewById(R.id.shop_hlv_detail_source_logo);
        phoneButton = (ImageView) findViewById(R.id.shop_orange_mobile);
        phoneButton.setOnClickListener(this);
        vouchersMoreButton = findViewById(R.id.shop_discount_more);
        vouchersMoreButton.setOnClickListener(this);
        loadingView = findViewById(R.id.shop_data_empty);
        findViewById(R.id.shop_btn_data_empty_retry).setOnClickListener(this);
        featureWebView = (WebView) findViewById(R.id.shop_wv_detail_characteristic);
        favoriteButtonLeft = (ImageButton) findViewById(R.id.shop_toolbar_favorite_bubble);
        favoriteButtonRight = (ImageButton) findViewById(R.id.shop_toolbar_favorite_red);
        // Starts as the left button because startLoading sets the header alpha to 0;
        // onScrollChanged switches it afterwards.
        favoriteButton = favoriteButtonLeft;
        favoriteButtonLeft.setOnClickListener(this);
        favoriteButtonRight.setOnClickListener(this);
        priceText = (TextView) findViewById(R.id.shop_tv_rmb);
        distanceText = (TextView) findViewById(R.id.shop_orange_location);
        nameText = (TextView) findViewById(R.id.shop_tv_name);
        venueImage = (ImageView) findViewById(R.id.shop_scrollview_detail_pic);
        addressText = (TextView) findViewById(R.id.shop_tv_location);
        topIcon = (ImageView) findViewById(R.id.shop_toolbar_orange_location);
        headerView = findViewById(R.id.shop_rl_search_header);
        scrollView = (CustomScrollView) findViewById(R.id.shop_sv_detail);
        findViewById(R.id.shop_btn_toolbar_share).setOnClickListener(this);
        dealsSection = findViewById(R.id.shop_deal_section);
        dealsMoreButton = findViewById(R.id.shop_btn_more_deals);
        dealsMoreButton.setOnClickListener(this);
        findViewById(R.id.shop_btn_go_map).setOnClickListener(this);
        dealList = (ListViewEx) findViewById(R.id.shop_lv_deals);
        dealList.setOnItemClickListener(new ShopDealClickListener(this));
        voucherList = (ListViewEx) findViewById(R.id.shop_lv_vouchers);
        voucherList.setOnItemClickListener(new ShopCouponClickListener(this));
        serviceList = (ListViewEx) findViewById(R.id.shop_lv_services);
    }

    public static void start(final Activity activity, final String data) {
        final Bundle extras = new Bundle();
        // Stored with putSerializable but read back in loadData with getString; this works because
        // the value is a String.
        extras.putSerializable("extra:detail_id", data);
        PageHelper.startActivityWithTransition(activity, ShopDetailActivity.class, extras);
    }

    @Override
    protected final void loadData() {
        loader = new LoadingDialog(this);
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha. The same
        // default picture covers loading, an empty URI and a failure.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.common_picture_default)
                .showImageForEmptyUri(R.drawable.common_picture_default)
                .showImageOnFail(R.drawable.common_picture_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("extra:detail_id")) {
            userId = AppPrefs.getInstance().getUserId();
            shopId = extras.getString("extra:detail_id");
            favoriteHelper = new FavoriteManager();
            favoriteHelper.setListener(new ShopDataCallback(this));
            userLongitude = AppPrefs.getInstance().getLongitude();
            userLatitude = AppPrefs.getInstance().getLatitude();
            serviceAdapter = new ServiceAdapter(this);
            serviceList.setAdapter(serviceAdapter);
            voucherAdapter = new DealAdapter2(this);
            voucherList.setAdapter(voucherAdapter);
            dealAdapter = new DealAdapter2(this);
            dealList.setAdapter(dealAdapter);
            scrollView.setScrollListener(this);
            presenter = new ShopApi();
            presenter.setListener(this);
            // A stored detail is rendered without any network request. On a miss, a favourite copy
            // with non-empty JSON is rendered at once, and a fresh request always follows.
            // loader.show() comes after that early render, whose startLoading hides the loader, so
            // the dialog stays up until onSuccess or onFailure hides it.
            final DetailDbBean detailDbBean = App.getService().loadDetail(shopId, 3); //3:店铺
            if (detailDbBean != null) {
                shopDetail = JsonUtils.fromJson(detailDbBean.item_json, ShopDetailResponse.class);
                startLoading();
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    final FavoriteInfo favoriteInfo = App.getService().loadFavorite(userId, 3, shopId);
                    if (favoriteInfo != null && !TextUtils.isEmpty(favoriteInfo.detail_json)) {
                        shopDetail = JsonUtils.fromJson(favoriteInfo.detail_json, ShopDetailResponse.class);
                        startLoading();
                    }
                }
                presenter.getShopDetail(shopId);
                loader.show();
            }
            // Runs on both paths so the favourite icons are correct before any data arrives.
            refreshFavoriteState();
        } else {
            finish();
        }
    }

    /**
     * 收到状态2或6时,重新读取用户并判断是否存在收藏
     */
    @Override
    protected final void onCustomEvent(final int flag) {
        // userId is re-read before refreshFavoriteState because that method queries favourites
        // with it.
        super.onCustomEvent(flag);
        switch (flag) {
            case 2:
            case 6:
                userId = AppPrefs.getInstance().getUserId();
                refreshFavoriteState();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.shop_btn_toolbar_share: {
                App.getService().saveUserCity("详情页", "点击分享");
                if (shopDetail != null) {
                    // The share URL is a fixed base plus the venue id; ShareActivity appends the
                    // channel and user id suffix when a target is picked. With no data loaded the
                    // click is still recorded but nothing opens.
                    final ShareData shareData = new ShareData();
                    shareData.title = shopDetail.venue.name;
                    shareData.content = "地址:" + shopDetail.venue.address;
                    shareData.shareUrl = "http://www.venues.example/home/venue/index/id/" + shopDetail.venue.id;
                    shareData.weiboContent = shopDetail.venue.name;
                    shareData.weixinFriend = shopDetail.venue.name + "。" + "地址:" + shopDetail.venue.address;
                    ShareActivity.start(this, shareData);
                }
            }
            break;
            case R.id.shop_btn_go_map: {
                App.getService().saveUserCity("详情页", "点击地图");
                if (shopDetail != null) {
                    final Bundle extras = new Bundle();
                    extras.putSerializable("extra:map", shopDetail.venue);
                    openActivity(MapRouteActivity.class, extras);
                }
            }
            break;
            case R.id.shop_btn_data_empty_retry: {
                // Retry hides the empty view and repeats the request, showing the dialog until the
                // callback hides it.
                loadingView.setVisibility(View.GONE);
                presenter.getShopDetail(shopId);
                loader.show();
            }
            break;
            case R.id.shop_discount_more: {
                App.getService().saveUserCity("详情页", "点击更多");
                showAllVouchers();
            }
            break;
            case R.id.shop_btn_more_deals: {
                App.getService().saveUserCity("详情页", "点击更多");
                showAllDeals();
            }
            break;
            case R.id.shop_orange_mobile: {
                App.getService().saveUserCity("详情页", "点击电话");
                // Calling needs a non-empty tel, the same condition startLoading uses to choose
                // between the orange and null phone icons.
                if (shopDetail != null && shopDetail.venue != null && !TextUtils.isEmpty(shopDetail.venue.tel)) {
                    PhoneActivity.start(this, shopDetail.venue.tel);
                }
            }
            break;
            case R.id.shop_toolbar_favorite_red:
            case R.id.shop_toolbar_favorite_bubble: {
                App.getService().saveUserCity("详情页", "点击收藏");
                if (shopDetail != null) {
                    // A summary of the venue is stored as JSON in item_json, with type 3 on the
                    // detail. The detail is kept in favoriteShop so that onActivityResult can pass
                    // the same item back to FavoriteManager. The current favoriteButton is the
                    // view the toggle animates.
                    final FavItemDbBean favItemDbBean = new FavItemDbBean();
                    favItemDbBean.averageConsumption = String.valueOf(shopDetail.venue.price);
                    favItemDbBean.score = shopDetail.venue.score;
                    favItemDbBean.shop_id = shopId;
                    favItemDbBean.title = shopDetail.venue.name;
                    favItemDbBean.url = shopDetail.venue.pic;
                    shopDetail.type = 3;
                    shopDetail.item_json = JsonUtils.toJson(favItemDbBean);
                    favoriteShop = shopDetail;
                    favoriteHelper.toggleFavoriteAnimated(this, shopDetail, favoriteButton);
                    refreshFavoriteState();
                }
            }
            break;
        }
    }

    /**
     * 把返回结果交给收藏管理处理
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, together with the last toggled item
        // and the current anchor button.
        favoriteHelper.onActivityResult(this, requestCode, resultCode, favoriteShop, favoriteButton);
    }

    /**
     * 滚动时更新顶栏透明度和当前使用的收藏按钮
     */
    @Override
    public final void onScrollChanged(final boolean allLoad, final int y, final float alpha, final int t) {
        // After setting the header alpha, the anchor becomes favoriteButtonLeft only while the
        // header is fully transparent, and favoriteButtonRight otherwise. topIcon is visible only
        // when t is 0.
        headerView.setAlpha((alpha == 0) ? 0f : alpha);
        //决定非透明度按贴图
        favoriteButton = (headerView.getAlpha() == 0f) ? favoriteButtonLeft : favoriteButtonRight;
        //决定顶部图标是否显示
        topIcon.setVisibility((t == 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs shopDetail and its venue to be non-null. It can run twice, first for a favourite copy
     * and then for the network response. For that reason each section is made visible again before
     * its data decides whether to hide it, so a second render never keeps a section hidden by the
     * first.
     */
    private void startLoading() {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        headerView.setAlpha(0);
        loader.hide(true);
        nameText.setText(shopDetail.venue.name);
        addressText.setText(String.format(this.getString(R.string.address_tips), shopDetail.venue.address));
        ImageLoader.getInstance().displayImage(shopDetail.venue.pic, venueImage, imageOptions);
        // Distance is shown only when the city model is 2 and both the user's stored coordinates
        // and the venue's are non-zero; otherwise the field is cleared.
        if (AppPrefs.getInstance().getCityModel() == 2 && userLongitude != 0 && userLatitude != 0 && shopDetail.venue.lng != 0 && shopDetail.venue.lat != 0) {
            final double distance = InputChecks.calculateDistance(userLongitude, userLatitude, shopDetail.venue.lng, shopDetail.venue.lat);
            // Below 1000 the value goes into the meter format as is; otherwise it is divided by
            // 1000 into the kilometer format. For example, 2500 gives "2.5" in the kilometer
            // string. String.valueOf keeps every decimal digit of the double.
            distanceText.setText(String.format((distance < 1000) ? this.getString(R.string.shop_distance_meter_format) : this.getString(R.string.shop_distance_kilometer_format), (distance < 1000) ? String.valueOf(distance) : String.valueOf(distance / 1000.0)));
        } else {
            distanceText.setText("");
        }
        final String formatTips = String.format(this.getString(R.string.price_tips), String.valueOf(shopDetail.venue.price));
        priceText.setText(formatTips);
        phoneButton.setImageResource(TextUtils.isEmpty(shopDetail.venue.tel) ? R.drawable.common_icon_phone_null : R.drawable.common_icon_phone_orange);
        dealsSection.setVisibility(View.VISIBLE);
        dealsMoreButton.setVisibility(View.VISIBLE);
        // With no deals the section is hidden. With more than two, only the first two are shown
        // and the More button stays visible. With one or two, all are shown and More is hidden. So
        // five deals show two until More reveals all five.
        if (CollectionUtils.isEmpty(shopDetail.deal_list)) {
            dealsSection.setVisibility(View.GONE);
        } else if (shopDetail.deal_list.size() > 2) {
            dealAdapter.setItems(PageHelper.takeFirstTwo(shopDetail.deal_list));
        } else {
            showAllDeals();
        }
        findViewById(R.id.shop_discount_section).setVisibility(View.VISIBLE);
        vouchersMoreButton.setVisibility(View.VISIBLE);
        // Vouchers follow the same rule as deals: hidden when empty, the first two plus More when
        // there are more than two, otherwise all without More.
        if (CollectionUtils.isEmpty(shopDetail.voucher_list)) {
            findViewById(R.id.shop_discount_section).setVisibility(View.GONE);
        } else if (shopDetail.voucher_list.size() > 2) {
            voucherAdapter.setItems(PageHelper.takeFirstTwo(shopDetail.voucher_list));
        } else {
            showAllVouchers();
        }
        findViewById(R.id.shop_detail_habit).setVisibility(View.VISIBLE);
        // Features are turned into a table by PageHelper and loaded into the WebView; with no
        // features the whole section is hidden.
        if (!CollectionUtils.isEmpty(shopDetail.venue.feature)) {
            PageHelper.loadDetail(this, featureWebView, PageHelper.buildFeatureTable(shopDetail.venue.feature));
        } else {
            findViewById(R.id.shop_detail_habit).setVisibility(View.GONE);
        }
        findViewById(R.id.shop_layout_service).setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(shopDetail.service_list)) {
            serviceAdapter.setItems(shopDetail.service_list);
        } else {
            findViewById(R.id.shop_layout_service).setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(shopDetail.venue.source_list)) {
            findViewById(R.id.shop_detail_source_divider).setVisibility(View.VISIBLE);
            findViewById(R.id.shop_detail_score_header).setVisibility(View.VISIBLE);
            final ScoreAdapter scoreAdapter = new ScoreAdapter(this);
            sourceGallery.setListAdapter(scoreAdapter);
            scoreAdapter.setItems(shopDetail.venue.source_list);
            final int screenWidth = App.getInstance().getScreenWidth();
            final ViewGroup.LayoutParams layoutParams = sourceGallery.getLayoutParams();
            // Each source gets a third of the screen width, with integer division first. For
            // example, 1080 / 3 = 360, and four sources give a 1440 px wide gallery.
            layoutParams.width = screenWidth / 3 * shopDetail.venue.source_list.size();
            sourceGallery.setLayoutParams(layoutParams);
            sourceGallery.requestLayout();
            final SourceScoreAdapter adapter = new SourceScoreAdapter(this);
            sourceList.setAdapter(adapter);
            adapter.setItems(shopDetail.venue.source_list);
            findViewById(R.id.shop_detail_score_empty).setVisibility(View.GONE);
            findViewById(R.id.shop_detail_score_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.shop_detail_source_divider).setVisibility(View.GONE);
            findViewById(R.id.shop_detail_score_header).setVisibility(View.GONE);
            findViewById(R.id.shop_detail_score_empty).setVisibility(View.VISIBLE);
            findViewById(R.id.shop_detail_score_layout).setVisibility(View.GONE);
        }
        // The score fills both the star bar and the numeric text.
        ratingBar.setRating(shopDetail.venue.score);
        scoreText.setText(String.valueOf(shopDetail.venue.score));
    }

    /**
     * 展示全部优惠券
     */
    private void showAllVouchers() {
        voucherAdapter.setItems(shopDetail.voucher_list);
        vouchersMoreButton.setVisibility(View.GONE);
    }

    /**
     * 展示所有优惠
     */
    private void showAllDeals() {
        dealAdapter.setItems(shopDetail.deal_list);
        dealsMoreButton.setVisibility(View.GONE);
    }


    /**
     * Asks App whether the user already has this venue as a type 3 item. If so, both buttons show
     * red. If not, the right button shows gray and the left shows white.
     */
    final void refreshFavoriteState() {
        if (App.getInstance().containsItem(userId, shopId, 3)) { //3:店铺
            favoriteButtonRight.setBackgroundResource(R.drawable.common_icon_favorite_red);
            favoriteButtonLeft.setBackgroundResource(R.drawable.common_icon_favorite_red);
        } else {
            favoriteButtonRight.setBackgroundResource(R.drawable.common_icon_favorite_gray);
            favoriteButtonLeft.setBackgroundResource(R.drawable.common_icon_favorite_white);
        }
    }

    @Override
    public final void onSuccess(final Object data, final int code, final int pos) {
        // Only a ShopDetailResponse is handled; any other payload is ignored. The id is set before
        // the save thread starts so the stored copy carries the requested id. Rendering happens
        // right away without waiting for the save.
        if (data instanceof ShopDetailResponse) {
            shopDetail = (ShopDetailResponse) data;
            shopDetail.id = shopId;
            new Thread(new ShopDetailSaveTask(this)).start();
            startLoading();
        }
    }

    @Override
    public final void onFailure(final String msg, final int state, final int pos) {
        // Shows the retry view and hides the dialog; pressing retry repeats the same request.
        loadingView.setVisibility(View.VISIBLE);
        loader.hide(true);
    }
}
