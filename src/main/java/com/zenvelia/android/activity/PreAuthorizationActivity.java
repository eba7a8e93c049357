/*
 * Shows a consent dialog over the launcher image and then finds the user's starting city.
 * Accepting records consent and location opt-in, starts a 20-second LocationTimer and asks AMap
 * for location fixes. Declining records consent without location and opens the city chooser. The
 * first usable fix either syncs a known city through CityManager, whose result comes back in
 * onStatus, or forwards the city and coordinates to PositionFeedbackActvity. If the countdown
 * reaches zero first, onTick opens the city chooser instead. isStop is shared by onLocationChanged
 * and onTick so that only one of them navigates.
 */
package com.zenvelia.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.auth.CityManager;
import com.zenvelia.android.auth.CityStatusListener;
import com.zenvelia.android.auth.LocationTimer;
import com.zenvelia.android.auth.TickListener;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.db.DaoSharedPreferences;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.android.dialog.ConfirmDialog;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.update.ToastUtils;

/**
 * 初次启动APP前的用户协议页面
 */
public class PreAuthorizationActivity extends BaseAnalyticActivity implements AMapLocationListener, CityStatusListener,
		TickListener {

	private ImageView mImageView;
	/**
	 * Decoded in loadData and recycled in onDestroy; stays null if decoding fails.
	 */
	private Bitmap mBitmap = null;
	/**
	 * Set once the countdown reaches zero or a known city starts syncing. After that, location fixes are ignored, so the activity
	 * never navigates twice.
	 */
	private boolean isStop = false;
	
	/**
	 * Created only after the user accepts the dialog, so it is null on the decline path and
	 * stopLocate must check it.
	 */
	private LocationManagerProxy mLocationManagerProxy;
	private double latitude;
	private double longitude;
	
	private CityManager mSyncCommon;
	private CityCache mCityInfo;
	/**
	 * Calls back onTick with the remaining milliseconds; the fallback runs when that value reaches
	 * 0.
	 */
	private LocationTimer mLocateTimer;
	
	@Override
	protected void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.pro_authorization);
	}

	@Override
	protected void initViews() {
		mImageView = (ImageView) findViewById(R.id.imageView);
	}

	@Override
	protected void loadData() {
		mLocateTimer = new LocationTimer(this);
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving the bitmap's
			// memory; the purgeable flags let the system reclaim the pixels.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream is = getResources().openRawResource(R.drawable.ic_launcher);
			try {
				mBitmap = BitmapFactory.decodeStream(is, null, opt);
			} finally {
				is.close();
			}
		} catch (Exception e) {
		}
		if (mBitmap != null) {
			mImageView.setBackgroundDrawable(new BitmapDrawable(mBitmap));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.pro_authorization_message));
		builder.setPositiveButton(getString(R.string.next), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DaoSharedPreferences.getInstance().setByProAuth(true);
				DaoSharedPreferences.getInstance().setOpenLocate(true);
				// Gives location 20 000 ms; if no usable fix arrives by then, onTick falls back to
				// manual city choice.
				mLocateTimer.setTimeout(20000L);
				mLocateTimer.start();
				initLocation();
			}
		});
		builder.setNegativeButton(getString(R.string.next_choose), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DaoSharedPreferences.getInstance().setByProAuth(true);
				DaoSharedPreferences.getInstance().setOpenLocate(false);
				ToastUtils.showToast(PreAuthorizationActivity.this, R.string.please_choose_city);
				openActivity(WelcomeChooseCityActivity.class);
				finish();
			}
		});
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		// Checks for null first because a failed decode never set mBitmap, and isRecycled avoids
		// recycling twice.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
		// Removes this listener so no location fix reaches a destroyed activity.
		stopLocate();
		if (mLocateTimer != null) {
			mLocateTimer.cancel();
		}
		super.onDestroy();
	}
	
	/**
	 * 初始化Amap
	 */
	private void initLocation() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		// Requests fixes with a 60 * 1000 = 60 000 ms minimum interval and 15 as the minimum
		// distance, delivered to this activity.
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
	}
	
	/**
	 * 停止Amap定位服务
	 */
	private void stopLocate(){
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
	}

	/**
	 * The platform Location callbacks are no-ops; all work happens in the AMapLocation overload.
	 */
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
	public void onLocationChanged(AMapLocation location) {
		// Ignores null fixes, fixes that arrive after isStop is set, zero coordinates and fixes
		// with no city name.
		if(location!=null&&!isStop&&location.getLatitude()!=0.0&&location.getLongitude()!=0.0&&!TextUtils.isEmpty(location.getCity())){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// Coordinates are saved before branching, so either destination can read them.
			AppPrefs.getInstance().setLongitude(longitude);
			AppPrefs.getInstance().setLatitude(latitude);
			mSyncCommon = new CityManager(this);
			mSyncCommon.setStatusListener(this);
			mSyncCommon.setNeedLocation(true);
			mSyncCommon.disableCache();
			mCityInfo = new CityCache();
			mCityInfo.city_id = String.valueOf(App.getService().loadCity(location.getCity()).id);
			// Clearing city_id when the flag is off sends the fix to the feedback branch instead
			// of a city sync.
			if(!FeatureFlags.enabled ){
				mCityInfo.city_id="";
			}
			if(!TextUtils.isEmpty(mCityInfo.city_id)){
				mCityInfo.city_name = location.getCity();
				// The timer is cancelled and isStop is set before loadCity, so a late tick or fix
				// cannot navigate while the sync runs; the outcome arrives in onStatus.
				mLocateTimer.cancel();
				isStop = true;
				mSyncCommon.loadCity(mCityInfo);
			}else{
				Bundle bundle = new Bundle();
				mCityInfo.city_name = location.getCity();
				mCityInfo.latitude = String.valueOf(latitude);
				mCityInfo.longitude = String.valueOf(longitude);
				bundle.putParcelable("extra:location_info", mCityInfo);
				openActivity(PositionFeedbackActvity.class, bundle);
				finish();
			}
			// Runs after either branch, so location updates end after the first accepted fix.
			stopLocate();
		}
	}
	
	@Override
	public void onStatus(int result) {
		switch (result) {
		// Offers a retry; choosing 1 reloads the same mCityInfo, and the mCityInfo null check
		// guards the retry.
		case 1:
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessage(R.string.faild_change_city);
			dialog.setChoiceListener(new ChoiceListener() {
				@Override
				public void onChoice(int choice) {
					if (choice == 1 && mCityInfo != null) {
						mSyncCommon.loadCity(mCityInfo);
					}
				}
			});
			dialog.showIfNotShowing();
			break;
		case 2:
			AppPrefs.getInstance().setCityModel(2);
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("extra:home_location", true);
			openActivity(MainActivity.class, mBundle);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onTick(long milliseconds) {
		// Only the final tick at zero acts, and only if no city sync has begun; isStop then blocks
		// any later fix.
		if(milliseconds == 0&&!isStop){
			stopLocate();
			isStop = true;
			ToastUtils.showToast(this, R.string.faild_location);
			openActivity(WelcomeChooseCityActivity.class);
			finish();
		}
	}
}
