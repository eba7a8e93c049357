/*
 * Shows a paged list of home listings, fetched either by city id (model 1) or by coordinates
 * (model 2), through HomeBiz, whose results come back to onSuccess or onFailure tagged with a
 * request code. At start it shows the response cached by HomeCache, then either starts AMap
 * location or begins a refresh. A pull-to-refresh reloads page 1, and reaching the last row
 * appends the next page until page_num is reached. A location fix in another city asks the user
 * whether to switch; CityManager then syncs that city and reports back through onStatus. Adapter
 * callbacks open detail screens or toggle favourites through FavoriteManager.
 */
package com.zenvelia.android.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bratetra.library.widget.pulltorefresh.PullToRefreshBase;
import com.bratetra.library.widget.pulltorefresh.PullToRefreshListView;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.ChooseCityActivity;
import com.zenvelia.android.activity.DetailActivity;
import com.zenvelia.android.activity.EventDetailActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.adapter.HomeListAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityStatusListener;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.biz.HomeBiz;
import com.zenvelia.android.common.QuickReturnCommon;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.db.DaoSharedPreferences;
import com.zenvelia.android.db.HomeCache;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.android.dialog.ConfirmDialog;
import com.zenvelia.android.listener.OnHomeTriggerListener;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.HomeCount;
import com.zenvelia.android.model.HomeDbBean;
import com.zenvelia.android.model.HomeDealResponse;
import com.zenvelia.android.model.HomeResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseAnalyticFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHomeTriggerListener,
		OnDataLoadListener, AMapLocationListener, PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener, CityStatusListener {

	/**
	 * These codes are registered on HomeBiz before each request and return as requestCode, so
	 * onSuccess knows whether to replace the rows or append to them.
	 */
	private final static int HTTP_REQUEST_CODE_REFRESH = 1, HTTP_REQUEST_CODE_MORE = 2;

	private ImageView mRotationImage;
	private View mLeftView;
	private PullToRefreshListView mPullToRefreshListView;
	private HomeListAdapter mHomeAdapter;

	/**
	 * Rows in display order; adapter callbacks index into it by position, so it must match what
	 * the adapter shows.
	 */
	private List<HomeResponse> mDataSource = new ArrayList<HomeResponse>();

	private HomeBiz mHomeBiz;

	private TextView mCityNameTv, mTitleTv;

	/**
	 * Page last requested: 1 on refresh, raised before a load-more, lowered again when that
	 * load-more fails, and compared with homeCount.page_num to stop paging.
	 */
	private int mCurrentPage = 1;

	private LocationManagerProxy mLocationManagerProxy;

	/**
	 * Latest page-1 response, or the cached one; it is null until either exists, which keeps
	 * onLastItemVisible from paging.
	 */
	private HomeCount homeCount;

	private double latitude, longitude;

	/**
	 * mCityModel picks the request form in onRefresh and onLastItemVisible (1 by city id, 2 by
	 * coordinates; any other value sends nothing); mRequestType is the list type set by
	 * changeChoose.
	 */
	private int mCityModel, mRequestType = 1;

	private Handler mHanlder = new Handler();

	/**
	 * tag is the filter text from changeChoose, sent with every request; it stays null until
	 * changeChoose is called.
	 */
	private String mCityId, tag, uid;

	private FavoriteManager mCollectCommon;

	private QuickReturnCommon mQuickReturnCommon;
	
	/**
	 * When true, initData skips locating; accepting a city switch sets it too.
	 */
	private boolean isNeedLocate = false;
	
	/**
	 * City chosen in the switch dialog, kept so a failed sync can be retried from onStatus.
	 */
	private CityCache mCityInfo;

	private CityManager mSyncCommon;

	/**
	 * Writes the last refresh response with the coordinates and uid current at run time;
	 * replaceHomeDb keeps a single cached home entry that initData reads back on the next start.
	 */
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			HomeDbBean mHomeDbBean = new HomeDbBean();
			mHomeDbBean.lat = String.valueOf(latitude);
			mHomeDbBean.lng = String.valueOf(longitude);
			mHomeDbBean.uid = uid;
			// Only refresh responses post this runnable, so the cache holds page 1 even after more
			// pages were appended.
			mHomeDbBean.item_json = JsonUtils.toJson(homeCount);
			HomeCache.replaceHomeDb(App.getInstance(), mHomeDbBean);

		}
	};

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.home, container, false);
	}

	@Override
	protected void initViews() {
		mLeftView = findView(R.id.left_ll);
		mRotationImage = (ImageView) findView(R.id.rotation_image);
		findView(R.id.left_ll).setOnClickListener(this);
		mCityNameTv = (TextView) findView(R.id.city_tv);
		mTitleTv = (TextView) findView(R.id.title_tv);
		findView(R.id.choose_type_tv).setOnClickListener(this);
		mPullToRefreshListView = (PullToRefreshListView) findView(R.id.listView);
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setOnItemClickListener(this);
		mPullToRefreshListView.setOnLastItemVisibleListener(this);
		mHomeAdapter = new HomeListAdapter(getActivity());
		mHomeAdapter.setListener(this);
	}

	@Override
	protected void initData() {
		uid = AppPrefs.getInstance().getUserId();
		mHomeBiz = new HomeBiz();
		mHomeBiz.setListener(this);
		mSyncCommon = new CityManager(getActivity());
		mSyncCommon.setStatusListener(this);
		mSyncCommon.setNeedLocation(true);
		// Built before setAdapter so it already holds the list and adapter when changeAdapter
		// runs.
		mQuickReturnCommon = new QuickReturnCommon(getActivity(), mPullToRefreshListView, mHomeAdapter);
		// The bar MainActivity keeps as topBar; a host without it gives null.
		mQuickReturnCommon.setBottomView(getActivity().findViewById(R.id.top_layout));
		mPullToRefreshListView.setAdapter(mHomeAdapter);
		
		// Cached rows appear at once, before any network reply; with no cache entry, mDataSource
		// stays the empty list.
		HomeDbBean mHomeDbBean = HomeCache.getHome(getActivity());
		if (mHomeDbBean != null) {
			homeCount = JsonUtils.fromJson(mHomeDbBean.item_json, HomeCount.class);
			mDataSource = homeCount.list;
		}
		
		mHomeAdapter.setItems(mDataSource);
		mQuickReturnCommon.changeAdapter();
		
		mCollectCommon = new FavoriteManager();
		mCityId = AppPrefs.getInstance().getCurrentCityId();
		// onRefresh reads mCityModel and the coordinates, so they must be loaded before any
		// refresh starts.
		refreshCity();
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey("extra:home_location")) {
			isNeedLocate = bundle.getBoolean("extra:home_location");
		}
		// Locating runs only when it is enabled in preferences and the arguments did not set the
		// skip flag; otherwise the list reloads straight away, as setRefreshing(true) is how this
		// class starts every reload.
		if (DaoSharedPreferences.getInstance().isOpenLocate() && !isNeedLocate) {
			initLocation();
		} else {
			mPullToRefreshListView.setRefreshing(true);
		}
	}

	private void refreshCity() {
		mCityModel = AppPrefs.getInstance().getCityModel();
		mTitleTv.setText(mCityModel == 1 ? R.string.city : R.string.nearby);
		mCityNameTv.setText(AppPrefs.getInstance().getCurrentCity());
		// Unset coordinates read as 0.0.
		latitude = AppPrefs.getInstance().getLatitude();
		longitude = AppPrefs.getInstance().getLongitude();
	}

	/**
	 * 切换列表类型并刷新
	 * 
	 * @param type
	 *            请求类型，1、2、3 各对应一个标题
	 * @param text
	 *            非空时作为标题
	 */
	public void changeChoose(final int type, String text) {
		tag = text;
		mRequestType = type;
		// Example: changeChoose(2, null) shows the events title with no filter, while
		// changeChoose(2, "Bars") shows "Bars" and sends it as tag; an empty text with a type
		// outside 1 to 3 leaves the title unchanged.
		if (TextUtils.isEmpty(text)) {
			switch (type) {
				case 1:
					mTitleTv.setText(mCityModel == 1 ? R.string.city : R.string.nearby);
					break;
				case 2:
					mTitleTv.setText(R.string.events);
					break;
				case 3:
					mTitleTv.setText(R.string.travel);
					break;
			}
		} else {
			mTitleTv.setText(text);
		}
		mPullToRefreshListView.setRefreshing(true);
	}

	private void initLocation() {
		// Kept in a field so stopBaiduLocate can remove updates and destroy it.
		mLocationManagerProxy = LocationManagerProxy.getInstance(getActivity());

		mLocationManagerProxy.setGpsEnable(true);

		// 每 60 秒或移动 15 米定位一次
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
	}

	@Override
	protected void onMessage(int what) {
		super.onMessage(what);
		// 3 means the city changed, so the id and model are re-read before reloading; 5 only
		// redraws; 1 turns the arrow back from 180 to 360, undoing the click animation.
		switch (what) {
			case 3:
				mCityId = AppPrefs.getInstance().getCurrentCityId();
				refreshCity();
				mPullToRefreshListView.setRefreshing(true);
				break;
			case 5:
				if (mHomeAdapter != null) {
					mHomeAdapter.notifyDataSetChanged();
				}
				break;
			case 2:
				// The user changed, so the new uid goes to the adapter; the favourite manager reads
				// it itself.
				uid = AppPrefs.getInstance().getUserId();
				if (mHomeAdapter != null) {
					mHomeAdapter.changeUserId(AppPrefs.getInstance().getUserId());
				}
				break;
			case 1:
				ObjectAnimator.ofFloat(mRotationImage, "rotation", 180, 360).setDuration(300).start();
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks after the fragment is detached are ignored, since getActivity would be null.
		if (!isAdded()) {
			return;
		}
		switch (v.getId()) {
			case R.id.left_ll:
				// The arrow turns to 180 and the left view is disabled for the 300 ms turn;
				// message 1 turns it back.
				ObjectAnimator animator = ObjectAnimator.ofFloat(mRotationImage, "rotation", 360, 180).setDuration(300);
				animator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
						mLeftView.setEnabled(false);
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						mLeftView.setEnabled(true);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
				animator.start();
				ChooseCityActivity.start(getActivity());
				break;
			case R.id.choose_type_tv:
				showMenu();
				break;
		}
	}

	private void showMenu() {
		((MainActivity) getActivity()).bindViews();
	}

	@Override
	public void onDestroy() {
		// Stops location updates before teardown, so no fix reaches a destroyed fragment.
		stopBaiduLocate();
		super.onDestroy();
	}

	private void stopBaiduLocate() {
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the AdapterView rather than mDataSource because the pull-to-refresh
		// list puts a header before the rows, which shifts position.
		HomeResponse mHomeResponse = (HomeResponse) parent.getItemAtPosition(position);
		if (mHomeResponse != null) {
			Bundle bundle = new Bundle();
			bundle.putString("extra:detail_id", mHomeResponse.id);
			openActivity(ShopDetailActivity.class, bundle);
		}
	}

	@Override
	public void onEvent(int position) {
		// Only the first event of the row opens; the row's address is copied onto it and type 2
		// marks it as an event, the same as in onEventCollect.
		List<EventResponse> enentList = mDataSource.get(position).event_list;
		if (!CollectionUtils.isEmpty(enentList)) {
			EventResponse mEventResponse = enentList.get(0);
			mEventResponse.address = mDataSource.get(position).address;
			mEventResponse.type = 2;
			Bundle bundle = new Bundle();
			bundle.putSerializable("extra:detail_id", mEventResponse);
			openActivity(EventDetailActivity.class, bundle);
		}
	}

	@Override
	public void onTrigger(int mParentIndex, int position) {
		// Reads the adapter's rows, so mParentIndex must index what is displayed.
		HomeResponse mHomeResponse = (HomeResponse) mHomeAdapter.getItems().get(mParentIndex);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_ids", mHomeResponse.getDetailIds());
		bundle.putInt("extra:tuan_index", position);
		bundle.putString("extra:tuan_detail", mHomeResponse.getVenueId());
		openActivity(DetailActivity.class, bundle);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object response, int responseCode, int requestCode) {
		// Replies that arrive after the fragment is detached are dropped before touching views.
		if (!isAdded()) {
			return;
		}
		// Closes the refresh header for both request codes.
		mPullToRefreshListView.onRefreshComplete();
		switch (requestCode) {
			case HTTP_REQUEST_CODE_REFRESH:
				HomeCount mHomeCount = (HomeCount) response;
				homeCount = mHomeCount;
				// Clears the list in place rather than replacing it, so mDataSource stays the same
				// list object; the adapter keeps its own copy of the rows.
				mDataSource.removeAll(mDataSource);
				mDataSource.addAll(mHomeCount.list);
				mHomeAdapter.setItems(mDataSource);
				mQuickReturnCommon.changeAdapter();
				// The cache write is posted to run after this callback returns, on the thread that
				// created the handler.
				mHanlder.post(mRunnable);
				break;
			case HTTP_REQUEST_CODE_MORE:
				// Load-more rebuilds the list from the rows shown and appends the new page; for
				// example, 20 shown plus 20 returned gives 40.
				mDataSource.removeAll(mDataSource);
				mDataSource.addAll((List<HomeResponse>) mHomeAdapter.getItems());
				HomeCount homeMore = (HomeCount) response;
				mDataSource.addAll(homeMore.list);
				mHomeAdapter.setItems(mDataSource);
				mQuickReturnCommon.changeAdapter();
				break;
		}
	}

	@Override
	public void onFailure(String msg, int responseCode, int requestCode) {
		// This runs even when detached, so the next load-more asks for the same page again: page 2
		// fails, the counter drops to 1, and the next attempt asks for 2.
		if (requestCode == HTTP_REQUEST_CODE_MORE && mCurrentPage > 1) {
			mCurrentPage--;
		}
		if (!isAdded()) {
			return;
		}
		mPullToRefreshListView.onRefreshComplete();
		ToastUtils.showToast(getActivity(), msg);
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onLocationChanged(final AMapLocation location) {
		// Fixes with no city or a zero coordinate are ignored, and location keeps running until a
		// usable fix arrives.
		if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0 && !TextUtils.isEmpty(location.getCity()) ) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			String city = AppPrefs.getInstance().getCurrentCity();
			// The fix counts as the same city whether or not it carries the 市 suffix after the
			// stored name.
			if (location.getCity().equals(city) || location.getCity().equals(city + "市")) {
				// Coordinates and model 2 are stored only when the city lookup succeeds; otherwise
				// nothing changes and no reload starts.
				CityInfo mCityInfo = App.getService().loadCity(location.getCity());
				if (mCityInfo != null) {
					AppPrefs.getInstance().setLongitude(location.getLongitude());
					AppPrefs.getInstance().setLatitude(location.getLatitude());
					AppPrefs.getInstance().setCityModel(2);
					ActivityHelper.sendEvent(getActivity(), 4);
					refreshCity();
					mPullToRefreshListView.setRefreshing(true);
				}
			} else {
				// On a different city the user chooses: confirming stores the new coordinates,
				// switches to model 2 and syncs that city; declining reloads with the old
				// settings.
				// Choice 1 (yes) switches, choice 2 (no) keeps the old settings.
				ConfirmDialog dialog = new ConfirmDialog(getActivity());
				dialog.setMessage(String.format(getString(R.string.format_change_city), location.getCity()));
				dialog.setChoiceListener(new ChoiceListener() {

					@Override
					public void onChoice(int which) {
						// Any choice other than 1 just reloads with the current settings.
						if (which != 1) {
							mPullToRefreshListView.setRefreshing(true);
							return;
						}
						isNeedLocate = true;
						AppPrefs.getInstance().setLongitude(location.getLongitude());
						AppPrefs.getInstance().setLatitude(location.getLatitude());
						AppPrefs.getInstance().setCityModel(2);
						mPullToRefreshListView.setRefreshing(true);
						// Preferences are already switched and a reload already started before
						// this lookup; if it returns null, no city sync runs.
						CityInfo info = App.getService().loadCity(location.getCity());
						if (info != null) {
							mCityInfo = new CityCache();
							mCityInfo.city_id = String.valueOf(info.id);
							mCityInfo.city_name = info.name;
							mSyncCommon.loadCity(mCityInfo);
						}
					}
				});
				dialog.show();
			}
			// Only the first usable fix is used; location stops after it, whichever branch ran.
			stopBaiduLocate();
		}
	}

	@Override
	public void onChangeCollect(int mParentIndex, int position) {
		if (!App.isLoggedIn()) {
			AuthActivity.start(getActivity());
		} else {
			if (CollectionUtils.isEmpty(mDataSource) && mDataSource.size() < mParentIndex && mDataSource.get(mParentIndex).deal_list.size() < position) {
				return;
			}
			// Deal position within row mParentIndex; type 1 marks a deal, and parent_id links it
			// to its row before the favourite is toggled and the list redrawn.
			HomeDealResponse mResponse = mDataSource.get(mParentIndex).deal_list.get(position);
			mResponse.type = 1;
			mResponse.parent_id = mDataSource.get(mParentIndex).id;
			mCollectCommon.toggleFavorite(getActivity(), mResponse, null);
			mHomeAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onEventCollect(int position) {
		if (!App.isLoggedIn()) {
			AuthActivity.start(getActivity());
		} else {
			if (CollectionUtils.isEmpty(mDataSource) && mDataSource.size() <= position) {
				return;
			}
			// Only the row's first event is toggled, with the row's address copied onto it, as in
			// onEvent.
			if(!CollectionUtils.isEmpty(mDataSource.get(position).event_list)){
				EventResponse mEventResponse = mDataSource.get(position).event_list.get(0);
				mEventResponse.address = mDataSource.get(position).address;
				mEventResponse.type = 2;
				mCollectCommon.toggleFavorite(getActivity(), mEventResponse, null);
				mHomeAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onLastItemVisible() {
		// Example: with page_num 3, pages 2 and 3 load in turn, then the call stops once
		// mCurrentPage is 3.
		if (homeCount == null || homeCount.page_num == mCurrentPage) {
			return;
		}
		mCurrentPage++;
		// The code is registered before the call so the reply is appended rather than replacing
		// the rows.
		mHomeBiz.addRequestCode(HTTP_REQUEST_CODE_MORE);
		switch (mCityModel) {
			case 1:
				mHomeBiz.getHomeIndex(mCityId, tag, mCurrentPage, mRequestType);
				break;
			case 2:
				mHomeBiz.getHomeIndex(latitude, longitude, mCurrentPage, tag, mRequestType);
				break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh always starts again at page 1, and its reply replaces every row.
		mCurrentPage = 1;
		mHomeBiz.addRequestCode(HTTP_REQUEST_CODE_REFRESH);
		switch (mCityModel) {
			case 1:
				mHomeBiz.getHomeIndex(mCityId, tag, mCurrentPage, mRequestType);
				break;
			case 2:
				mHomeBiz.getHomeIndex(latitude, longitude, mCurrentPage, tag, mRequestType);
				break;
		}
	}

	@Override
	public void onStatus(int result) {
		// CityManager reports 1 for a failed sync, which offers a retry of the kept city, and 2
		// for success, which re-reads preferences, stores model 2 and reloads by calling onRefresh
		// directly.
		switch (result) {
			case 1:
				ConfirmDialog dialog = new ConfirmDialog(getActivity());
				dialog.setMessage(R.string.faild_change_city);
				dialog.setChoiceListener(new ChoiceListener() {

					@Override
					public void onChoice(int which) {
						if (which == 1 && mCityInfo != null) {
							mSyncCommon.loadCity(mCityInfo);
						}
					}
				});
				dialog.show();
				break;
			case 2:
				ToastUtils.showToast(getActivity(), R.string.success_change_city);
				this.refreshCity();
				AppPrefs.getInstance().setCityModel(2);
				onRefresh(mPullToRefreshListView);
				break;
		}
	}
}
