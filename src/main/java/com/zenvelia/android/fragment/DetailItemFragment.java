/*
 * Shows one deal's detail page inside DetailActivity. initData reads the detail id, tuan index and
 * tuan detail from the arguments. It then binds a copy found by App.getService().loadDetail.
 * Failing that, it binds any saved favorite copy for the signed-in user and requests fresh data
 * through ShopApi. Every data source ends in bindDetail, which fills the header, deal list, web
 * sections, buy sources, features and services, and writes the detail into the activity's deals at
 * tuanIndex. ShopApi reports to onSuccess or onFailure; failure shows loadingView, and the retry
 * button repeats the request. Each scroll toggles a sticky source strip and is forwarded to the
 * activity.
 */
package com.zenvelia.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.DetailActivity;
import com.zenvelia.android.activity.MapRouteActivity;
import com.zenvelia.android.activity.PhoneActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.adapter.DealAdapter2;
import com.zenvelia.android.adapter.ServiceAdapter;
import com.zenvelia.android.adapter.SourceAdapter;
import com.zenvelia.android.adapter.SourceAdapter2;
import com.zenvelia.android.api.ShopApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.model.DealDetail;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.update.InputChecks;
import com.zenvelia.android.update.SlideToggle;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.android.widget.CustomScrollView;
import com.zenvelia.android.widget.HorizontalListView;
import com.zenvelia.android.widget.ListViewEx;
import com.zenvelia.android.widget.ScrollListener;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;

/**
 * Implements OnDataLoadListener so the ShopApi built in initData can deliver its result or error
 * to onSuccess and onFailure.
 */
public class DetailItemFragment extends BaseAnalyticFragment implements View.OnClickListener, ScrollListener,
        OnDataLoadListener {
    /**
     * Package-visible and null until a local, favorite or network copy arrives; the phone and map
     * cases in onClick check for that null.
     */
    DealDetail dealDetail;

    /**
     * Index into DetailActivity's deals that bindDetail overwrites; read from extra:tuan_index,
     * and Bundle.getInt gives 0 when the key is absent.
     */
    private int tuanIndex;
    String detailId;
    private String tuanDetail;
    /**
     * Last value passed to setUserVisibleHint; false until then, so playIfVisible shows no dialog
     * before a hint arrives.
     */
    private boolean userVisible;
    private ShopApi detailPresenter;

    private View loadingView;
    private LoadingDialog loadingHelper;

    private SlideToggle stickyHelper;
    public CustomScrollView scrollView;
    private View sourceContainer;

    private ImageView phoneButton;
    private HorizontalListView sourceListView;

    private TextView titleText;
    private ListViewEx dealListView;
    private DealAdapter2 dealAdapter;

    private View moreButton;

    private ImageView dealImage;
    private DisplayImageOptions imageOptions;

    private TextView venueName;
    private CustomRatingBar ratingBar;
    private TextView scoreText;
    private TextView addressText;
    private TextView distanceText;

    private WebView detailWebView;
    private ListViewEx recommendListView;
    private SourceAdapter recommendAdapter;

    /**
     * Both coordinates are read once from AppPrefs in initData; bindDetail treats 0.0 as no stored
     * location.
     */
    private double userLongitude;
    private double userLatitude;

    private ListViewEx serviceListView;
    private ServiceAdapter serviceAdapter;

    private View featureContainer;
    private WebView featureWebView;

    private TextView leftTab;
    private TextView rightTab;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_detail_item, container, false);
    }

    @Override
    protected final void initViews() {
        leftTab = (TextView) findView(R.id.left_tab);
        leftTab.setText(R.string.tab_left_1);

        rightTab = (TextView) findView(R.id.right_tab);
        rightTab.setText(R.string.tab_right_1);

        sourceContainer = findView(R.id.source_container);
        sourceListView = (HorizontalListView) findView(R.id.source_list);

        serviceListView = (ListViewEx) findView(R.id.service_list);

        featureWebView = (WebView) findView(R.id.feature_web);

        titleText = (TextView) findView(R.id.title_text);

        moreButton = findView(R.id.more_button);
        moreButton.setOnClickListener(this);

        dealListView = (ListViewEx) findView(R.id.deal_list);
        dealListView.setOnItemClickListener(new DetailDealClickListener(this));
        dealAdapter = new DealAdapter2(getActivity());
        dealListView.setAdapter(dealAdapter);

        loadingHelper = new LoadingDialog(getActivity());
        loadingView = findView(R.id.loading_view);

        featureContainer = findView(R.id.feature_container);

        View shopNameClick = findView(R.id.shop_name_click);
        shopNameClick.setOnClickListener(this);
        View retryButton = findView(R.id.retry_button);
        retryButton.setOnClickListener(this);

        detailWebView = (WebView) findView(R.id.detail_web);
        distanceText = (TextView) findView(R.id.distance_text);
        addressText = (TextView) findView(R.id.address_text);
        scoreText = (TextView) findView(R.id.score_text);
        ratingBar = (CustomRatingBar) findView(R.id.rating_bar);

        venueName = (TextView) findView(R.id.shop_name);
        dealImage = (ImageView) findView(R.id.deal_image);

        scrollView = (CustomScrollView) findView(R.id.layout_scroll);
        scrollView.setScrollListener(this);
        // Stays hidden until bindDetail makes it visible, so an empty page is never shown before
        // data arrives.
        scrollView.setVisibility(View.GONE);

        recommendListView = (ListViewEx) findView(R.id.recommend_list);
        recommendAdapter = new SourceAdapter(getActivity());
        recommendListView.setAdapter(recommendAdapter);

        phoneButton = (ImageView) findView(R.id.phone_button);
        phoneButton.setOnClickListener(this);

        View locationButton = findView(R.id.location_button);
        locationButton.setOnClickListener(this);

        View loadButton = findView(R.id.more_button);
        loadButton.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        Bundle arguments = getArguments();
        // Without extra:detail_id the host activity is finished. The other two extras are read as
        // given: a missing int reads as 0 and a missing string as null.
        if (arguments != null && arguments.containsKey("extra:detail_id")) {
            tuanIndex = arguments.getInt("extra:tuan_index");
            detailId = arguments.getString("extra:detail_id");
            tuanDetail = arguments.getString("extra:tuan_detail");
            // post queues ScrollToTopTask on the scroll view's message queue, so it runs after
            // initData returns rather than during it.
            scrollView.post(new ScrollToTopTask(this));

            // Created here, before any bindDetail call in this method, because bindDetail feeds
            // service_list into this adapter.
            serviceAdapter = new ServiceAdapter(getActivity());
            serviceListView.setAdapter(serviceAdapter);

            userLatitude = AppPrefs.getInstance().getLatitude();
            userLongitude = AppPrefs.getInstance().getLongitude();

            // One placeholder serves loading, empty URI and failure. bindDetail passes a null URI
            // when deal is null, and that shows the same icon. RGB_565 uses 2 bytes per pixel
            // instead of 4.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.deal_icon)
                    .showImageForEmptyUri(R.drawable.deal_icon)
                    .showImageOnFail(R.drawable.deal_icon)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            detailPresenter = new ShopApi();
            detailPresenter.setListener(this);

            String userId = AppPrefs.getInstance().getUserId();

            // 先查
            DetailDbBean bean = App.getService().loadDetail(detailId, 1);
            // A local copy is bound and no network request is made in this case.
            if (bean != null) {
                dealDetail = JsonUtils.fromJson(bean.item_json, DealDetail.class);
                bindDetail();
            } else {
                // With a signed-in user, a favorite that carries detail_json is bound at once as a
                // preview. The network request below runs in every case of this branch, and its
                // result binds again over the preview.
                if (!TextUtils.isEmpty(userId)) {
                    FavoriteInfo info = App.getService().loadFavorite(userId, 1, detailId);
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.detail_json)) {
                            dealDetail = JsonUtils.fromJson(info.detail_json, DealDetail.class);
                            bindDetail();
                        }
                    }
                }

                detailPresenter.getDealDetail(detailId, tuanDetail);
                playIfVisible();
            }
        } else {
            // 参数错误
            getActivity().finish();
        }
    }

    /**
     * Shows the loading dialog only while userVisible is true; a request started while it is false
     * runs without the dialog.
     */
    private void playIfVisible() {
        if (userVisible) {
            loadingHelper.show();
        }
    }

    /**
     * Only records the hint for playIfVisible; a dialog that is already showing is neither shown
     * nor hidden here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    @Override
    public final void onScrollChanged(boolean top, int scrollY, float alpha, int scroll) {
        // Runs only while attached. When recommend_container is visible and scrollY reaches
        // headerTop, the source strip slides up, and the SlideToggle is created on first use.
        // Otherwise the strip is hidden. Example: with headerTop 800, scrollY 820 shows the strip
        // and 600 hides it. Every attached call forwards all four values to
        // DetailActivity.saveScrollState.
        if (isAdded()) {
            View recommendContainer = findView(R.id.recommend_container);
            // getTop is read only while headerTop is 0; once it returns a nonzero top, that value
            // is cached and reused.
            headerTop = headerTop != 0 ? headerTop : recommendContainer.getTop();
            // Without buy sources the container is gone and the sticky strip has nothing to show.
            if (recommendContainer.getVisibility() == View.VISIBLE && scrollY >= headerTop) {
                if (stickyHelper == null) {
                    stickyHelper = new SlideToggle();
                    stickyHelper.setDuration();
                }
                stickyHelper.slideUp(sourceContainer);
            } else {
                sourceContainer.setVisibility(View.GONE);
            }

            ((DetailActivity) getActivity()).saveScrollState(top, scrollY, alpha, scroll);
        }
    }

    private int headerTop = 0;

    /** 绑定数据 */
    private void bindDetail() {
        // This can run twice, first for the favorite preview and then for the network result. Each
        // section below therefore first resets its container to VISIBLE and hides it again when
        // its data is empty. Without the reset, a section hidden on an earlier bind would stay
        // hidden.
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        loadingHelper.hide(true);

        DetailActivity activity = (DetailActivity) getActivity();
        // Keeps the activity's deals entry at tuanIndex in step with the detail this page shows.
        activity.deals.set(tuanIndex, dealDetail);

        ImageLoader.getInstance().displayImage(dealDetail.deal == null ? null : dealDetail.deal.pic, dealImage, imageOptions);
        // Venue fields are bound only when venue is present; otherwise the header texts keep what
        // an earlier bind set.
        if (dealDetail.venue != null) {
            venueName.setText(dealDetail.venue.name);
            ratingBar.setRating(dealDetail.venue.score);

            addressText.setText(String.format(getString(R.string.detail_shop_address), dealDetail.venue.address));

            // Distance is shown only when city model is 2 and a location is stored. A stored or
            // venue latitude or longitude of 0.0 counts as no location.
            if (AppPrefs.getInstance().getCityModel() == 2 && userLatitude != 0.0 && userLongitude != 0.0) {
                if (dealDetail.venue.lng != 0 && dealDetail.venue.lat != 0) {
                    // Values below 1000 use the detail_distance_star format with the raw number.
                    // Larger values are divided by 1000 and use the _km format. Example: 2500.0
                    // becomes 2.5 and 350.0 stays 350.0.
                    double distance = InputChecks.calculateDistance(userLongitude, userLatitude,
                            dealDetail.venue.lng, dealDetail.venue.lat);
                    distanceText.setText(String.format(
                            distance < 1000 ? getString(R.string.detail_distance_star)
                                    : getString(R.string.detail_distance_star_km),
                            distance < 1000 ? String.valueOf(distance) : String.valueOf((double) (distance / 1000.0))));
                } else {
                    distanceText.setText("");
                }
            } else {
                distanceText.setText("");
            }

            // The same venue.score that the rating bar gets is formatted into
            // detail_look_normal_star.
            String lookCount = String.format(getString(R.string.detail_look_normal_star),
                    String.valueOf(dealDetail.venue.score));
            scoreText.setText(lookCount);

        }

        // Everything from here through the feature section needs deal; with deal null, those views
        // keep their previous state.
        if (dealDetail.deal != null) {
            titleText.setText(dealDetail.deal.title);
            findView(R.id.more_container).setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            // More than two deals lists the first two and keeps the more button. One or two deals
            // lists all of them, and showMoreDeals hides the button. No deals hides the whole
            // more_container. Example: 3 deals shows 2 plus the button.
            if (CollectionUtils.isEmpty(dealDetail.deal_list)) {
                findView(R.id.more_container).setVisibility(View.GONE);
            } else {
                if (dealDetail.deal_list.size() > 2) {
                    dealAdapter.setItems(PageHelper.takeFirstTwo(dealDetail.deal_list));
                } else {
                    showMoreDeals();
                }
            }

            findView(R.id.detail_container).setVisibility(View.VISIBLE);
            findView(R.id.load_view).setVisibility(View.VISIBLE);
            // An empty deal.detail hides both the detail container and load_view; otherwise
            // PageHelper.loadDetail puts it into detailWebView.
            if (TextUtils.isEmpty(dealDetail.deal.detail)) {
                findView(R.id.detail_container).setVisibility(View.GONE);
                findView(R.id.load_view).setVisibility(View.GONE);
            } else {
                PageHelper.loadDetail((DetailActivity) getActivity(), detailWebView, dealDetail.deal.detail);
            }

            // phone_pre is used only when the venue has a non-empty tel, the same check onClick
            // makes before starting PhoneActivity.
            phoneButton.setImageResource(dealDetail.venue == null || TextUtils.isEmpty(dealDetail.venue.tel) ? R.drawable.phone_nor
                    : R.drawable.phone_pre);
            findView(R.id.recommend_container).setVisibility(View.VISIBLE);
            // An empty source_list hides both the recommend list and the sticky strip;
            // onScrollChanged then keeps the strip hidden because recommend_container is not
            // visible.
            if (CollectionUtils.isEmpty(dealDetail.deal.source_list)) {
                findView(R.id.recommend_container).setVisibility(View.GONE);
                sourceContainer.setVisibility(View.GONE);
            } else {
                recommendAdapter.setItems(dealDetail.deal.source_list);

                SourceAdapter2 sourceAdapter = new SourceAdapter2(getActivity());
                sourceListView.bindAdapter(sourceAdapter);

                // Each source gets a third of the screen width, with integer division. Example:
                // width 1080 with 4 sources gives 360 * 4 = 1440 px.
                int screenWidth = App.getInstance().getScreenWidth();
                ViewGroup.LayoutParams lp = sourceListView.getLayoutParams();
                lp.width = (screenWidth / 3) * dealDetail.deal.source_list.size();
                sourceListView.setLayoutParams(lp);
                sourceListView.requestLayout();

                sourceAdapter.setItems(dealDetail.deal.source_list);
            }

            featureContainer.setVisibility(View.VISIBLE);
            // The feature table is built only when there is a venue, a non-empty feature list, and
            // is_voucher other than -1.
            if (dealDetail.venue == null || CollectionUtils.isEmpty(dealDetail.venue.feature) || dealDetail.deal.is_voucher == -1) {
                featureContainer.setVisibility(View.GONE);
            } else {
                PageHelper.loadDetail(getActivity(), featureWebView,
                        PageHelper.buildFeatureTable(dealDetail.venue.feature));
            }
        }

        // 支持服务
        findView(R.id.service_container).setVisibility(View.VISIBLE);
        // Runs even when deal is null, using the adapter created in initData.
        if (CollectionUtils.isEmpty(dealDetail.service_list)) {
            findView(R.id.service_container).setVisibility(View.GONE);
        } else {
            serviceAdapter.setItems(dealDetail.service_list);
        }
    }

    /** 展开更多团购 */
    private void showMoreDeals() {
        // Lists every deal and hides the more button. Used by the more button and by bindDetail
        // when there are at most two deals.
        dealAdapter.setItems(dealDetail.deal_list);
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Object object, int from, int action) {
        // Ignored unless attached and the result is a DealDetail. DetailSaveTask gets this
        // fragment on a new thread, started before the bind.
        if (isAdded()) {
            if (object instanceof DealDetail) {
                dealDetail = (DealDetail) object;
                new Thread(new DetailSaveTask(this)).start();

                bindDetail();
            }
        }
    }

    @Override
    public final void onFailure(String message, int errorCode, int from) {
        // Shows loadingView, closes the dialog and toasts the message; dealDetail and any bound
        // preview stay as they were.
        if (isAdded()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingHelper.hide(true);
            ToastUtils.showToast(getActivity(), message);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case is skipped once detached. The more, phone and map cases first log a page and
        // action label through saveUserCity.
        if (isAdded()) {
            switch (v.getId()) {
                case R.id.shop_name_click:
                    if (dealDetail.venue != null) {
                        Bundle bundle = new Bundle();
                        // The venue id is sent under the same extra:detail_id key that this
                        // fragment reads.
                        bundle.putSerializable("extra:detail_id", dealDetail.venue.id);
                        openActivity(ShopDetailActivity.class, bundle);
                    }
                    break;
                case R.id.retry_button:
                    // 重试加载
                    loadingView.setVisibility(View.GONE);
                    detailPresenter.getDealDetail(detailId, tuanDetail);
                    playIfVisible();
                    break;
                case R.id.more_button:
                    App.getService().saveUserCity("详情页", "点击更多");
                    showMoreDeals();
                    break;
                case R.id.phone_button:
                    App.getService().saveUserCity("详情页", "点击电话");

                    if (dealDetail != null && dealDetail.venue != null) {
                        if (!TextUtils.isEmpty(dealDetail.venue.tel)) {
                            PhoneActivity.start(getActivity(), dealDetail.venue.tel);
                        }
                    }
                    break;
                case R.id.location_button:
                    App.getService().saveUserCity("详情页", "点击地图");

                    if (dealDetail != null && dealDetail.venue != null) {
                        Bundle bundle = new Bundle();
                        // The whole venue object goes in as a Serializable extra.
                        bundle.putSerializable("extra:map", dealDetail.venue);
                        openActivity(MapRouteActivity.class, bundle);
                    }
                    break;
            }
        }
    }
}
