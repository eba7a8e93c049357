/*
 * Shows recommended articles from ArticleApi for the current cityId, with pinned section rows.
 * refreshHeader must run before startRefresh because it sets the cityId and coordinates that
 * requests and favorites use. Messages 3 and 4 refresh the header and reload, and messages 2 and 6
 * pass the new user id to the adapter. onSuccess receives raw JSON: loadType 1 replaces the rows
 * and writes the JSON to RecommendCache, and loadType 2 appends. Favorite taps change favnum at
 * once and keep the row in pendingItem and pendingView until FavoriteManager finishes, directly or
 * after login.
 */
package com.zenvelia.android.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.RecommendDetailActivity;
import com.zenvelia.android.adapter.RecommendAdapter;
import com.zenvelia.android.api.ArticleApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.cache.RecommendCache;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.listener.ItemClickListener;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.PinnedSectionListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;
import com.zenvelia.library.callback.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended article list with pinned sections, paged by cityId and cached on the first page.
 */
public class RecommendFragment extends BaseAnalyticFragment implements AdapterView.OnItemClickListener, ItemClickListener, RefreshStateListener, LoadMoreCallback, OnDataLoadListener{
	private PinnedSectionListView listView;
	private TextView titleText;
	private double latitude;
	private double longitude;
	private MainActivity mainActivity;
	/**
	 * User id used both for the adapter's token and for App.containsItem when a favorite is
	 * toggled.
	 */
	private String userId;
	private String cityId;
	/**
	 * Guards against overlapping next-page requests; it is cleared on success or failure.
	 */
	private boolean loading = false;
	/**
	 * Newest page requested: 1 after startRefresh, raised by startLoading, lowered when a next
	 * page fails.
	 */
	private int page = 1;
	private RecommendCache cacheStore;
	private List<RecommendResponse> items = new ArrayList<RecommendResponse>();
	private ArticleApi recommendPresenter;
	private FavoriteManager favoriteHelper;
	private ItemDetail pendingItem;
	private View pendingView;

	RecommendAdapter adapter;

	@Override
	protected final View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.fragment_recommend, root,false);
	}

	@Override
	protected final void initViews() {
		listView = (PinnedSectionListView) findView(R.id.fragment_listview);
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);
		listView.initPinnedSection();
		listView.setOnItemClickListener(this);
		// Auto-load is switched on once here and never turned off in this class.
		listView.setAutoLoadEnabled(true);
		userId = AppPrefs.getInstance().getUserId();
		titleText = (TextView) findView(R.id.fragment_main_title);
		adapter = new RecommendAdapter(getActivity());
		adapter.setListener(this);
		listView.setAdapter(adapter);

		recommendPresenter = new ArticleApi();
		recommendPresenter.setListener(this);
	}

	@Override
	protected final void onMessage(int msgId) {
		super.onMessage(msgId);
		switch (msgId) {
		case 2: 
		case 6: {
			userId = AppPrefs.getInstance().getUserId();
			if (adapter != null) {
				adapter.setToken(AppPrefs.getInstance().getUserId());
				adapter.notifyDataSetChanged();
			}
			break;
		}
		case 3:
		case 4:
			refreshHeader();
			// refreshHeader runs before the refresh so the request uses the new cityId.
			listView.startRefresh();
			break;
		case 5: {
			if(adapter!=null) adapter.notifyDataSetChanged();
			break;
		}
		}
	}

	/**
	 * cityId and the coordinates come from AppPrefs. The coordinates are copied onto items
	 * that are favorited.
	 */
	private void refreshHeader() {
		cityId = AppPrefs.getInstance().getCurrentCityId();
		titleText.setText(String.format(getString(R.string.list_title_recommend), AppPrefs.getInstance().getLocateCity()));
		latitude = AppPrefs.getInstance().getLatitude();
		longitude = AppPrefs.getInstance().getLongitude();
	}

	@Override
	protected final void initData() {	
		favoriteHelper = new FavoriteManager();
		favoriteHelper.setListener(new RecommendDataListener(this));
		mainActivity = (MainActivity) getActivity();
		cacheStore = new RecommendCache();

		// Sets cityId before any refresh can call startRefresh.
		refreshHeader();
		List<RecommendResponse> cachedItems = cacheStore.load(getActivity());
		// Cached rows are shown immediately; an empty or missing cache leaves the adapter as it
		// is.
		if(!CollectionUtils.isEmpty(cachedItems)) {
			items.addAll(cachedItems);
			adapter.setItems(items);
		}
	}

	@Override
	public final void startRefresh() {
		page = 1;
		recommendPresenter.setTimeout(1);
		recommendPresenter.getArticleList(cityId, page);
	}

	/**
	 * Acts only in location state 8, re-reading the city id and starting a refresh; other states
	 * do nothing.
	 */
	public final void reloadList() {
		switch(mainActivity.getLocationState()) {
		case 8: {
			cityId = AppPrefs.getInstance().getCurrentCityId();
			listView.startRefresh();
			break;
		}
		}
	}

	@Override
	public final boolean isRefreshing() {
		return true;
	}

	@Override
	public final void startLoading() {
		// Only an in-flight request stops a next-page load; each call otherwise requests page + 1,
		// for example page 3 after page 2.
		if (loading) {
			return;
		}
		loading = true;
		page = page + 1;
		recommendPresenter.setTimeout(2);
		recommendPresenter.getArticleList(cityId, page);
	}

	@Override
	public final boolean isLoading() {
		return loading;
	}

	@Override
	public final void onItemClick2(int position, View view) {
		App.getService().saveUserCity("列表", "点击收藏");
		// Positions index items directly.
		RecommendResponse recommend = items.get(position);
		// Only rows with holderType 0 can be favorited.
		if(recommend==null || recommend.holderType != 0)
			return;

		pendingView = view;
		// Coordinates come from the last refreshHeader call, and detail_json is cleared before the
		// row goes to FavoriteManager.
		recommend.lat = latitude;
		recommend.lng = longitude;
		recommend.detail_json = null;
		pendingItem = recommend;
		// favnum changes before login or the toggle completes: +1 if App does not yet hold the
		// item under userId with kind 4, otherwise -1.
		if(!App.getInstance().containsItem(userId, recommend.id, 4)) {
			// For example, favnum 10 becomes 11 when App does not hold the item and 9 when it
			// does.
			recommend.favnum++;
		} else {
			recommend.favnum--;
		}
		if (!App.getInstance().isLoggedIn()) {
			// Starting login from the fragment routes the result to onActivityResult, where the
			// pending row is finished.
			AuthActivity.start(this);
		} else {
			favoriteHelper.toggleFavorite(getActivity(), recommend, pendingView);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		favoriteHelper.onActivityResult(getActivity(), requestCode, resultCode, pendingItem, pendingView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecommendResponse recommend = items.get(position);
		// Rows whose holderType is not 0 open nothing.
		if(recommend==null || recommend.holderType != 0)
			return;

		RecommendDetailActivity.start2(getActivity(), recommend.id);
	}

	@Override
	public final void onSuccess(Object data, int flag, int loadType) {
		if(isAdded()) {
			// The response is a JSON string that RecommendResponse.parseJson turns into rows.
			String json = (String) data;
			listView.resetFooter();
			switch (loadType) {
			case 1: {
				items.clear();
				items.addAll(RecommendResponse.parseJson(json));
				// Only the first page's raw JSON is cached; appended pages are not written.
				cacheStore.writeToFile(getActivity(), json);
				adapter.setItems(items);
				break;
			}
			case 2: {
				loading = false;
				items.addAll(RecommendResponse.parseJson(json));
				adapter.setItems(items);
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	public final void onFailure(String msg, int response, int loadType) {
		if(isAdded()) {
			listView.resetFooter();
			ToastUtils.showToast(getActivity(), msg);
			loading = false;
			// A failed next page lowers page again, so a failure on page 4 leaves page at 3 and
			// the next attempt asks for 4 again.
			if (loadType == 2) {
				page = page - 1;
			}
		}
	}
}
