/*
 * Shows the user's favorites in three swipeable list pages, in the order recommend, shop and tuan
 * (indices 0, 1, 2). loadData reads the user id and calls reloadFavorites. That method queries
 * each list from the service, sorts two of them with PageHelper, toggles each page's empty view
 * and then selects a page. Selecting a page is what hands that page's list to its adapter. An
 * adapter callback to onIndexChanged records a position and opens a confirm dialog whose choice
 * goes to favoriteListener, and item taps open a detail screen chosen by the current tab.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.DealAdapter;
import com.zenvelia.android.adapter.FavoriteCardAdapter;
import com.zenvelia.android.adapter.FavoriteListAdapter;
import com.zenvelia.android.adapter.PageAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.android.dialog.ConfirmDialog;
import com.zenvelia.android.listener.IndexListener;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.widget.dismisslist.DismissListController;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MeFavoritesActivity extends BaseAnalyticActivity implements
		OnPageChangeListener, OnClickListener, OnItemClickListener,
		IndexListener {
	private Button tuanTab, recommendTab, shopTab;
	private TextView tuanTitle, recommendTitle, shopTitle;
	private List<View> pageViews;
	private ViewPager tabPager;
	private ListView tuanListView, recommendListView, shopListView;
	/**
	 * Swipe-to-dismiss controllers, one per list, each built from that list's adapter and bound to
	 * its ListView.
	 */
	DismissListController<FavoriteInfo> tuanDismissList, recommendDismissList,
			shopDismissList;
	/**
	 * Start as empty lists so they are not null before the first reload; reloadFavorites replaces
	 * them with the service results.
	 */
	List<FavoriteInfo> tuanFavorites = new ArrayList<FavoriteInfo>(), recommendFavorites = new ArrayList<FavoriteInfo>(), shopFavorites = new ArrayList<FavoriteInfo>();
	DealAdapter tuanAdapter;
	FavoriteListAdapter recommendAdapter;
	FavoriteCardAdapter shopAdapter;
	/**
	 * pendingCancelPosition is the position last passed to onIndexChanged, kept while the confirm
	 * dialog is open; currentTab is the selected page index, 0 to 2.
	 */
	int pendingCancelPosition, currentTab;
	private String userId;
	FavoriteManager favoriteManager;
	private ConfirmDialog cancelDialog;
	/**
	 * Built at field initialization with this activity and given to the confirm dialog to receive
	 * its choice.
	 */
	ChoiceListener favoriteListener = new FavoritesActionCallback(this);
	View tuanEmptyView, recommendEmptyView, shopEmptyView;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_favorites);
	}

	@Override
	protected final void initViews() {
		tuanTab = (Button) findViewById(R.id.tuan);
		recommendTab = (Button) findViewById(R.id.recommend);
		shopTab = (Button) findViewById(R.id.shop);
		findViewById(R.id.shop).setOnClickListener(this);
		findViewById(R.id.recommend).setOnClickListener(this);
		findViewById(R.id.tuan).setOnClickListener(this);
		tabPager = (ViewPager) findViewById(R.id.tab_pager);
		tabPager.setOnPageChangeListener(this);

		pageViews = new ArrayList<View>();
		// Pages are added in the order recommend, shop, tuan, so indices 0, 1 and 2 are what
		// onClick, onPageSelected and onItemClick switch on.
		View rootView = LayoutInflater.from(this).inflate(
				R.layout.page_favorites, null);
		recommendEmptyView = rootView.findViewById(R.id.empty_view);
		recommendTitle = (TextView) recommendEmptyView.findViewById(R.id.empty_text);
		recommendTitle.setText(R.string.tab_recommend_empty_favorites);
		pageViews.add(rootView);
		recommendListView = (ListView) rootView.findViewById(R.id.list);
		recommendAdapter = new FavoriteListAdapter(this);
		recommendAdapter.setListener(this);
		recommendListView.setAdapter(recommendAdapter);
		recommendListView.setOnItemClickListener(this);

		recommendDismissList = new DismissListController<FavoriteInfo>(
				recommendAdapter, new FavoritesDismissListener(this, (byte) 0));
		recommendDismissList.setListView(recommendListView);

		rootView = LayoutInflater.from(this).inflate(R.layout.page_favorites,
				null);
		shopEmptyView = rootView.findViewById(R.id.empty_view);
		shopTitle = (TextView) shopEmptyView.findViewById(R.id.empty_text);
		shopTitle.setText(R.string.tab_shop_empty_favorites);
		pageViews.add(rootView);
		shopListView = (ListView) rootView.findViewById(R.id.list);
		shopAdapter = new FavoriteCardAdapter(this);
		shopAdapter.setListener(this);
		shopListView.setAdapter(shopAdapter);
		shopListView.setOnItemClickListener(this);

		rootView = LayoutInflater.from(this).inflate(R.layout.page_favorites,
				null);
		tuanEmptyView = rootView.findViewById(R.id.empty_view);
		tuanTitle = (TextView) tuanEmptyView.findViewById(R.id.empty_text);
		tuanTitle.setText(R.string.tab_tuan_empty_favorites);
		pageViews.add(rootView);
		tuanListView = (ListView) rootView.findViewById(R.id.list);
		tuanAdapter = new DealAdapter(this);

		tuanDismissList = new DismissListController<FavoriteInfo>(tuanAdapter,
				new FavoritesDismissListener(this, (byte) 0));
		tuanDismissList.setListView(tuanListView);

		tuanAdapter.setListener(this);
		tuanListView.setOnItemClickListener(this);
		tuanListView.setAdapter(tuanAdapter);

		shopDismissList = new DismissListController<FavoriteInfo>(shopAdapter,
				new FavoritesDismissListener(this, (byte) 0));
		shopDismissList.setListView(shopListView);

		tabPager.setAdapter(new PageAdapter(pageViews));

		cancelDialog = new ConfirmDialog(this);
		// The dialog layout carries no message of its own.
		cancelDialog.setMessage(R.string.content_cancel_favorite);
		cancelDialog.setChoiceListener(favoriteListener);
	}

	@Override
	protected final void onCustomEvent(int eventId) {
		super.onCustomEvent(eventId);
		switch (eventId) {
		// Event 5 reloads all three lists and stays on the current page.
		case 5:
			reloadFavorites(currentTab);
			break;
		}
	}

	@Override
	protected final void loadData() {
		userId = AppPrefs.getInstance().getUserId();
		favoriteManager = new FavoriteManager();
		// The first load selects page 0, the recommend tab.
		reloadFavorites(0);
	}

	private void reloadFavorites(int selectTab) {
		// Type 1 fills the tuan list, 4 the recommend list and 3 the shop list.
		tuanFavorites = App.getService().listFavoritesByType(userId, 1);
		// Only the tuan and recommend lists pass through PageHelper.sortFavoritesByExpiry; shop
		// favorites keep the service's order.
		tuanFavorites = PageHelper.sortFavoritesByExpiry(tuanFavorites);
		tuanEmptyView.setVisibility(CollectionUtils.isEmpty(tuanFavorites) ? View.VISIBLE
				: View.GONE);

		recommendFavorites = App.getService().listFavoritesByType(userId, 4);
		recommendFavorites = PageHelper.sortFavoritesByExpiry(recommendFavorites);
		recommendEmptyView
				.setVisibility(CollectionUtils.isEmpty(recommendFavorites)
						? View.VISIBLE : View.GONE);

		shopFavorites = App.getService().listFavoritesByType(userId, 3);
		shopEmptyView.setVisibility(CollectionUtils.isEmpty(shopFavorites)
				? View.VISIBLE : View.GONE);
		// Only the selected page's adapter receives its new list here; the other adapters get
		// theirs when their page is next selected.
		onPageSelected(selectTab);
	}

	/**
	 * Shows each tab's empty view exactly when its list is empty, without querying again.
	 */
	final void refreshEmptyState() {
		tuanEmptyView.setVisibility(CollectionUtils.isEmpty(tuanFavorites) ? View.VISIBLE : View.GONE);
		recommendEmptyView.setVisibility(CollectionUtils.isEmpty(recommendFavorites) ? View.VISIBLE
				: View.GONE);
		shopEmptyView.setVisibility(CollectionUtils.isEmpty(shopFavorites) ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onIndexChanged(int index) {
		// Records the click through the service with a screen label and an action label before the
		// dialog opens.
		App.getService()
				.saveUserCity("我的-我的收藏", "点击取消收藏");
		pendingCancelPosition = index;
		// A tap while the dialog is already open still overwrites pendingCancelPosition with the
		// newer index.
		cancelDialog.showIfNotShowing();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recommend:
			// Tab buttons only move the pager; highlighting and list binding happen in
			// onPageSelected.
			tabPager.setCurrentItem(0);
			break;
		case R.id.shop:
			tabPager.setCurrentItem(1);
			break;
		case R.id.tuan:
			tabPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int selected) {
		currentTab = selected;
		// All three tabs are cleared first, so exactly one ends up selected for indices 0 to 2 and
		// none for any other index.
		tuanTab.setSelected(false);
		recommendTab.setSelected(false);
		shopTab.setSelected(false);
		switch (currentTab) {
		case 0:
			recommendTab.setSelected(true);
			recommendAdapter.setItems(recommendFavorites);
			break;
		case 1:
			shopTab.setSelected(true);
			shopAdapter.setItems(shopFavorites);
			break;
		case 2:
			tuanTab.setSelected(true);
			tuanAdapter.setItems(tuanFavorites);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		App.getService().saveUserCity("我的-我的收藏", "点击某条信息");
		// The row object is cast to FavoriteInfo; a null row is ignored after the click is logged.
		FavoriteInfo item = (FavoriteInfo) adapter.getItemAtPosition(position);
		if (item != null) {
			Bundle bundle = new Bundle();
			switch (currentTab) {
			case 0:
				// Recommend items open by the item id.
				RecommendDetailActivity.start2(this, item.mItemResponse.id);
				break;
			case 1:
				// Shop items open the shop screen by the item's shop_id.
				bundle.putSerializable("extra:detail_id",
						item.mItemResponse.shop_id);
				openActivity(ShopDetailActivity.class, bundle);
				break;
			case 2:
				// A tuan item opens the deal screen with a one-element id list, index 0, and the
				// shop_id as "extra:tuan_detail".
				ArrayList<String> goodsArray = new ArrayList<String>();
				goodsArray.add(item.mItemResponse.id);
				bundle.putInt("extra:tuan_index", 0);
				bundle.putString("extra:tuan_detail",
						item.mItemResponse.shop_id);
				bundle.putSerializable("extra_ids", goodsArray);
				openActivity(DetailActivity.class, bundle);
				break;
			}
		}
	}
}
