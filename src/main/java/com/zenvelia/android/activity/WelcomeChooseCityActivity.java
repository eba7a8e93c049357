/*
 * City picker shown before the main screen: a list of every stored city grouped by pinyin initial,
 * with a hot-city grid and a current-location button as its header and a side bar for jumping by
 * letter. A pick from either adapter reaches onCitySelected, and a location fix reaches onLocated;
 * both build a CityCache and hand it to CityManager.loadCity. The manager's status callback then
 * either shows a failure toast or opens MainActivity with extra:home_location and finishes.
 * Location status codes update the button and the stored location result.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zenvelia.android.R;
import com.zenvelia.android.adapter.CityAdapter;
import com.zenvelia.android.adapter.CityAdapter2;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityStatusListener;
import com.zenvelia.android.auth.LocationCallback;
import com.zenvelia.android.auth.LocationService;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.CityPickListener;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.GridViewEx;
import com.zenvelia.android.widget.city.CityComparator;
import com.zenvelia.android.widget.city.CityPanelListener;
import com.zenvelia.android.widget.city.PinyinHelper;
import com.zenvelia.android.widget.city.SideBar;
import com.zenvelia.library.activitys.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开始城市选择
 *
 */
@SuppressLint("DefaultLocale")
public class WelcomeChooseCityActivity extends BaseActivity
        implements View.OnClickListener,
                   CityStatusListener,
                   LocationCallback,
                   CityPickListener,
                   CityPanelListener {

    private CityAdapter2 cityAdapter;
    private TextView letterOverlay;
    private ListView cityListView;
    private CityAdapter hotCityAdapter;
    private GridViewEx hotGridView;
    private CityManager cityUpdater;
    private LocationService cityLocator;
    private List<CityInfo> allCities = new ArrayList<CityInfo>();
    private CityComparator cityComparator;
    private List<CityInfo> hotCities = new ArrayList<CityInfo>();
    private PinyinHelper pinyinHelper;
    private SideBar sideBar;
    private Button changeButton;
    /**
     * Inflated in initViews and added as the list header, so list positions are shifted by
     * getHeaderViewsCount.
     */
    private View headerView;


    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected final void initViews() {
        sideBar = (SideBar) findViewById(R.id.select_sb_sidebar);

        cityListView = (ListView) findViewById(R.id.select_lv_city);
        letterOverlay = (TextView) findViewById(R.id.select_txt_dialog);
        sideBar.setTextView(letterOverlay);


        cityLocator = new LocationService(this);
        cityLocator.setCallback(this);


        // 读取热门城市信息
        hotCities = App.getService()
                       .listHotCities();

        headerView = LayoutInflater.from(this).inflate(R.layout.header_hot_city,
                                                       null);
        hotGridView = (GridViewEx) headerView.findViewById(R.id.city_gd_golbal);
        changeButton = (Button) headerView.findViewById(R.id.btn_city_current);
        changeButton.setOnClickListener(this);
        // Only stored results 2 and 3 change the button text; any other value keeps the layout's
        // default text.
        int result = AppPrefs.getInstance()
                             .getLocationResult();
        switch (result) {
            case 2:
                changeButton.setText(R.string.hint_location_waitting);
                break;
            case 3:
                changeButton.setText(R.string.hint_location_safe);
                break;
        }
        cityLocator.startLocating();

        hotCityAdapter = new CityAdapter(this);
        hotCityAdapter.setItems(hotCities);
        hotCityAdapter.setListener(this);
        hotGridView.setAdapter(hotCityAdapter);

        // Older Android versions need headers added before setAdapter; loadData sets the adapter
        // later, so this order holds.
        cityListView.addHeaderView(headerView);

        LinearLayout footerView = new LinearLayout(this);
        int footerHeight = (int) getResources().getDimension(R.dimen.padding_max);
        // Views added to a ListView take AbsListView.LayoutParams; the blank footer adds
        // padding_max of space below the last city.
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                            footerHeight));

        cityListView.addFooterView(footerView);

    }

    @Override
    protected final void loadData() {

        cityComparator = new CityComparator();

        sideBar.setOnTouchingLetterChangedListener(this);

        cityAdapter = new CityAdapter2(this);
        cityAdapter.setListener(this);
        cityListView.setAdapter(cityAdapter);

        pinyinHelper = PinyinHelper.getInstance();

        allCities = App.getService()
                       .listCities();

        // filledData fills sortLetters on the same CityInfo objects before they are sorted and
        // handed to the adapter.
        List<CityInfo> sortedCities = filledData(allCities);
        // 根据a-z进行排序
        Collections.sort(sortedCities,
                         cityComparator);

        cityAdapter.setItems(sortedCities);


        cityUpdater = new CityManager(this);
        cityUpdater.setStatusListener(this);
        // The manager is set up here with a status listener; onCitySelected and onLocated use it
        // later.
        cityUpdater.setNeedLocation(true);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so their callbacks do not reach a destroyed activity.
        cityLocator.stopLocating();
        super.onDestroy();
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used. positionForLetter counts in
        // adapter positions, so the header count is added: letter B at position 5 with one header
        // selects row 6. A result of -1 leaves the list where it is.
        int position = cityAdapter.positionForLetter(s.charAt(0));
        if (position != -1) {
            cityListView.setSelection(position + cityListView.getHeaderViewsCount());
        }
    }

    @Override
    public final void onCitySelected(CityInfo city) {
        // The id is stored as a string, and city model 1 is saved before loading starts; the
        // result arrives later through onStatus.
        CityCache cache = new CityCache();
        cache.city_name = city.name;
        cache.city_id = String.valueOf(city.id);

        AppPrefs.getInstance()
                .setCityModel(1);
        cityUpdater.loadCity(cache);
    }

    @Override
    public final void onStatus(int status) {
        // Status 1 only shows a toast and keeps the picker open. Status 2 opens MainActivity with
        // extra:home_location set to true and finishes this screen. Other codes are ignored.
        switch (status) {
            case 1:
                ToastUtils.showToast(this,
                                     R.string.message_city_select_failed);
                break;
            case 2: {
                ToastUtils.showToast(this,
                                     R.string.message_city_select_succeed);
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra:home_location",
                                  true);
                openActivity(MainActivity.class,
                             bundle);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View source) {
        // Only the current-location button is handled; tapping it starts locating again.
        switch (source.getId()) {
            case R.id.btn_city_current:
                // 重新获取定位
                cityLocator.startLocating();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        // Status 3 saves location result 3 and restyles the button. Status 4 only shows a toast.
        // Status 8 stops locating, then resets the button to its waiting text. Other codes are
        // ignored.
        switch (status) {
            case 3:
                AppPrefs.getInstance()
                        .setLocationResult(3);
                changeButton.setText(R.string.location_new_citys);
                changeButton.setBackgroundResource(R.drawable.bg_corner_blue_right_radius);
                ToastUtils.showToast(this,
                                     R.string.location_new_citys);
                break;
            case 4:
                ToastUtils.showToast(this,
                                     R.string.message_geo_loading);
                break;
            case 8:
                cityLocator.stopLocating();
                ToastUtils.showToast(this,
                                     R.string.message_geo_once);
                changeButton.setText(R.string.hint_location_waitting);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLocated(AMapLocation location) {
        CityCache cache = new CityCache();
        // The city is looked up by the name from the fix. Its id comes from the stored city, while
        // the cached name is the fix's own name. City model 2, location result 4 and the
        // coordinates are saved before loadCity runs.
        CityInfo info = App.getService()
                           .loadCity(location.getCity());
        cache.city_id = String.valueOf(info.id);
        cache.city_name = location.getCity();

        AppPrefs.getInstance()
                .setCityModel(2);
        AppPrefs.getInstance()
                .setLocationResult(4);
        AppPrefs.getInstance()
                .setLongitude(location.getLongitude());
        AppPrefs.getInstance()
                .setLatitude(location.getLatitude());

        // 启动城市同步
        cityUpdater.loadCity(cache);

    }

    /**
     * 为ListView填充数据
     *
     * @param dateItems 城市列表
     * @return 带首字母的城市列表
     */
    private List<CityInfo> filledData(List<CityInfo> dateItems) {
        // Returns a new list holding the same CityInfo objects, each given sortLetters: the
        // upper-cased first letter of its pinyin when that is A to Z, otherwise #. Example: pinyin
        // beijing gives B; a name whose pinyin starts with a digit gives #. An empty input gives
        // an empty list.
        List<CityInfo> mSortList = new ArrayList<CityInfo>();

        for (int i = 0; i < dateItems.size(); i++) {
            CityInfo sortModel = dateItems.get(i);
            String pinyin = pinyinHelper.getPinyin(sortModel.name);
            // The name 重庆 gets a fixed pinyin, so it is filed under C.
            if("重庆".equals(sortModel.name)){
                pinyin = "chongqin";
            }
            String sortString = pinyin.substring(0,
                                                 1)
                                      .toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.sortLetters = sortString.toUpperCase();
            } else {
                sortModel.sortLetters = "#";
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }
}
