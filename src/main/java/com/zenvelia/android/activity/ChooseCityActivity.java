/*
 * Lets the user pick a city from a hot-city grid, from a full list sorted and indexed by pinyin
 * initial, through a text filter, or by taking the city that location lookup found. Cities come
 * from App.getService(). buildSortedList tags each city with an initial letter, the comparator
 * orders the list, and the side bar jumps to a letter's first row. A pick is wrapped in a
 * CityCache and handed to CityManager, which reports back through onStatus. On status 2 resultType
 * is saved as the city model and the page closes. LocationService reports to onLocated, which
 * shows the found city on the locate button and sets locating.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zenvelia.android.R;
import com.zenvelia.android.adapter.CityAdapter;
import com.zenvelia.android.adapter.CityAdapter2;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityNames;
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
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.activitys.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity registers itself as the listener for the search box, clicks, city loading,
 * location, city picks and the side bar, so every callback lands in this one object.
 */
@SuppressLint("DefaultLocale")
public class ChooseCityActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, CityStatusListener,
		LocationCallback, CityPickListener, CityPanelListener {


	private EditText searchEdit;
	private ListView cityListView;
	private CityAdapter2 cityAdapter;
	/**
	 * The city last picked, either from a list or from the locate button; it is the object passed
	 * to cityPresenter.loadCity.
	 */
	CityCache selectedCity;
	CityManager cityPresenter;
	private CityAdapter hotCityAdapter;
	private TextView sideLetterView;
	private Button locateButton;
	private View headerView;
	/**
	 * The full city list in the order the service returns it. Each filter pass starts from this
	 * list, and buildSortedList writes sortLetters onto its elements.
	 */
	private List<CityInfo> allCities = new ArrayList<CityInfo>();
	private List<CityInfo> hotCities = new ArrayList<CityInfo>();
	private GridViewEx hotCityGrid;
	private LocationService locationPresenter;
	private View overlayView;
	private PinyinHelper pinyinHelper;
	/**
	 * Becomes true when onLocated puts a city on locateButton and false when onStatusChanged gets
	 * status 3. While it is false, the locate button does nothing and a list pick never counts as
	 * the located city.
	 */
	private boolean locating = false;
	private TextView titleView;
	private CityComparator cityComparator;
	private SideBar sideBar;
	/**
	 * Records how the current pick was made: 1 from the list, 2 from the located city, 0 before
	 * any pick. onStatus saves it through setCityModel when the city loads.
	 */
	private int resultType = 0;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		getWindow().setBackgroundDrawableResource(R.drawable.bg_trans_rl);
		setContentView(R.layout.activity_city_choose);
	}

	@Override
	protected final void initViews() {

		// 标题
		findViewById(R.id.button_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.text_title);

		findViewById(R.id.text_clear).setOnClickListener(this);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		cityListView = (ListView) findViewById(R.id.list);

		// 城市搜索Edit
		searchEdit = (EditText) findViewById(R.id.city_edit);
		searchEdit.addTextChangedListener(this);

		// 悬浮提示（中心）
		sideLetterView = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(sideLetterView);
		// The title shows the city currently saved in AppPrefs, not the one being picked.
		titleView.setText("选择城市-" + AppPrefs.getInstance().getCurrentCity());

		overlayView = findViewById(R.id.layout_city_overlay);
		// Drawable alpha runs from 0 to 255, so 230 leaves the overlay background mostly opaque.
		overlayView.getBackground().setAlpha(230);

		/*********************** 定位 ***********************/
		locationPresenter = new LocationService(this);
		locationPresenter.setCallback(this);

		// Hot cities are loaded once. Picks in their grid reach this activity through the adapter
		// listener, just like picks in the main list.
		hotCities = App.getService().listHotCities();

		/*********************** 热门城市Adapter ***********************/
		headerView = LayoutInflater.from(ChooseCityActivity.this).inflate(R.layout.header_city, null);

		hotCityGrid = (GridViewEx) headerView.findViewById(R.id.gv_hot);
		locateButton = (Button) headerView.findViewById(R.id.btn_locate_city);
		locateButton.setOnClickListener(this);

		hotCityAdapter = new CityAdapter(this);
		hotCityAdapter.setItems(hotCities);
		hotCityAdapter.setListener(this);
		hotCityGrid.setAdapter(hotCityAdapter);
		// The header holds the locate button and the hot-city grid above the city rows. This is
		// why onTouchingLetterChanged adds the header count to every position.
		cityListView.addHeaderView(headerView);

		// A blank footer whose height comes from a dimension resource adds empty space after the
		// last city.
		LinearLayout footer = new LinearLayout(this);
		float dimension = getResources().getDimension(R.dimen.latitude_start);
		AbsListView.LayoutParams width = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) dimension);
		footer.setLayoutParams(width);

		cityListView.addFooterView(footer);
	}

	/**
	 * Opens the page with a slide-in from the right and no exit animation for the calling
	 * activity.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, ChooseCityActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.anim_slide_in_right, 0);
	}

	@Override
	protected final void loadData() {

		/*********************** 排序 ***********************/
		cityComparator = new CityComparator();
		// Side-bar letter touches arrive in onTouchingLetterChanged.
		sideBar.setOnTouchingLetterChangedListener(this);

		/*********************** 城市列表Adapter ***********************/
		cityAdapter = new CityAdapter2(this);
		cityAdapter.setListener(this);
		cityListView.setAdapter(cityAdapter);

		/*********************** 城市 ***********************/
		cityPresenter = new CityManager(this);
		cityPresenter.setNeedLocation(true);
		cityPresenter.setStatusListener(this);

		/*********************** 拼音 ***********************/
		pinyinHelper = PinyinHelper.getInstance();

		allCities = App.getService().listCities();
		List<CityInfo> allCityInfos = buildSortedList(allCities);
		// Only the new list is sorted; allCities keeps the service order for later filtering.
		Collections.sort(allCityInfos, cityComparator);
		cityAdapter.setItems(allCityInfos);

		// Applies the saved location result to the button: 0 and unknown values keep the layout
		// text, and 3 also switches to the highlighted background.
		switch (AppPrefs.getInstance().getLocationResult()) {
		case 0:
		default:
			break;
		case 1:
			locateButton.setText(R.string.page_city_ing);
			break;
		case 2:
			locateButton.setText(R.string.page_city_error);
			break;

		case 3:
			locateButton.setText(R.string.page_city_good);
			locateButton.setBackgroundResource(R.drawable.btn_city_gl);
			break;
		}

		
		// The location result arrives in onLocated; onDestroy stops the lookup.
		locationPresenter.startLocating();
	}



	/**
	 * Returns a new list holding the same CityInfo objects, each given a one-letter sortLetters
	 * key from the first character of its pinyin. The objects are shared, so the caller's cities
	 * are tagged as well.
	 */
	private List<CityInfo> buildSortedList(List<CityInfo> city_list) {
		List<CityInfo> cityInfoList = new ArrayList<CityInfo>();

		for (int i = 0; i < city_list.size(); i++) {

			CityInfo city = city_list.get(i);
			String cityName = city.name;
			String pinYin = pinyinHelper.toPinyin(cityName);

			// 重庆的拼音单独指定
			if("重庆".equals(city.name)){
				pinYin = "chongqin";
			}
			
			// For example, a pinyin beginning with "h" gives "H". Any first character outside A–Z
			// after upper-casing files the city under "#".
			String Fpinyin = pinYin.substring(0, 1).toUpperCase();
			if (Fpinyin.matches("[A-Z]")) {
				city.sortLetters = Fpinyin.toUpperCase();
			} else {
				city.sortLetters = "#";
			}
			cityInfoList.add(city);
		}

		return cityInfoList;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Rebuilds the shown list on every edit. Empty text restores all cities; otherwise a city is
	 * kept when its name contains the text or its pinyin starts with it.
	 */
	@Override
	public void onTextChanged(CharSequence input_Text, int start, int before, int count) {

		// 将输入文本转换为字符串
		String input_String = input_Text.toString();

		// 筛选列表
		List<CityInfo> filterDateList = new ArrayList<CityInfo>();
		// 为空的字符
		List<CityInfo> nullList = new ArrayList<CityInfo>();

		if (TextUtils.isEmpty(input_String)) {
			// Clearing the box shows every city again, re-tagged and re-sorted.
			filterDateList = allCities;
		} else {
			filterDateList.clear();
			if (allCities != null) {
				CityInfo city_info;
				for (int i = 0; i < allCities.size(); i++) {
					city_info = allCities.get(i);
					String cityName = city_info.name;

					// For example, typing "州" keeps every name containing that character, and
					// typing "hang" keeps cities whose pinyin starts with "hang". The input is
					// compared as typed, with no case folding.
					if (cityName.indexOf(input_String.toString()) != -1
							|| pinyinHelper.toPinyin(cityName).startsWith(input_String.toString())) {
						filterDateList.add(city_info);
					}

				}
			}
			nullList.clear();
		}

		List<CityInfo> city_list = null;
		// These null checks skip sorting and display until loadData has created the comparator and
		// adapter.
		if (null != cityComparator && null != filterDateList) {
			city_list = buildSortedList(filterDateList);
			Collections.sort(city_list, cityComparator);
		}
		if (null != cityAdapter && null != city_list) {
			cityAdapter.setItems(city_list);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public final void onTouchingLetterChanged(String s) {
		// positionForLetter returns -1 when no city falls under the letter, and the list then
		// stays where it is.
		int i = cityAdapter.positionForLetter(s.charAt(0));
		if (i != -1) {
			cityListView.setSelection(i + cityListView.getHeaderViewsCount());
		}
	}

	/**
	 * Finishes the page, sends event 1 through ActivityHelper, and closes with the silent
	 * animation.
	 */
	public final void closePage() {
		finish();
		ActivityHelper.sendEvent(this, 1);
		overridePendingTransition(0, R.anim.anim_silent_close);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back goes through closePage, so the event and exit animation fire. Every other key
		// returns false.
		case KeyEvent.KEYCODE_BACK:
			closePage();
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
		case R.id.text_clear:
			closePage();
			break;
		case R.id.btn_locate_city:
			
			// The button acts only after onLocated has filled in a city name.
			if(locating){
				String cName = locateButton.getText().toString().trim();
				// The suffix is stripped before the lookup, so the name matches the stored city
				// name.
				cName = CityNames.stripCitySuffix(cName);
				CityInfo c = App.getService().loadCity(cName);
				if(c!=null){
					CityCache city = selectedCity = new CityCache();
					city.city_id = String.valueOf(c.id);
					if (!TextUtils.isEmpty(city.city_id)) {
						city.city_name = c.name;
						// Marks the pick as the located city for the setCityModel call in
						// onStatus.
						resultType = 2;
						cityPresenter.loadCity(city);
					} else {
						ToastUtils.showToast(this, 2131427474);
					}
					App.getService().saveUserCity("城市选择", "点击定位的城市");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Location updates stop before the base class tears the activity down.
		locationPresenter.stopLocating();
		super.onDestroy();
	}

	@Override
	public final void onCitySelected(CityInfo cityInfo) {
		selectedCity = new CityCache();
		selectedCity.city_name = cityInfo.name;
		selectedCity.city_id = String.valueOf(cityInfo.id);
		// A list pick counts as 1 unless it matches the located city. For example, with "杭州" or
		// "杭州市" on the button, picking 杭州 gives 2.
		resultType = 1;
		if(locating){
			String cName = locateButton.getText().toString().trim();
			if(selectedCity.city_name.equals(cName) || cName.equals(selectedCity.city_name+"市")){
				resultType = 2;
			}
		}
		
		App.getService().saveUserCity("城市选择", "点击城市选择的城市");
		cityPresenter.loadCity(selectedCity);
	}

	@Override
	public final void onStatus(int status) {
		switch (status) {
		// Status 2 means the city loaded: resultType is saved and the page closes.
		case 2:
			ToastUtils.showToast(this, R.string.page_choose_city_success);
			AppPrefs.getInstance().setCityModel(resultType);
			closePage();
			break;
		// Status 1 asks for confirmation. Yes goes to CityDialogListener, and cancel only
		// dismisses the dialog.
		case 1:
			CityDialogListener onClickListener = new CityDialogListener(this);
			String content = getString(R.string.page_city_gfs);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(content);
			builder.setPositiveButton(getString(android.R.string.yes), onClickListener);
			builder.setNegativeButton(getString(android.R.string.cancel), null);
			builder.create().show();
			break;
		}
	}


	@Override
	public final void onStatusChanged(int status) {
		switch (status) {
		case 3:
			// Status 3 shows the saved current city on the button and clears locating, which
			// disables the locate button.
			locateButton.setText(String.format(getString(R.string.page_city_good),
					AppPrefs.getInstance().getCurrentCity()));
			locateButton.setBackgroundResource(R.drawable.btn_city_gl);
			locating = false;
			ToastUtils.showToast(this, R.string.page_location_error);
			break;
		case 4:
			ToastUtils.showToast(this, 2131427485);
			break;
		}
	}

	@Override
	public final void onLocated(AMapLocation location) {
		// Sets locating before showing the name, so a later button click or list match uses this
		// city.
		locating = true;
		String cName = location.getCity();
		cName = CityNames.stripCitySuffix(cName);
		locateButton.setText(cName);
	}
}
