/*
 * Shows a swipeable pager of deal details, one page per id passed in the launching intent's
 * extras. initData reads the ids, installs the pager adapter and builds two lists that are indexed
 * by page: saved scroll states and deal placeholders. Switching pages refreshes the page counters
 * and clears saved scroll state two pages away. It then reapplies the new page's own saved state
 * to the hint, the overlay and the choice of favorite button, and refreshes the favorite icons.
 * Tapping favorite builds a JSON record from the current page's loaded deal and toggles it through
 * FavoriteManager. A result for request 369 repeats the toggle if the item is still not stored.
 */
package com.zenvelia.android.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.base.BaseAnalyticFragmentActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.model.DealDetail;
import com.zenvelia.android.model.DealDetailResponse;
import com.zenvelia.android.model.DetailScroll;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面
 */
@TargetApi(11)
public class DetailActivity extends BaseAnalyticFragmentActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	/**
	 * Number of deal ids from the intent; it sizes scrollStates and deals and is the total that
	 * updateCounter shows.
	 */
	private int itemCount;
	// 1: the page counter is shown; 2: only one deal, counter hidden
	private int displayMode = 1;
	private String userId;
	/**
	 * Page to open first, read from the "extra:tuan_index" extra and defaulting to 0.
	 */
	private int startIndex = 0;
	private TextView topCounter, bottomCounter;
	private FavoriteManager favHelper;
	private ViewPager viewPager;
	private int currentPage;
	/**
	 * Holds one DealDetail placeholder per id, at the same index as the page; share and favorite
	 * do nothing for a page whose deal field is still null.
	 */
	public List<DealDetail> deals = new ArrayList<DealDetail>();
	String shopId;

	private ArrayList<String> dealIds = new ArrayList<String>();
	/**
	 * Holds one saved scroll state per page index, written by saveScrollState and read back in
	 * onPageSelected.
	 */
	private List<DetailScroll> scrollStates = new ArrayList<DetailScroll>();
	private ImageView hintView;
	/**
	 * Remembered on each favorite tap so that the request-369 result can toggle the same item
	 * again.
	 */
	private ItemDetail selectedTarget;
	private ImageButton bottomFavButton, topFavButton, shareButton;
	/**
	 * Button that the favorite animation starts from: top while the overlay is fully transparent,
	 * bottom otherwise.
	 */
	private View currentFavButton, overlayView;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_detail);
	}

	/**
	 * Finds the views and wires the listeners; initData uses viewPager, both counters and both
	 * favorite buttons, so this must run before it.
	 */
	@Override
	protected final void loadData() {
		shareButton = (ImageButton) findViewById(R.id.share_button);
		topFavButton = (ImageButton) findViewById(R.id.detail_fav_button);
		bottomFavButton = (ImageButton) findViewById(R.id.detail_fav_bottom_button);
		topCounter = (TextView) findViewById(R.id.index_count_top);
		bottomCounter = (TextView) findViewById(R.id.index_count_center);
		hintView = (ImageView) findViewById(R.id.detail_hint);
		viewPager = (ViewPager) findViewById(R.id.detail_pager);
		viewPager.setOnPageChangeListener(this);
		overlayView = findViewById(R.id.semitransparent_overlay);
		overlayView.setAlpha(0);

		// 事件监听
		topFavButton.setOnClickListener(this);
		bottomFavButton.setOnClickListener(this);
		currentFavButton = topFavButton;

		shareButton.setOnClickListener(this);
	}

	@Override
	protected final void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without the "extra_ids" extra the activity closes at once and none of the pager state is
		// built.
		if (bundle == null || !bundle.containsKey("extra_ids")) {
			finish();
			return;
		}

		startIndex = bundle.getInt("extra:tuan_index", 0);
		userId = AppPrefs.getInstance().getUserId();
		shopId = bundle.getString("extra:tuan_detail");
		dealIds = (ArrayList<String>) bundle.getSerializable("extra_ids");

		// At least one id is required, because dealIds.get(0) is read below for the first favorite
		// icon.
		itemCount = dealIds.size();
		viewPager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager(), dealIds));
		for (int i = 0; i < itemCount; i++) {
			scrollStates.add(new DetailScroll());
		}

		for (int i = 0; i < itemCount; i++) {
			deals.add(new DealDetail());
		}

		// With a single deal both counters are hidden, and updateCounter then leaves them
		// untouched because displayMode is no longer 1.
		if (dealIds.size() == 1) {
			displayMode = 2;
			topCounter.setVisibility(View.GONE);
			bottomCounter.setVisibility(View.GONE);
		}

		favHelper = new FavoriteManager();
		updateCounter(topCounter, currentPage + 1);
		updateCounter(bottomCounter, currentPage + 1);
		updateFavState(dealIds.get(0));

		// Jumping away from page 0 fires onPageSelected, which redraws the counters and favorite
		// icons for the start page.
		viewPager.setCurrentItem(startIndex);
	}

	@Override
	protected final void onCustomEvent(int eventId) {
		super.onCustomEvent(eventId);

		// Events 2 and 6 re-read the user id and redraw the favorite icons for the page now
		// showing.
		switch (eventId) {
		case 2:
		case 6:
			userId = AppPrefs.getInstance().getUserId();
			updateFavState(dealIds.get(viewPager.getCurrentItem()));
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 369:
			// The toggle runs only if the remembered item is not yet stored for this user, so a
			// favorite that is already in place is not toggled off.
			if ((resultCode == RESULT_OK) && selectedTarget != null) {
				App.getInstance();
				if (!App.containsItem(userId, selectedTarget.getTargetId(), selectedTarget.getType())) {
					favHelper.toggleFavoriteAnimated(this, selectedTarget, currentFavButton);
				}
				updateFavState(dealIds.get(viewPager.getCurrentItem()));
			}
			break;
		}
	}

	private void updateFavState(String itemId) {
		App.getInstance();
		if (App.containsItem(userId, itemId, 1)) {
			topFavButton.setBackgroundResource(R.drawable.ub_actions_favorited_button);
			bottomFavButton.setBackgroundResource(R.drawable.ub_actions_favorited_button);
		} else {
			topFavButton.setBackgroundResource(R.drawable.ub_actions_unfavorited_button);
			bottomFavButton.setBackgroundResource(R.drawable.ub_actions_unfavorited_center_button);
		}
	}

	public final void saveScrollState(boolean isBottom, int scrollY, float alpha, int type) {
		// The hint shows only when the page reports type 0.
		hintView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
		overlayView.setAlpha(alpha == 0 ? 0 : alpha);
		// Reading the alpha back from the overlay chooses the button; for example, alpha 0.4
		// selects bottomFavButton.
		currentFavButton = overlayView.getAlpha() == 0 ? topFavButton : bottomFavButton;
		// The state object is changed in place and then stored again at the same index.
		DetailScroll state = scrollStates.get(viewPager.getCurrentItem());
		state.isBottom = isBottom;
		state.scrollY = scrollY;
		state.alpha = alpha;
		state.type = type;
		scrollStates.set(viewPager.getCurrentItem(), state);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		currentPage = page;
		updateCounter(topCounter, currentPage + 1);
		updateCounter(bottomCounter, currentPage + 1);

		DetailScroll state = scrollStates.get(viewPager.getCurrentItem());
		int currentItem = viewPager.getCurrentItem();

		// Only pages within one step of the current page keep their state; for example, on page 5,
		// states 7 and 3 are reset to top, alpha 0 and type 0.
		if (currentItem + 2 < scrollStates.size()) {
			DetailScroll s1 = scrollStates.get(currentItem + 2);
			s1.isBottom = false;
			s1.scrollY = 0;
			s1.alpha = 0;
			s1.type = 0;
			scrollStates.set(currentItem + 2, s1);
		}
		if (currentItem - 2 >= 0) {
			DetailScroll s2 = scrollStates.get(currentItem - 2);
			s2.isBottom = false;
			s2.scrollY = 0;
			s2.alpha = 0;
			s2.type = 0;
			scrollStates.set(currentItem - 2, s2);
		}

		// Reapplies the saved state of the selected page so that the overlay, the hint and the
		// favorite button match where that page was scrolled.
		saveScrollState(state.isBottom, state.scrollY, state.alpha, state.type);
		updateFavState(dealIds.get(viewPager.getCurrentItem()));
		App.getService().saveUserCity("详情页", "左右滑动切换");
	}

	private void updateCounter(TextView counterVoew, int position) {
		// Each part is padded to two digits; for example, page 3 of 12 shows "03/12", and page 12
		// of 120 shows "12/120".
		if (displayMode == 1) {
			counterVoew.setText(String.format("%s/%s", position < 10 ? "0" + String.valueOf(position) : String
					.valueOf(position), itemCount < 10 ? "0" + String.valueOf(itemCount) : String.valueOf(itemCount)));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_button:
			App.getService().saveUserCity("详情页", "点击分享");
			// A page that has not loaded yet still holds its empty placeholder.
			if (deals != null && deals.size() > viewPager.getCurrentItem()
					&& deals.get(viewPager.getCurrentItem()).deal != null) {
				ShareActivity.start(this, deals.get(viewPager.getCurrentItem()));
			}
			break;
		case R.id.detail_fav_button:
		case R.id.detail_fav_bottom_button:
			App.getService().saveUserCity("详情页", "点击收藏");
			// The deal's response object is itself the favorite item, with type 1 and item_json
			// set to the serialized FavItemDbBean.
			DealDetailResponse fav = deals.get(viewPager.getCurrentItem()).deal;
			DealDetailResponse s1 = deals.get(viewPager.getCurrentItem()).deal;
			if (s1 == null) {
				break;
			}
			FavItemDbBean fi = new FavItemDbBean();
			fi.shop_id = shopId;
			fi.title = s1.title;
			fi.price_max = s1.price;
			fi.price_min = s1.value;
			fi.end_time = s1.end_time;
			fi.url = s1.pic;
			fi.id = s1.id;
			fav.type = 1;
			fav.item_json = JsonUtils.toJson(fi);

			selectedTarget = fav;

			// Toggling animates from whichever favorite button is visible; the icons are then
			// redrawn for this deal's id.
			favHelper.toggleFavoriteAnimated(this, selectedTarget, currentFavButton);
			updateFavState(fav.id);
			break;
		}
	}
}
