/*
 * Shows a paged list of nearby shops, found by a search key or by an area or category and ordered
 * by the sort choice in ChooseFilterView. handleIntent reads the launch extras into queryMode,
 * filterDim and the tab labels, then starts a refresh. startRefresh and startLoading, the
 * callbacks this activity registers with the list view, set pageIndex and call loadData2, which
 * sends the matching SearchApi request. In onSuccess, result type 1 replaces the rows and 2
 * appends a page; a failed load-more rolls pageIndex back. An item's action button toggles its
 * favorite through FavoriteManager, sending the user to log in first when needed and finishing in
 * onActivityResult.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.NearbyAdapter;
import com.zenvelia.android.api.SearchApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.ItemActionListener;
import com.zenvelia.android.model.NearbyCount;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widget.filter.FilterCallback;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ChooseFilterActivity extends BaseAnalyticActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ItemActionListener, RefreshStateListener, LoadMoreCallback,
		OnDataLoadListener {

	private NearbyAdapter listAdapter;

	/**
	 * Set to 1 for a search key and 2 for filter extras; resetPage makes it 3 once a search key or
	 * an area or category applies. loadData2 picks the request from it and sends one only for 1,
	 * 2 and 3.
	 */
	int queryMode;

	private String searchKey;
	/**
	 * The open tab, which is also the filter view's mode (1 area, 2 category, 3 sort).
	 */
	private int inputType;
	/**
	 * The filter dimension a query in mode 2 uses: the last area (1) or category (2) applied.
	 */
	private int filterDim;

	/**
	 * One-based page number. startLoading raises it before the request, and a failure or missing
	 * network lowers it again.
	 */
	private int pageIndex = 1;

	TextView sortText;
	private TextView areaText;
	private TextView categoryText;

	private double longitude;
	private double latitude;

	private SearchApi nearbyService;
	/**
	 * The rows the adapter shows. onItemAction and onItemClick index into this list.
	 */
	private List<NearbyResponse> responses = new ArrayList<NearbyResponse>();
	private View emptyView;

	/**
	 * Set only from a first-page result, so page_num always comes from the latest refresh.
	 */
	private NearbyCount nearbyCount;

	private FavoriteManager favoritePresenter;
	/**
	 * True from startLoading until that page succeeds or fails. isLoading reports it to the list
	 * view.
	 */
	private boolean loadingMore = false;

	private String cityId;
	private String userId;

	RefreshListView listView;
	/**
	 * Picks in the filter view go to a FilterChooseListener that holds this activity.
	 */
	FilterCallback filterListener = new FilterChooseListener(this);

	ImageView filterArrow1;
	ImageView filterArrow2;
	ImageView filterArrow3;

	private Button searchButton;

	private View errorView;

	private ChooseFilterView filterView;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choose_filter);
	}

	@Override
	protected final void initViews() {
		filterView = (ChooseFilterView) findViewById(R.id.layout_filter);
		filterView.setCallback(filterListener);

		errorView = findViewById(R.id.layout_error_tip);
		emptyView = findViewById(R.id.layout_empty_tip);

		searchButton = (Button) findViewById(R.id.button_search);
		searchButton.setOnClickListener(this);

		areaText = (TextView) findViewById(R.id.text_area);
		categoryText = (TextView) findViewById(R.id.text_categroy);

		sortText = (TextView) findViewById(R.id.text_sort);
		sortText.setOnClickListener(this);

		filterArrow1 = (ImageView) findViewById(R.id.image_filter_p1);
		filterArrow2 = (ImageView) findViewById(R.id.image_filter_p2);
		filterArrow3 = (ImageView) findViewById(R.id.image_filter_p3);

		findViewById(R.id.layout_area).setOnClickListener(this);
		findViewById(R.id.layout_categroy).setOnClickListener(this);
		findViewById(R.id.layout_sort).setOnClickListener(this);
		findViewById(R.id.text_sort).setOnClickListener(this);

		findViewById(R.id.button_refresh).setOnClickListener(this);
		
		listAdapter = new NearbyAdapter(this);
		listAdapter.setListener(this);
		
		listView = (RefreshListView) findViewById(R.id.list);
		listView.setAdapter(listAdapter);
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected final void loadData() {
		userId = AppPrefs.getInstance().getUserId();
		cityId = AppPrefs.getInstance().getCurrentCityId();

		// Mode 3 is set first so the sort label reads the filter view's current sort type.
		// handleIntent may then switch the mode.
		filterView.setMode(3);
		sortText.setText(filterView.getTypeName(filterView.getTypeIndex()));
		
		handleIntent(getIntent());
	}

	/**
	 * Checks three kinds of extras in order: a filter pick with an input type, an area pick with a
	 * parent index, or a search key. If none match, queryMode keeps its previous value, and at 0
	 * no request is sent.
	 */
	private void handleIntent(Intent mIntent) {
		Bundle extras = mIntent.getExtras();
		if (extras != null && extras.containsKey("extra:choose_filter")
				&& extras.containsKey("extra:input_type")) {
			inputType = extras.getInt("extra:input_type");
			filterDim = inputType;
			queryMode = 2;
			
			filterView.setMode(inputType);
			String content = filterView.resolveName(extras.getInt("extra:choose_filter"), extras.getInt("extra:choose_filter_pid"));
			setFilterText(inputType, content);
		}

		else if (extras != null && extras.containsKey("extra:area_index") && extras.containsKey("extra:area_parent_index")) {
			// Bundle.getInt returns 0 when extra:input_type is absent.
			inputType = extras.getInt("extra:input_type");
			filterDim = inputType;
			
			filterView.setMode(inputType);
			queryMode = 2;
			String content = this.filterView.resolveNameIfSet(extras.getInt("extra:area_parent_index"), extras.getInt("extra:area_index"));
			setFilterText(inputType, content);
		}
		
		else if (extras != null && extras.containsKey("extra:search_key")) {
			queryMode = 1;
			searchKey = extras.getString("extra:search_key");
			searchButton.setText(searchKey);
		}

		// nearbyService and favoritePresenter are created here, so every refresh and load-more
		// depends on handleIntent having run. Each new intent replaces both objects.
		favoritePresenter = new FavoriteManager();

		longitude = AppPrefs.getInstance().getLatitude();
		latitude = AppPrefs.getInstance().getLongitude();
		nearbyService = new SearchApi();
		nearbyService.setListener(this);

		// The list view has this activity as its refresh callback.
		listView.startRefresh();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected final void onCustomEvent(int event_code) {
		super.onCustomEvent(event_code);
		// Events 2 and 6 reload the user id and hand it to the adapter before redrawing. Event 5
		// only redraws the rows.
		switch (event_code) {
		case 2:
		case 6:

			userId = AppPrefs.getInstance().getUserId();
			if (listAdapter != null) {
				listAdapter.setCity(AppPrefs.getInstance().getUserId());
			}
			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}
			break;
		case 5:
			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// All arrows are hidden first, so at most the tapped tab's arrow shows afterwards.
		filterArrow1.setVisibility(View.GONE);
		filterArrow2.setVisibility(View.GONE);
		filterArrow3.setVisibility(View.GONE);
		switch (v.getId()) {
		case R.id.button_search:
			Bundle bundle = new Bundle();
			// Opens the search page with the current key, which is null when the page was opened
			// from a filter.
			bundle.putString("extra:search_key", searchKey);
			openActivity(SearchActivity.class, bundle);
			break;
		
		case R.id.layout_area:
			// Tapping the tab whose panel is already open hides the panel. Any other tap switches
			// the panel's mode to that tab and shows it.
			if (filterView.isOpen() && inputType == 2) {
				filterView.setVisibility(View.INVISIBLE);
			} else {
				inputType = 2;
				filterArrow1.setVisibility(View.VISIBLE);
				filterView.setMode(2);
				filterView.setVisibility(View.VISIBLE);
			}
			break;
	
		case R.id.layout_categroy:
			if (filterView.isOpen() && inputType == 1) {
				filterView.setVisibility(View.INVISIBLE);
			} else {
				inputType = 1;
				filterArrow2.setVisibility(View.VISIBLE);
				filterView.setMode(1);
				filterView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.layout_sort:
		case R.id.text_sort:
			if (filterView.isOpen() && inputType == 3) {
				filterView.setVisibility(View.INVISIBLE);
			} else {
				inputType = 3;
				filterArrow3.setVisibility(View.VISIBLE);
				filterView.setMode(3);
				filterView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.button_refresh:
			listView.startRefresh();
			break;
		default:
			break;
		}

	}

	/**
	 * A pick from the filter view: paging starts again, an area or category pick becomes the
	 * dimension of single-filter queries, and a search key or any area or category makes the query
	 * a combined one that carries both.
	 */
	void resetPage() {
		pageIndex = 1;
		if (inputType == 1 || inputType == 2) {
			filterDim = inputType;
		}
		if (queryMode != 0) {
			boolean bothSet = filterView.getRegionParentName().length() > 0
					|| filterView.getCategoryParentName().length() > 0;
			queryMode = (searchKey != null || bothSet) ? 3 : 2;
		}
	}

	/**
	 * 1 sets the category label and 2 the area label; other modes leave both labels unchanged.
	 * The layout carries the area tab under the *_categroy ids and the category tab under the
	 * *_area ids.
	 */
	void setFilterText(int queryMode, String content) {
		switch (queryMode) {
		case 1:
			categoryText.setText(content);
			break;
		case 2:
			areaText.setText(content);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the request for the current pageIndex. With no network it shows the error view instead
	 * and undoes a pending load-more, so the next attempt asks for the same page.
	 */
	private void loadData2() {

		if (!NetworkUtil.isNetworkAvailable(this)) {
			listView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			if (loadingMore) {
				loadingMore = false;
				pageIndex--;
				listView.resetFooter();
			}
		} else {
			listView.setVisibility(View.VISIBLE);

			// queryMode 0 and unknown values send no request and leave the list as it is.
			switch (queryMode) {
			case 1:
				nearbyService.searchByWord(searchKey, latitude, longitude, pageIndex,
						filterView.getTypeIndex(), cityId);
				break;
			case 2:
				switch (filterDim) {
				case 1:
					nearbyService.searchByArea(filterView.getRegionParentName(), filterView.getRegionChildName(), 
									latitude, longitude, pageIndex, filterView.getTypeIndex(), cityId);
					break;
				case 2:
					nearbyService.searchByCategory(filterView.getCategoryParentName(), filterView.getCategoryChildName(), 
									latitude, longitude, pageIndex, filterView.getTypeIndex(), cityId);
					break;
				default:
					break;
				}
				break;
			case 3:
				nearbyService.searchAdvanced(searchKey, filterView.getCategoryParentName(), filterView.getCategoryChildName(),
						filterView.getRegionParentName(), filterView.getRegionChildName(), latitude, longitude,
								pageIndex, filterView.getTypeIndex(), cityId);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public final void onSuccess(Object object, int i, int result_type) {
		listView.resetFooter();

		if (errorView.getVisibility() != View.GONE) {
			errorView.setVisibility(View.GONE);
		}

		// Result type 1 is a first page and replaces all rows; type 2 is a later page and is
		// appended to the rows the adapter already holds.
		switch (result_type) {
		case 1:
			nearbyCount = (NearbyCount) object;
			responses.removeAll(responses);
			// An empty first page shows the empty view and returns early, so auto-load is left
			// unchanged.
			if (CollectionUtils.isEmpty(nearbyCount.list)) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				listAdapter.setItems(responses);
				return;
			} else {
				if (emptyView.getVisibility() != View.GONE) {
					emptyView.setVisibility(View.GONE);
				}

				listView.setVisibility(View.VISIBLE);
			}

			responses.addAll(nearbyCount.list);
			listAdapter.setItems(responses);
			break;
		case 2:
			responses.removeAll(responses);
			responses.addAll(listAdapter.getItems());

			loadingMore = false;
			NearbyCount pageCount = (NearbyCount) object;
			responses.addAll(pageCount.list);
			listAdapter.setItems(responses);
			break;
		default:
			break;
		}

		if (this.nearbyCount != null) {
			// For example, with page_num 3, auto-load stays on at pageIndex 2 and turns off at 3.
			listView.setAutoLoadEnabled((nearbyCount.page_num > pageIndex) ? true : false);
		}
	}

	@Override
	public final void onFailure(String errorTip, int i, int orType) {
		listView.resetFooter();
		// Undoes the increment from startLoading, so the failed page is requested again next time.
		if (loadingMore) {
			pageIndex--;
		}
		loadingMore = false;
		ToastUtils.showToast(this, errorTip);
	}

	@Override
	public final void onItemAction(int index, View v) {
		App.getService().saveUserCity("列表", "点击收藏");
		
		// The index must fall inside responses; otherwise the action is ignored after it has been
		// logged.
		if (CollectionUtils.isEmpty(responses) || responses.size() <= index) {
			return;
		}
		
		this.pendingView = v;

		NearbyResponse shop = responses.get(index);
		shop.type = 3;
		// The shop and view are kept so onActivityResult can finish the toggle once the user has
		// logged in.
		this.pendingShop = shop;

		if (!App.getInstance().isLoggedIn()) {
			AuthActivity.start(this);
			return;
		}

		favoritePresenter.toggleFavoriteAnimated(this, shop, pendingView);
	}

	private ItemDetail pendingShop;
	private View pendingView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 369 is the request code checked for the login result. On success the shop is favorited
		// only if the user's favorites do not already contain it, and then the rows are redrawn.
		if (requestCode == 369) {
			if (resultCode == Activity.RESULT_OK) {
				if (pendingShop != null) {
					App.getService().saveUserCity("收藏，登录，成功", "");
					
					if (!App.getInstance().containsItem(userId, pendingShop.getTargetId(), pendingShop.getType())) {
						favoritePresenter.toggleFavoriteAnimated(this, pendingShop, pendingView);
					}
					listAdapter.notifyDataSetChanged();
				}
			} else {
				
				App.getService().saveUserCity("收藏，登录，取消", "");
				
			}
		}
	}

	@Override
	public final void startLoading() {
		// Moves to the next page before the request; loadData2 and onFailure move it back if the
		// load does not complete.
		pageIndex++;
		nearbyService.setTimeout(2);
		loadingMore = true;
		loadData2();
	}

	@Override
	public final boolean isLoading() {
		return loadingMore;
	}

	@Override
	public final void startRefresh() {
		pageIndex = 1;
		// A refresh always restarts from the first page, and its result comes back as type 1.
		nearbyService.setTimeout(1);
		loadData2();
	}

	@Override
	public final boolean isRefreshing() {
		// Always reports true, whatever state the request is in.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the shop detail for the tapped row and logs the click.
		NearbyResponse shop = responses.get(position);
		if (null != shop) {
			App.getService().saveUserCity("列表", "点击商家");
			ShopDetailActivity.start(this, shop.id);
		}
	}

}
