/*
 * Shows one shop, passed in the launching intent, on an AMap map and hands routing off to an
 * external navigation app. The activity lifecycle is forwarded to the MapView. loadData starts
 * location updates, and the first usable fix places a marker for the user and one for the shop,
 * centers on the shop and then stops the updates. The current-location button and both route
 * choices in the bottom popup read that stored fix and shop position, so they do nothing until a
 * fix has arrived. If the intent lacks the shop extra, the activity finishes at once.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.Detail;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.RoutePopupWindow;


/**
 * 地图导航
 */
@SuppressLint("InflateParams")
public class MapRouteActivity extends BaseAnalyticActivity implements
		OnClickListener, AMapLocationListener, InfoWindowAdapter,
		OnInfoWindowClickListener, OnMapLoadedListener, OnMarkerClickListener,
		OnMarkerDragListener, LocationSource {
	private AMap aMap;
	private MapView mapView;
	/**
	 * Both stay null until the first usable location fix and are set together in
	 * onLocationChanged, so a non-null shopLatLng also means myLatLng is non-null.
	 */
	private LatLng myLatLng, shopLatLng;
	private UiSettings uiSettings;
	private TextView shopNameView;
	/**
	 * Shop read from the "extra:map" intent extra; it supplies the name, phone, coordinates and
	 * address used below.
	 */
	private Detail shopDetail;
	private View bottomPanel;
	/**
	 * Created on the first navigate tap and reused after that.
	 */
	private RoutePopupWindow routeDialog;
	/**
	 * Held from initArgs so initViews can hand it to mapView.onCreate once the views exist.
	 */
	private Bundle savedState;
	/**
	 * 定位
	 */
	private LocationManagerProxy locationManager;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		// Kept before setContentView, which runs initViews and with it mapView.onCreate.
		savedState = savedInstanceState;
		setContentView(R.layout.activity_map_route);
	}

	@Override
	protected final void initViews() {
		mapView = (MapView) findViewById(R.id.map_view);
		// The MapView must receive onCreate before its map is used below; the later lifecycle
		// calls are forwarded in the overrides further down.
		mapView.onCreate(savedState);
		findViewById(R.id.back_button).setOnClickListener(this);
		bottomPanel = findViewById(R.id.map_bottom_panel);
		// Alpha 229 of 255 leaves the panel background about 90% opaque, so the map shows faintly
		// through it.
		bottomPanel.getBackground().setAlpha(229);
		shopNameView = (TextView) findViewById(R.id.text);
		findViewById(R.id.action_call).setOnClickListener(this);
		findViewById(R.id.current_location).setOnClickListener(this);
		findViewById(R.id.map_navigate).setOnClickListener(this);

		// The map is fetched and its listeners are wired only once; a later call keeps the
		// existing map.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMarkerDragListener(this);
			aMap.setOnMapLoadedListener(this);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
			uiSettings = aMap.getUiSettings();
		}
	}

	@Override
	protected final void loadData() {
		Bundle bundle = getIntent().getExtras();
		// Without this extra there is no shop to show, so the else branch finishes the activity.
		if (bundle != null && bundle.containsKey("extra:map")) {
			shopDetail = (Detail) bundle.getSerializable("extra:map");

			uiSettings.setZoomControlsEnabled(false);
			aMap.setMyLocationType(3);
			if (locationManager == null) {
				locationManager = LocationManagerProxy.getInstance(this);
				// Requests fixes from the "lbs" provider at most every 2000 ms or 10 m of
				// movement; onLocationChanged stops the updates after the first usable one.
				locationManager.requestLocationUpdates(
						"lbs", 2000L, 10F, this);
			}
			// Zooms before any fix arrives; the camera moves to the shop once one does.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));

			shopNameView.setText(shopDetail.name);
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle callback is passed on to the MapView, which needs them to resume, pause,
		// save and free the map.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Also stops location updates in case the activity closes before any fix arrived.
		releaseLocation();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the map's default marker-click handling in place.
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null from both adapter methods keeps the map's default info window.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			actionFinish(null);
			break;
		case R.id.action_call:
			// call phone
			if (shopDetail != null && !TextUtils.isEmpty(shopDetail.tel))
				PhoneActivity.start(this, shopDetail.tel);
			break;
		case R.id.current_location:
			// location
			if (myLatLng != null) {
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
				aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
			}
			break;
		case R.id.map_navigate:
			// The popup is inflated once, and its three buttons report back to this same onClick,
			// which handles them in the cases below.
			if (routeDialog == null) {
				View dialogView = LayoutInflater.from(this).inflate(
						R.layout.dialog_route_select, null);
				dialogView.findViewById(R.id.map_baidu_route)
						.setOnClickListener(this);
				dialogView.findViewById(R.id.map_amap_route).setOnClickListener(
						this);
				dialogView.findViewById(R.id.cancel_button).setOnClickListener(
						this);
				routeDialog = new RoutePopupWindow(this,
						dialogView);
			}
			routeDialog.showAtLocation((View) findViewById(R.id.root),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.map_baidu_route:
			// Needs a fix: shopLatLng is only set together with myLatLng, so both are non-null
			// inside this branch.
			if (shopLatLng != null && shopDetail != null) {
				try {
					// With a fix at 30.1,120.2 and a shop at 30.3,120.4, the origin reads
					// latlng:30.1,120.2 and the destination reads latlng:30.3,120.4. Only the
					// address is URI-encoded, and coord_type=gcj02 declares the points as GCJ-02.
					String uriString = "intent://map/direction?origin=latlng:"
							+ myLatLng.latitude
							+ ","
							+ myLatLng.longitude
							+ "|name:我的位置&destination=latlng:"
							+ shopDetail.lat
							+ ","
							+ shopDetail.lng
							+ "|name:"
							+ Uri.encode(shopDetail.address)
							+ "&mode=driving"
							+ "&coord_type=gcj02"
							+ "&region="
							+ AppPrefs.getInstance().getCurrentCity()
							+ "&referer=Autohome|GasStation#Intent;"
							+ "scheme=bdapp;package=com.baidu.BaiduMap;end";
					// Intent.getIntent parses the intent: URI form, taking the scheme and package
					// from the #Intent section; a malformed string throws and is caught below.
					Intent intent = Intent.getIntent(uriString);
					if (isAppInstalled("com.baidu.BaiduMap"))
						startActivity(intent);
					else
						ToastUtils.showToast(this, "您没有安装百度地图客户端");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The popup closes whether the launch succeeded, showed the toast or threw.
				dismissRouteDialog();
			}
			break;
		case R.id.map_amap_route:
			if (shopLatLng != null && shopDetail != null) {
				try {
					String uriString = "androidamap://route?"
							+ "sourceApplication=sampleapp&slat="
							+ myLatLng.latitude + "&slon="
							+ myLatLng.longitude + "&sname=我的位置&dlat="
							+ shopDetail.lat + "&dlon=" + shopDetail.lng
							+ "&dname=" + Uri.encode(shopDetail.address)
							+ "&dev=0&m=0&t=1&showType=1";
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uriString));
					// Limits the view intent to the same package the install check below looks
					// for.
					intent.setPackage("com.autonavi.minimap");
					if (isAppInstalled("com.autonavi.minimap"))
						startActivity(intent);
					else
						ToastUtils.showToast(this, "您没有安装高德地图客户端");
				} catch (Exception e) {
					e.printStackTrace();
				}
				dismissRouteDialog();
			}
			break;
		case R.id.cancel_button:
			dismissRouteDialog();
			break;
		}
	}

	private void dismissRouteDialog() {
		if (routeDialog != null && routeDialog.isShowing())
			routeDialog.dismiss();
	}

	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
	}

	@Override
	public void deactivate() {
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {
	}

	@Override
	public void onProviderEnabled(String s) {
	}

	@Override
	public void onProviderDisabled(String s) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A null or failed fix (no coordinates) is skipped and updates stay registered, so a later
		// fix can still draw the markers.
		if (location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0))
			return;
		myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

		LayoutInflater inflater = LayoutInflater.from(this);
		// This local view shadows the mapView field; it is only the marker layout rendered into
		// the icon bitmap, and it is reused for the shop marker.
		View mapView = inflater.inflate(R.layout.map_location_marker, null);
		((TextView) mapView.findViewById(R.id.text))
				.setText(R.string.my_location);
		aMap.addMarker(new MarkerOptions()
				.position(myLatLng)
				.icon(BitmapDescriptorFactory.fromView(mapView))
				.draggable(false));

		mapView = inflater.inflate(R.layout.map_shop_marker, null);
		shopLatLng = new LatLng(shopDetail.lat, shopDetail.lng);
		((TextView) mapView.findViewById(R.id.text))
				.setText(shopDetail.address);
		aMap.addMarker(new MarkerOptions()
				.position(shopLatLng)
				.icon(BitmapDescriptorFactory.fromView(mapView))
				.draggable(false));

		// Centers on the shop, not on the user, at zoom 18 with a 30 degree tilt.
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(shopLatLng));
		aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
		aMap.moveCamera(CameraUpdateFactory.changeTilt(30f));
		// One fix is enough, because markers are added on every call; stopping here keeps later
		// movement from adding duplicate markers.
		releaseLocation();
	}

	/**
	 * Stops updates and destroys the proxy. Clearing the field means a second call, such as
	 * onDestroy after a fix, does nothing.
	 */
	private void releaseLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	public void onMapLoaded() {
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	/**
	 * The package must be listed under the manifest's queries to be visible.
	 */
	private boolean isAppInstalled(String packageName) {
		try {
			// Flags 0 asks only for basic info; a package that is not found throws
			// NameNotFoundException, which is returned as false.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
