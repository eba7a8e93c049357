/*
 * Shows one event's detail page from the detail extra. loadData shows a cached copy if there is
 * one; otherwise it shows any saved favorite copy and requests fresh data through DetailBiz.
 * onSuccess caches the fresh response and updates the stored favorite when the event is already
 * collected, and refreshUI fills the header, venue, distance, rating and web body from
 * mDetailResponse. Scrolling fades in the title bar, and both collect buttons toggle the favorite
 * and repaint themselves.
 */
package com.zenvelia.android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenvelia.android.R;
import com.zenvelia.android.adapter.PlaceholderAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.biz.DetailBiz;
import com.zenvelia.android.bitmap.BitmapLoader;
import com.zenvelia.android.bitmap.LoadCallback;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.IDetailAble;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.EventDetailResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.update.InputChecks;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.android.widget.CustomScrollView;
import com.zenvelia.android.widget.HorizontalLinearLayout;
import com.zenvelia.android.widget.ListViewEx;
import com.zenvelia.android.widget.ScrollListener;
import com.zenvelia.library.http.OnDataLoadListener;
import com.zenvelia.library.utils.JsonUtils;

public class EventDetailActivity extends BaseAnalyticActivity implements ScrollListener, OnDataLoadListener,
		View.OnClickListener {
	/**
	 * The first entry of getDetailIds; it is the key for the cached detail, the favorite lookup
	 * and the network request.
	 */
	private String						id;
	/**
	 * Current user id from preferences; when empty, loadData skips the favorite lookup.
	 */
	private String						uid;
	/**
	 * Saved device position, read once in loadData; a value of 0 hides the distance in refreshUI.
	 */
	private double						latitude;
	private double						longitude;
	private FavoriteManager				mCollectCommon;
	private IDetailAble					mIDetailAble;
	private ImageButton					mCollectFirstBtn;
	private ImageButton					mCollectSecoundBtn;
	private CustomScrollView			mCustomScrollView;
	private WebView						mDetailWebview;
	private TextView					mDistanceTv;
	private TextView					mAddressTv;
	private TextView					mScoreTv;
	private CustomRatingBar				mCustomRatingBar;
	private HorizontalLinearLayout		mMarkView;
	private TextView					mNameTv;
	private TextView					mStoreAddrTv;
	private BitmapLoader				mHomeBitmapCache;
	private ImageView					mEventImage;
	private ImageView					mLoadImage;
	private ImageView					mFastblurImage;
	private TextView					mTypeTv;
	private TextView					mDateTv;
	private ListViewEx					mSourceHandlerList;
	private PlaceholderAdapter			mEventSourceAdapter;
	private View						mFastblurView;
	private View						mTitlAlphaView;
	private DetailBiz					mDetailBiz;
	/**
	 * Created with no arguments, so it posts to the looper of the thread that constructs the
	 * activity; onSuccess uses it for cache writes.
	 */
	private Handler						mHandler				= new Handler();
	/**
	 * Latest detail shown, set from the cache, a favorite copy or the network; refreshUI, the
	 * cache write and the collect toggle all read it.
	 */
	private EventDetailResponse			mDetailResponse;
	/**
	 * refreshUI can run twice in one visit (favorite copy, then network), so this flag stops the
	 * mark icons being added a second time.
	 */
	private boolean						mMarkIconsAdded;

	@Override
	protected void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.event_detail);
	}

	@Override
	protected void initViews() {
		mCollectFirstBtn = (ImageButton) findViewById(R.id.frist_collect_iv);
		mCollectSecoundBtn = (ImageButton) findViewById(R.id.collect_secound_btn);
		mDetailWebview = (WebView) findViewById(R.id.details_web_view);
		mDistanceTv = (TextView) findViewById(R.id.distance_tv);
		mAddressTv = (TextView) findViewById(R.id.event_address_tv);
		mScoreTv = (TextView) findViewById(R.id.score_tv);
		mCustomRatingBar = (CustomRatingBar) findViewById(R.id.custom_ratingbar);
		mMarkView = (HorizontalLinearLayout) findViewById(R.id.horizontal_ll);
		mNameTv = (TextView) findViewById(R.id.shop_name_tv);
		mStoreAddrTv = (TextView) findViewById(R.id.address_tv);
		mEventImage = (ImageView) findViewById(R.id.event_image);
		mLoadImage = (ImageView) findViewById(R.id.loading_image);
		mFastblurImage = (ImageView) findViewById(R.id.fastblur_iv);
		mAddressTv = (TextView) findViewById(R.id.event_address_tv);
		mSourceHandlerList = (ListViewEx) findViewById(R.id.source_hander_list);
		mEventSourceAdapter = new PlaceholderAdapter(this);
		mSourceHandlerList.setAdapter(mEventSourceAdapter);
		mTypeTv = (TextView) findViewById(R.id.event_type_tv);
		mDateTv = (TextView) findViewById(R.id.event_date_tv);
		mFastblurView = findViewById(R.id.fastblur_ll);
		// An alpha of 63 out of 255 leaves the blurred strip's background about a quarter opaque.
		mFastblurView.getBackground().setAlpha(63);
		mCustomScrollView = (CustomScrollView) findViewById(R.id.sticky_scrollview);
		mCustomScrollView.setScrollListener(this);
		mTitlAlphaView = findViewById(R.id.title_while_rl);
		// The title bar starts fully transparent; onScrollChanged raises its alpha as the page
		// scrolls.
		mTitlAlphaView.setAlpha(0F);
		// Both collect buttons lead to the same case in onClick.
		findViewById(R.id.frist_collect_iv).setOnClickListener(this);
		findViewById(R.id.collect_secound_btn).setOnClickListener(this);
		findViewById(R.id.address_image).setOnClickListener(this);
		findViewById(R.id.phone_image).setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		Bundle bundle = getIntent().getExtras();
		// Without the detail extra there is nothing to show, so the screen closes at once.
		if (null == bundle || !bundle.containsKey("extra:detail_id")) {
			finish();
		} else {
			mIDetailAble = (IDetailAble) bundle.getSerializable("extra:detail_id");
			// Precondition: getDetailIds must hold at least one id; only the first is used.
			id = (String) mIDetailAble.getDetailIds().get(0);
			uid = AppPrefs.getInstance().getUserId();
			latitude = AppPrefs.getInstance().getLatitude();
			longitude = AppPrefs.getInstance().getLongitude();
			// The source list gets its rows here; refreshUI never changes them.
			mEventSourceAdapter.setItems(DefaultData.createPlaceholders());
			mDetailBiz = new DetailBiz();
			mDetailBiz.setListener(this);
			mHomeBitmapCache = BitmapLoader.getInstance();
			// Every cache and favorite call in this class uses type 2. When a cached copy exists
			// it is shown and this visit makes no request.
			DetailDbBean bean = App.getService().loadDetail(id, 2);
			if (null != bean) {
				mDetailResponse = JsonUtils.fromJson(bean.item_json, EventDetailResponse.class);
				refreshUI();
			} else {
				// A logged-in user's saved favorite copy is shown first if its JSON is non-empty;
				// the request below runs either way and replaces it on success.
				if (!TextUtils.isEmpty(uid)) {
					FavoriteInfo mFavoriteInfo = App.getService().loadFavorite(uid, 2, id);
					if (null != mFavoriteInfo && !TextUtils.isEmpty(mFavoriteInfo.detail_json)) {
						mDetailResponse = JsonUtils.fromJson(mFavoriteInfo.detail_json, EventDetailResponse.class);
						refreshUI();
					}
				}
				mDetailBiz.getEventDetail(id);
			}
			// The collect buttons send users who are not logged in to sign-in before this is used.
			mCollectCommon = new FavoriteManager();
			// Paints both buttons for the current favorite state.
			changeFavState();
		}
	}

	/**
	 * When the item is a favorite, both buttons get the selected icon; otherwise each gets its own
	 * unselected icon.
	 */
	private void changeFavState() {
		if (App.containsItem(uid, id, 2)) {
			mCollectFirstBtn.setBackgroundResource(R.drawable.detail_collect_green_selected_ic);
			mCollectSecoundBtn.setBackgroundResource(R.drawable.detail_collect_green_selected_ic);
		} else {
			mCollectFirstBtn.setBackgroundResource(R.drawable.detail_collect_while_ic);
			mCollectSecoundBtn.setBackgroundResource(R.drawable.detail_collect_green_ic);
		}
	}

	/**
	 * Passes the scroll view's computed alpha to the title bar, so the bar fades in as the page
	 * scrolls.
	 */
	@Override
	public void onScrollChanged(boolean isBottom, int scrollY, float alpha, int type) {
		mTitlAlphaView.setAlpha(alpha == 0 ? 0F : alpha);
	}

	/**
	 * Does nothing while mDetailResponse is null, and expects venue_list to hold at least one
	 * venue. It may run more than once per visit, so each step must be safe to repeat; only the
	 * mark icons need a guard.
	 */
	public void refreshUI() {
		if (null != mDetailResponse) {
			mTypeTv.setText(String.format(getString(R.string.format_concert_type), mDetailResponse.event.cate));
			mDateTv.setText(String.format(getString(R.string.format_date), mDetailResponse.event.start_time));
			mAddressTv.setText(String.format(getString(R.string.format_address), mDetailResponse.event.ticket));
			ImageLoader.getInstance().displayImage(mDetailResponse.event.pic, mEventImage, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// BitmapLoader takes the loaded event image, keyed by event id, and returns
					// the bitmap for mFastblurImage. The loading image is hidden only in this
					// callback, so it stays visible when the image load fails.
					mHomeBitmapCache.loadBitmap(mDetailResponse.event.id, loadedImage, new LoadCallback() {
						@Override
						public void onBitmapLoaded(Bitmap bitmap) {
							mFastblurImage.setImageBitmap(bitmap);
							mLoadImage.setVisibility(View.GONE);
						}
					});
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
			mNameTv.setText(mDetailResponse.venue_list.get(0).name);
			if (!mMarkIconsAdded) {
				mMarkView.addIcon(R.drawable.wifi_ic);
				mMarkView.addIcon(R.drawable.park_ic);
				mMarkIconsAdded = true;
			}
			mCustomRatingBar.setRating(mDetailResponse.venue_list.get(0).score);
			String address = String.format(getString(R.string.format_address), mDetailResponse.venue_list.get(0).address);
			mAddressTv.setText(address);
			mStoreAddrTv.setText(address);
			double lng = mDetailResponse.venue_list.get(0).lng;
			double lat = mDetailResponse.venue_list.get(0).lat;
			// Distance is shown only when the city model is 2 and a saved latitude and longitude
			// exist (unset ones read as 0); otherwise the field is cleared.
			if (2 == AppPrefs.getInstance().getCityModel() && latitude != 0 && longitude != 0
					&& !TextUtils.isEmpty(String.valueOf(lng)) && !TextUtils.isEmpty(String.valueOf(lat))) {
				// Longitude is passed before latitude.
				double distance = InputChecks.calculateDistance(longitude, latitude, lng, lat);
				mDistanceTv.setText(getDistance(distance));
			} else {
				mDistanceTv.setText("");
			}
			// The venue score is turned into text with String.valueOf, so 4.5 shows as "4.5"
			// inside format_score.
			String score = String.format(getString(R.string.format_score), String.valueOf(mDetailResponse.venue_list.get(0).score));
			mScoreTv.setText(score);
			// The event's detail body is loaded into the web view last.
			PageHelper.loadDetail(this, mDetailWebview, mDetailResponse.event.detail);
		}
	}

	/**
	 * Below 1000 the raw value fills format_distance_meter; from 1000 on, the value divided by
	 * 1000 fills format_distance_km. For example, 850.0 gives "850.0" and 2500.0 gives "2.5". The
	 * value is not rounded, so long fractions show in full.
	 */
	private String getDistance(double d) {
		return String.format(d < 1000 ? getString(R.string.format_distance_meter) : getString(R.string.format_distance_km),
				d < 1000 ? String.valueOf(d) : String.valueOf(d / 1000));
	}

	/**
	 * Responses of other types are ignored. The new detail is shown at once, while the cache write
	 * runs later from mHandler. If the event is already a favorite, the stored favorite JSON is
	 * replaced with the fresh copy.
	 */
	@Override
	public void onSuccess(Object response, int responseCode, int requestCode) {
		if (response instanceof EventDetailResponse) {
			mDetailResponse = (EventDetailResponse) response;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					DetailDbBean bean = new DetailDbBean();
					bean.id = id;
					bean.type = 2;
					bean.item_json = JsonUtils.toJson(mDetailResponse);
					App.getService().saveDetail(bean);
					if (App.containsItem(uid, id, 2)) {
						App.getService().saveFavoriteItem(uid, 2, id, bean.item_json);
					}
				}
			});
			refreshUI();
		}
	}

	/**
	 * Only a toast is shown; any cached or favorite copy already on screen stays.
	 */
	@Override
	public void onFailure(String msg, int responseCode, int requestCode) {
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frist_collect_iv:
		case R.id.collect_secound_btn:
			if (!App.isLoggedIn()) {
				AuthActivity.start(this);
				return;
			}
			// Nothing is toggled until a detail has loaded. The response is tagged type 2 and
			// given the serialized detail extra as item_json before FavoriteManager toggles it.
			// The buttons are then repainted from App.containsItem.
			if (null != mDetailResponse) {
				mDetailResponse.type = 2;
				mDetailResponse.item_json = JsonUtils.toJson(mIDetailAble);
				mCollectCommon.toggleFavorite(this, mDetailResponse, null);
				changeFavState();
			}
			break;
		}
	}
}
