/*
 * Hosts the app's five tab fragments in one container, along with a right-side drawer that can be
 * opened only while the nearby tab is showing. It also runs the version check that drives the
 * update badge, and a location flow that compares the located city with the stored current city.
 * initData creates the dialog and CityManager, checks for updates, opens the recommend tab, starts
 * locating and routes any deep-link extras. VersionApi reports through onSuccess and onFailure,
 * LocationService through onLocated and onStatus, and CityManager through onStatusChanged.
 * Pressing back twice exits the app. onDestroy clears the favorite keys, the bitmap loader and the
 * temporary image directory.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.api.VersionApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityStatusListener;
import com.zenvelia.android.auth.LocationCallback;
import com.zenvelia.android.auth.LocationService;
import com.zenvelia.android.auth.TempImageManager;
import com.zenvelia.android.base.BaseAnalyticFragmentActivity;
import com.zenvelia.android.bitmap.BitmapLoader;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.FavoriteDao2;
import com.zenvelia.android.database.VersionConfig;
import com.zenvelia.android.dialog.ConfirmDialog;
import com.zenvelia.android.fragment.FindFragment;
import com.zenvelia.android.fragment.LifeFragment;
import com.zenvelia.android.fragment.MeFragment;
import com.zenvelia.android.fragment.NearbyFragment;
import com.zenvelia.android.fragment.RecommendFragment;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.Version;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.AppUtils;
import com.zenvelia.library.utils.JsonUtils;

/**
 * 应用程序的主界面，负责菜单、城市定位、版本检查等大部分应用逻辑
 */
@SuppressLint("RtlHardcoded")
public class MainActivity extends BaseAnalyticFragmentActivity implements DrawerLayout.DrawerListener,
        View.OnClickListener, CityStatusListener, LocationCallback, OnDataLoadListener {
    private VersionApi updateChecker;
    private ConfirmDialog dialog;
    CityManager locationClient;
    CityCache cityCache;
    private ImageView updateBadge;
    private Fragment currentFragment = null;
    /**
     * A fresh transaction is started on every selectTab call and committed at its end.
     */
    private FragmentTransaction transaction;
    private NearbyFragment nearbyFragment;
    private LifeFragment lifeFragment;
    private FindFragment findFragment;
    private RecommendFragment recommendFragment;
    private MeFragment meFragment;
    public View topBar;
    private Button nearbyTab, findTab, recommendTab, lifeTab;
    private TextView meTab;
    private LocationService locationHelper;
    private DrawerLayout drawerLayout;
    /**
     * Set by the first back press; while it is true, the next back press exits the app.
     */
    boolean exiting = false;
    /**
     * The newest version known, read from stored config in checkUpdate and replaced in onSuccess.
     */
    private Version latestVersion;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected final void loadData() {
        lifeTab = (Button) findViewById(R.id.main_tab_life);
        lifeTab.setOnClickListener(this);
        updateBadge = (ImageView) findViewById(R.id.main_new);

        findViewById(R.id.main_tab_my).setOnClickListener(this);
        topBar = findViewById(R.id.top_layout);
        // Alpha 249 out of 255 leaves the top bar background almost opaque.
        topBar.getBackground().setAlpha(249);

        nearbyTab = (Button) findViewById(R.id.main_tab_nearby);
        nearbyTab.setOnClickListener(this);

        findTab = (Button) findViewById(R.id.main_tab_hot);
        meTab = (TextView) findViewById(2131362017);
        meTab.getBackground().setAlpha(249);
        recommendTab = (Button) findViewById(R.id.main_tab_recommend);
        recommendTab.setOnClickListener(this);
        findTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerListener(this);
        // A fully transparent scrim keeps the content from dimming while the drawer slides;
        // onDrawerSlide scales and moves the content instead.
        drawerLayout.setScrimColor(0x00000000);
    }

    @Override
    protected final void initData() {
        dialog = new ConfirmDialog(this);
        locationClient = new CityManager(this);
        locationClient.setStatusListener(this);
        locationClient.setNeedLocation(true);
        AppPrefs.getInstance().setFirstLogin(false);
        checkUpdate();
        // The recommend tab is the first one shown; loadData must already have found the tab views
        // and the drawer it uses.
        selectTab(4);
        initLocation();
        handleIntent(getIntent());
    }

    /**
     * The "extra:web_action" value picks the screen, and the whole bundle is forwarded, so a
     * detail deep link must also carry the "extra_ids" that DetailActivity requires.
     */
    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("extra:web_action")) {
            String action = bundle.getString("extra:web_action");
            if ("inlife://detail/deal".equals(action)) {
                openActivity(DetailActivity.class, bundle);
            } else if ("inlife://detail/venue".equals(action)) {
                openActivity(ShopDetailActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens the right drawer and unlocks it, so it can also be swiped closed.
     */
    public final void bindViews() {
        drawerLayout.openDrawer(Gravity.RIGHT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }

    /**
     * Closing leaves the drawer unlocked; selectTab relocks it whenever a tab other than nearby is
     * chosen.
     */
    public final void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }

    /**
     * The city is handed to the nearby fragment only if that tab has already been created.
     */
    public final void selectCity(String city) {
        closeDrawer();
        if (nearbyFragment != null) {
            nearbyFragment.applyKeyword(city);
        }
    }

    /**
     * The badge is hidden only when stored version info exists and its code equals the ignored
     * code. A version check is always started. The checker is created once.
     */
    public final void checkUpdate() {
        String config = VersionConfig.getInstance().getVersionInfo();
        if (!TextUtils.isEmpty(config)) {
            latestVersion = JsonUtils.fromJson(config, Version.class);
            if (VersionConfig.getInstance().getIgnoreVersionCode() == latestVersion.max.version_code) {
                updateBadge.setVisibility(View.GONE);
            } else {
                updateBadge.setVisibility(View.VISIBLE);
            }
        } else {
            updateBadge.setVisibility(View.VISIBLE);
        }
        if (updateChecker == null) {
            updateChecker = new VersionApi();
            updateChecker.setListener(this);
        }
        updateChecker.checkVersion();
    }

    public final Version getLatestVersion() {
        return latestVersion;
    }

    /**
     * Each tab's fragment is created and added the first time its tab is chosen, and is only
     * hidden and shown after that, so its state survives tab switches; positions 0 to 4 are
     * nearby, find, me, life and recommend.
     */
    public synchronized final void selectTab(int position) {
        transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        nearbyTab.setSelected(false);
        meTab.setSelected(false);
        findTab.setSelected(false);
        lifeTab.setSelected(false);
        recommendTab.setSelected(false);

        switch (position) {
        case 0:
            nearbyTab.setSelected(true);
            if (nearbyFragment == null) {
                nearbyFragment = new NearbyFragment();
                transaction.add(R.id.content_container, nearbyFragment);
            }
            App.getService().saveUserCity("导航栏", "点击附近");
            currentFragment = nearbyFragment;
            break;
        case 1:
            findTab.setSelected(true);
            if (findFragment == null) {
                findFragment = new FindFragment();
                transaction.add(R.id.content_container, findFragment);
            }
            currentFragment = findFragment;
            App.getService().saveUserCity("导航栏", "点击发现");
            break;
        case 2:
            meTab.setSelected(true);
            if (meFragment == null) {
                meFragment = new MeFragment();
                transaction.add(R.id.content_container, meFragment);
            }
            currentFragment = meFragment;
            App.getService().saveUserCity("导航栏", "点击我的");
            break;
        case 3:
        	lifeTab.setSelected(true);
        	if (lifeFragment == null) {
        		lifeFragment = new LifeFragment();
        		transaction.add(R.id.content_container, lifeFragment);
        	}
        	currentFragment = lifeFragment;
        	break;
        case 4:
        	recommendTab.setSelected(true);
        	if (recommendFragment == null) {
        		recommendFragment = new RecommendFragment();
        		transaction.add(R.id.content_container, recommendFragment);
        	}
        	currentFragment = recommendFragment;
        	App.getService().saveUserCity("导航栏", "点击推荐");
        	break;
        }
        
        // The right drawer can be swiped open only while the nearby fragment is showing; on any
        // other tab it is locked closed.
        if(currentFragment instanceof NearbyFragment) {
        	drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        } else {
        	drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        }

        transaction.show(currentFragment);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // The first press shows a hint and starts MainSplashTimer with this activity.
            if (!exiting) {
                ToastUtils.showToast(this, R.string.status_exit_hint);
                exiting = true;
                new MainSplashTimer(this).start();
            } else {
                ActivityHelper.exitApp(this);
            }
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View mDrawerView, float offset) {
        // 普通的滑动容器:使用animation
        View mContentView = drawerLayout.getChildAt(0);
        // offset runs from 0 when closed to 1 when open, so the content scales from 1.0 down to
        // 0.8; at offset 0.5, scale is 0.5 and rightScale is 0.9.
        float scale = 1 - offset;
        float rightScale = 0.8f + scale * 0.2f;

        // The drawer view must carry a tag, because getTag() is compared directly.
        if (mDrawerView.getTag().equals("LEFT")) {
            // The left drawer grows from 0.7 to full size and fades from 0.6 to full opacity as it
            // opens, while the content slides right by the drawer's width times offset and shrinks
            // toward its left edge.
            float lScale = 1 - 0.3f * scale;
            ViewHelper.setScaleX(mDrawerView, lScale);
            ViewHelper.setScaleY(mDrawerView, lScale);
            float alpha = 0.6f + 0.4f * (1 - scale);

            // On platforms that lack View.setAlpha, the nineoldandroids proxy applies the alpha
            // instead.
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(mDrawerView).setAlpha(alpha);
            } else {
                mDrawerView.setAlpha(alpha);
            }
            ViewHelper.setTranslationX(mContentView, mDrawerView.getMeasuredWidth() * (1 - scale));
            ViewHelper.setPivotX(mContentView, 0);
            ViewHelper.setPivotY(mContentView, mContentView.getMeasuredHeight() / 2);
            mContentView.invalidate();
            ViewHelper.setScaleX(mContentView, rightScale);
            ViewHelper.setScaleY(mContentView, rightScale);
        } else {
            // The right drawer pushes the content left by its width times offset and shrinks it
            // toward the right edge.
            ViewHelper.setTranslationX(mContentView, -mDrawerView.getMeasuredWidth() * offset);
            ViewHelper.setPivotX(mContentView, mContentView.getMeasuredWidth());
            ViewHelper.setPivotY(mContentView, mContentView.getMeasuredHeight() / 2);
            mContentView.invalidate();
            ViewHelper.setScaleX(mContentView, rightScale);
            ViewHelper.setScaleY(mContentView, rightScale);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    protected void onDestroy() {
        // Shared caches are released here, before the base class is torn down.
        FavoriteDao2.clearFavoriteKeys();
        BitmapLoader.getInstance().release();
        TempImageManager.getInstance(this).clearTempDir();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.main_tab_life:
        	selectTab(3);
        	break;
        case R.id.main_tab_recommend:
        	selectTab(4);
        	break;
        case R.id.main_tab_nearby:
            selectTab(0);
            break;
        case R.id.main_tab_my:
        // The me tab's view, looked up by raw id in loadData, opens the same tab as main_tab_my.
        case 2131362017:
            selectTab(2);
            break;
        case R.id.main_tab_hot:
            selectTab(1);
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onSuccess(Object result, int requestCode, int error) {
        if (result instanceof Version) {
            Version model = (Version) result;
            // If the stored code was 5 and the server reports 6, the ignore code becomes 5, so the
            // next checkUpdate sees 5 != 6 and keeps the badge; with no stored version, the ignore
            // code becomes 0.
            if (latestVersion == null || latestVersion.max.version_code != model.max.version_code) {
                VersionConfig.getInstance().setIgnoreVersionCode(latestVersion == null ? 0 : latestVersion.max.version_code);
                VersionConfig.getInstance().setVersionInfo(JsonUtils.toJson(model));
                updateBadge.setVisibility(View.VISIBLE);
                VersionConfig.getInstance().setDownload(true);
            }
            // A reported version equal to the installed one hides the badge and clears the
            // download flag, even when the step above had just set them.
            if (model.max.version_code == AppUtils.getVersionCode(this)) {
                updateBadge.setVisibility(View.GONE);
                VersionConfig.getInstance().setDownload(false);
            }
            latestVersion = model;
        }
    }

    @Override
    public final void onFailure(String response, int requestCode, int error) {
        // The failure text from the version check is shown to the user as it is.
        ToastUtils.showToast(this, response);
    }

    @Override
    public final void onStatusChanged(int status) {
        switch (status) {
        // Status 8 refreshes only the fragments that already exist; status 3 shows the street
        // hint.
        case 8:
            if (nearbyFragment != null) {
                nearbyFragment.updateStatus();
            }
            if (recommendFragment != null) {
            	recommendFragment.reloadList();
            }
            break;
        case 3:
            ToastUtils.showToast(this, R.string.status_street_hint);
            break;
        }
    }

    public final int getLocationState() {
        // Without a location service the state defaults to 8.
        int state = 8;
        if (locationHelper != null) {
            state = locationHelper.getStatus();
        }
        return state;
    }

    public final void initLocation() {
        // The service is created once, with its loading indicator disabled; every call starts
        // locating again.
        if (locationHelper == null) {
            locationHelper = new LocationService(this);
            locationHelper.setCallback(this);
            locationHelper.disableLoading();
        }
        locationHelper.startLocating();
    }

    @Override
    public final void onLocated(AMapLocation location) {
        AppPrefs.getInstance().setStreet(location.getStreet());
        String current = AppPrefs.getInstance().getCurrentCity();
        // A match also accepts the stored city with the suffix 市 appended; for example, a stored
        // 杭州 matches a located 杭州市.
        if (location.getCity().equals(current) || location.getCity().equals(current + "市")) {
            // Coordinates are saved, and event 4 is sent, only when the service can load the
            // located city.
            if (App.getService().loadCity(location.getCity()) != null) {
                AppPrefs.getInstance().setLongitude(location.getLongitude());
                AppPrefs.getInstance().setLatitude(location.getLatitude());
                AppPrefs.getInstance().setCityModel(2);
                ActivityHelper.sendEvent(this, 4);
            }
        } else {
            // For a different city, the dialog names the located city, and the choice is handled
            // by MainLocationCallback together with the stored city and the location.
            dialog.setMessage(String.format(getString(2131427407), location.getCity()));
            dialog.setNegativeTextResId(2131427351);
            dialog.setChoiceListener(new MainLocationCallback(this, current, location));
            dialog.showIfNotShowing();
        }
    }

    @Override
    public final void onStatus(int status) {
        switch (status) {
        // Status 1 asks the user through the dialog, with MainCityCallback handling the answer;
        // status 2 shows a toast and sets the city model to 2, the same value used after a
        // successful match.
        case 1:
            dialog.setMessage(2131427391);
            dialog.setChoiceListener(new MainCityCallback(this));
            dialog.showIfNotShowing();
            break;
        case 2:
            ToastUtils.showToast(this, 2131427531);
            AppPrefs.getInstance().setCityModel(2);
            break;
        }
    }
}
