/*
 * Lists shops near the stored coordinates, page by page, through NearbyApi. MainActivity's
 * location state decides what is shown: state 6 starts a refresh, 7 shows a failure hint over the
 * list, and 8 shows the empty area. RefreshListView drives startRefresh and startLoading, and
 * NearbyApi answers through onSuccess and onFailure with loadType 1 for the first page and 2 for
 * later pages. The first page is saved to NearbyCache and shown again on the next initData.
 * Favorite taps keep the item and row in pendingItem and pendingView, so FavoriteManager can
 * finish the toggle after a login round trip in onActivityResult.
 */
package com.zenvelia.android.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.adapter.NearbyAdapter;
import com.zenvelia.android.api.NearbyApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.cache.NearbyCache;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.HintController;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.listener.ItemActionListener;
import com.zenvelia.android.model.NearbyCount;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.callback.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@TargetApi(11)
public class NearbyFragment extends BaseAnalyticFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ItemActionListener, RefreshStateListener, LoadMoreCallback, OnDataLoadListener{
	private RefreshListView listView;
	private View emptyView;
	private String cityCode;
	private String keyword;
	private TextView titleText;
	private TextView countView;
	private ImageView backButton;

	/**
	 * Set while a next-page request is in flight so startLoading does not issue a second one;
	 * cleared on success or failure.
	 */
	private boolean loading = false;
	/**
	 * Page of the newest request: reset to 1 by startRefresh, raised by startLoading, and lowered
	 * again when a next-page load fails.
	 */
	private int page = 1;
	/**
	 * Captured from AppPrefs in startRefresh so that later pages use the same position as the
	 * first page.
	 */
	private double latitude;
	private double longitude;
	private ItemDetail pendingItem;
	private View pendingView;
	/**
	 * Most recent response; its page_num is compared with page to decide whether more pages exist.
	 */
	private NearbyCount lastResult;
	private MainActivity mainActivity;
	private FavoriteManager favoriteHelper;
	private NearbyApi nearbyPresenter;
	private HintController statusHelper;
	private NearbyCache cacheStore;
	/**
	 * The same list object is handed to the adapter, so it is rebuilt in place rather than
	 * replaced.
	 */
	private List<NearbyResponse> items = new ArrayList<NearbyResponse>();
	NearbyAdapter adapter;

	@Override
	protected final View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.fragment_nearby, root,false);
	}

	@Override
	protected final void initViews() {
		countView = (TextView) findView(R.id.fragment_nearby_radius_text);
		backButton = (ImageView) findView(R.id.fragment_back_btn);
		backButton.setOnClickListener(this);
		emptyView = findView(R.id.fragment_nearby_empty_area);
		findView(R.id.fragment_nearby_empty_button).setOnClickListener(this);
		titleText = (TextView)findView(R.id.fragment_main_title);
		findView(R.id.fragment_main_filter).setOnClickListener(this);
		listView = (RefreshListView) findView(R.id.fragment_listview);
		listView.setOnItemClickListener(this);
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);
		adapter = new NearbyAdapter(getActivity());
		adapter.setListener(this);
	}

	@Override
	protected final void initData() {		
		cityCode = AppPrefs.getInstance().getUserId();
		cacheStore = new NearbyCache();
		mainActivity = (MainActivity) getActivity();
		nearbyPresenter = new NearbyApi();
		nearbyPresenter.setListener(this);
		findView(R.id.fragment_nearby_app_icon).setOnClickListener(this);

		listView.setAdapter(adapter);
		// Cached rows are shown before any request, so the list is not blank while location is
		// resolved.
		List<NearbyResponse> cachedItems = cacheStore.load(getActivity());
		if(!CollectionUtils.isEmpty(cachedItems)) {
			items.clear();
			items.addAll(cachedItems);
		}
		adapter.setItems(items);
		favoriteHelper = new FavoriteManager();
		favoriteHelper.setListener(new NearbyDataListener(this));
		titleText.setText(R.string.title_nearby);

		statusHelper = new HintController(this);
		// Runs last because it needs statusHelper and may start a refresh that uses
		// nearbyPresenter.
		updateStatus();
	}

	/**
	 * States other than 6, 7 and 8 change nothing here.
	 */
	public final void updateStatus() {
		switch(mainActivity.getLocationState()) {
		case 6: { //成功
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			String locatedCity = AppPrefs.getInstance().getLocateCity();
			// The radius label shows the stored street, while the loading hint names the located
			// city.
			countView.setText(String.format(getString(R.string.nearby_radius), AppPrefs.getInstance().getStreet()));
			statusHelper.cancel();
			statusHelper.showIndicator();
			statusHelper.setMessage(String.format(getString(R.string.loading_nearby), locatedCity));
			statusHelper.fadeIn();
			// Starting the list's refresh is what leads to a first-page request for the new
			// location.
			listView.startRefresh();
			break;
		}
		case 7: { //失败
			// On failure the list stays visible, so previously loaded or cached rows remain under
			// the failure hint.
			statusHelper.cancel();
			statusHelper.hideIndicator();
			statusHelper.setMessage(getString(R.string.fail_nearby));
			statusHelper.fadeIn();
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			break;
		}
		case 8: {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			statusHelper.cancel();
			break;
		}
		}
	}

	/**
	 * An empty keyword restores the plain title; otherwise the keyword is appended after a dot.
	 */
	public final void applyKeyword(String keyword) {
		this.keyword = keyword;
		if(TextUtils.isEmpty(keyword))
			titleText.setText(R.string.title_nearby);
		else
			titleText.setText(getString(R.string.title_nearby) + "." + keyword);
		// If a refresh is already showing, the next-page request is stopped and the first page is
		// requested again directly with the new keyword; otherwise the list starts its own
		// refresh.
		if(listView.isRefreshing()) {
			nearbyPresenter.stopLoadMore();
			startRefresh();
		} else {
			listView.startRefresh();
		}
	}

	@Override
	protected final void onMessage(int msgId) {
		super.onMessage(msgId);
		switch (msgId) {
		case 2: 
		case 6: {
			cityCode = AppPrefs.getInstance().getUserId();
			if(adapter!=null) adapter.setCity(AppPrefs.getInstance().getUserId());
			if(adapter!=null) adapter.notifyDataSetChanged();
			break;
		}
		// Message 4 ends the spinner started by the relocate button and re-reads the location
		// state.
		case 4: {
			ActivityHelper.stopRotate(backButton);
			updateStatus();
			break;
		}
		case 5: {
			if(adapter!=null) adapter.notifyDataSetChanged();
			break;
		}
		}
	}

	@Override
	public void onClick(View v) {
		if(!isAdded())
			return;
		
		switch (v.getId()) {
		// Spins the button until message 4 arrives and asks MainActivity to locate again.
		case R.id.fragment_back_btn: {
			ActivityHelper.startRotate(getActivity(), backButton);
			mainActivity.initLocation();
			break;
		}
		case R.id.fragment_main_filter: {
			// The filter opens only after a successful location (state 6).
			if(mainActivity.getLocationState()==6) {
				((MainActivity) getActivity()).bindViews();
				App.getService().saveUserCity("推荐-筛选", "点击");
			}
			break;
		}
		case R.id.fragment_nearby_empty_button: {
			if(mainActivity != null)
				mainActivity.selectTab(1);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onSuccess(Object data, int flag, int loadType) {
		// Responses that arrive after the fragment is detached are ignored.
		if(isAdded()) {
			listView.resetFooter();
			switch (loadType) {
			case 1: {
				// First page: rows are replaced by the response list and written to NearbyCache.
				lastResult = (NearbyCount) data;
				items.removeAll(items);
				items.addAll(lastResult.list);
				adapter.setItems(items);
				cacheStore.save(getActivity(), items);
				break;
			}
			case 2: {
				// Next page: rows are rebuilt from the adapter's current rows and the new page is
				// appended.
				loading = false;
				items.removeAll(items);
				items.addAll(adapter.getItems());
				lastResult = (NearbyCount) data;
				items.addAll(lastResult.list);
				adapter.setItems(items);
				break;
			}
			default:
				break;
			}
			// Auto-load stays on while pages remain: with page_num 3, it is on after page 1 and
			// page 2, and off after page 3.
			if(lastResult!=null)
				listView.setAutoLoadEnabled(lastResult.page_num > page);
		}
	}

	@Override
	public final void onFailure(String msg, int response, int loadType) {
		if(isAdded()){
			listView.resetFooter();
			listView.setAutoLoadEnabled(false);
			// A failed next page lowers page again, so a failure on page 3 leaves page at 2 and
			// the next attempt asks for 3 again.
			if(loadType == 2)
				page = page - 1;
			loading = false;
			ToastUtils.showToast(getActivity(), msg);
		}
	}

	@Override
	public final void onItemAction(int position, View view) { 
		App.getService().saveUserCity("列表", "点击收藏");
		// Out-of-range positions and an empty list are ignored.
		if(CollectionUtils.isEmpty(items) || position >= items.size())
			return;
		pendingView = view;
		NearbyResponse nearby = items.get(position);
		// The row is marked as type 3 and its detail_json is cleared before it goes to
		// FavoriteManager.
		nearby.type = 3;
		nearby.detail_json=null;
		pendingItem = nearby;
		if (!App.getInstance().isLoggedIn()) {
			// Starting login from the fragment routes the result to this fragment's
			// onActivityResult, where the pending item is finished.
			AuthActivity.start(this);
		} else {
			favoriteHelper.toggleFavorite(getActivity(), nearby, pendingView);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		favoriteHelper.onActivityResult(getActivity(), requestCode, resultCode, pendingItem, pendingView);
	}	 

	@Override
	public final void startLoading() {
		// No request is made before the first result arrives, on the last page, or while a request
		// is in flight; with page_num 2 and page 2 this returns at once.
		if(lastResult==null || lastResult.page_num == page || loading)
			return;
		loading = true;
		page = page + 1;
		// setTimeout gets 1 before first-page requests and 2 before next-page requests, the same
		// numbers that onSuccess and onFailure receive as loadType.
		nearbyPresenter.setTimeout(2);
		nearbyPresenter.loadNearby(longitude, latitude, keyword, page);
	}

	@Override
	public final boolean isLoading() {
		return loading;
	}

	@Override
	public final void startRefresh() {
		page = 1;
		latitude = AppPrefs.getInstance().getLatitude();
		longitude = AppPrefs.getInstance().getLongitude();
		nearbyPresenter.setTimeout(1);
		nearbyPresenter.loadNearby(longitude, latitude, keyword, page);
	}

	@Override
	public final boolean isRefreshing() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		if(!isAdded())
			return;		
		// Positions index items directly.
		NearbyResponse response = items.get(position);
		if(response!=null) {
			App.getService().saveUserCity("列表", "点击商家");
			ShopDetailActivity.start(getActivity(), response.id);
		}
	}
}
