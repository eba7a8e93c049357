/*
 * Launch screen that prepares local data, shows a background image and, after a fixed delay, hands
 * off to SplashNavigateTask to choose the next screen. loadData seeds the city table from a
 * bundled area.json when it is empty, refreshes the saved city's data when it is missing or more
 * than a day old, and clears search filters. It also reads a deep link from the launching intent
 * into launchBundle, which the delayed task later forwards to MainActivity. onDestroy cancels the
 * pending task and frees the bitmap.
 */
package com.zenvelia.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.d.a.b_2;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.DataDao;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.library.utils.FileUtils;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseAnalyticActivity {
    private ImageView splashImage;
    private CityManager syncManager;
    /** 启动页背景图 */
    private Bitmap splashBitmap = null;
    private Handler handler;
    /**
     * Created along with the field, so the same instance can be both posted and removed in
     * onDestroy.
     */
    private Runnable navigateTask = new SplashNavigateTask(this);

    Bundle launchBundle = null;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected final void initViews() {
        splashImage = (ImageView) findViewById(R.id.img_splash_ad);
    }

    @Override
    protected final void loadData() {
        // 如果没有城市数据，解析本地数据
        if (CollectionUtils.isEmpty(App.getService()
                                      .listCities())) {
            DataDao service = App.getService();
            String areaData = FileUtils.readFile(App.getInstance(),
                                          "area.json");
            List<CityInfo> cityList = new ArrayList<>();
            // If area.json reads as empty, cityList stays an empty list and that is what gets
            // saved.
            if (!TextUtils.isEmpty(areaData)) {
                DataSync data = JsonUtils.fromJson(areaData,
                                            DataSync.class);
                cityList = data.city_list;
            }
            service.saveCities(cityList);
        }
        // 如果当前城市有值，预加载当前城市信息
        String cityId = AppPrefs.getInstance()
                                .getCurrentCityId();
        if (!TextUtils.isEmpty(cityId)) {
            App.getService()
               .clearUserData(cityId);
            syncManager = new CityManager(App.getInstance());
            syncManager.disableCache();
            // Refresh when there is no cache for the city, or when now is past the last sync time
            // plus one day. The stored time is multiplied by 1000, so it is taken as seconds.
            // Example: a last sync of 1,000,000 s gives a cutoff of 1,000,000,000 + 86,400,000 =
            // 1,086,400,000 ms.
            boolean refreshCityData = App.getService()
                                         .loadCityCache(cityId) == null || System.currentTimeMillis() > AppPrefs.getInstance()
                                                                                               .getSyncLastTime() * 1000L + 24 * 60 * 60 * 1000L;
            if (refreshCityData) {
                syncManager.loadCurrentCity();
            }
        }

        // 清空搜索filter
        App.getService()
           .clearFilters();

        // 加载启动参数
        startLoading();

        // 加载启动图片背景图片
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four, which halves the decoded size. The
            // stream is closed in finally even if decoding throws.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            InputStream is = getResources().openRawResource(R.mipmap.default_bg);
            try {
                splashBitmap = BitmapFactory.decodeStream(is,
                                                          null,
                                                          options);
            } finally {
                is.close();
            }
        } catch (Exception e) {
        }

        // Any failure above leaves splashBitmap null, and the view keeps its layout background.
        if (splashBitmap != null) {
            splashImage.setBackgroundDrawable(new BitmapDrawable(splashBitmap));
        }

        // 开始计时
        handler = new Handler();
        // The Handler is bound to this thread's Looper, so the navigation task runs there 3000 ms
        // later, after loadData has returned and launchBundle is set.
        handler.postDelayed(navigateTask,
                            3000);

        // 加载启动参数
        launchBundle = startLoading();
        b_2.a(FeatureFlags.enabled);
        b_2.a();
        b_2.c(this);
    }

    /**
     * 处理通过链接启动的APP
     *
     * @return 包含详情页数据的启动参数
     */
    private Bundle startLoading() {
        // Only ACTION_VIEW intents with data are parsed. A deal link puts its venue_id under
        // extra:tuan_detail and a one-element list holding id under extra_ids. A venue link puts
        // id under extra:detail_id. Both also carry the matched prefix as extra:web_action.
        // Example: a deal link with id=42&venue_id=7 gives extra:tuan_detail 7 and extra_ids [42].
        // Any other intent returns null, not the empty bundle.
        Intent intent = getIntent();
        String action = intent.getAction();
        Bundle bundle = new Bundle();

        if (Intent.ACTION_VIEW.equals(action)) {

            Uri uri = intent.getData();
            if (uri != null) {

                String id = uri.getQueryParameter("id");

                if (uri.toString()
                       .startsWith("inlife://detail/deal")) {
                    bundle.putString("extra:tuan_detail",
                                     uri.getQueryParameter("venue_id"));
                    List<String> ids = new ArrayList<>();
                    ids.add(id);
                    // ArrayList is Serializable, so the cast only selects the putSerializable
                    // overload. A link with no id query puts a null element.
                    bundle.putSerializable("extra_ids",
                                           (Serializable) ids);
                    bundle.putString("extra:web_action",
                                     "inlife://detail/deal");

                    return bundle;

                } else if (uri.toString()
                              .startsWith("inlife://detail/venue")) {

                    bundle.putString("extra:detail_id",
                                     id);
                    bundle.putString("extra:web_action",
                                     "inlife://detail/venue");

                    return bundle;

                }

            }

        }

        return null;
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing the pending task keeps it from opening another screen and calling finish
            // after this activity is destroyed.
            handler.removeCallbacks(navigateTask);
        }
        if (splashBitmap != null && !splashBitmap.isRecycled()) {
            splashBitmap.recycle();
        }
        super.onDestroy();
    }

}
