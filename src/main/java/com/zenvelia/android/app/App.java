/*
 * Application singleton that exposes itself through getInstance, lazily creates the local DataDao
 * store and cached display metrics, and derives external-storage paths for photos and logs. Its
 * components step starts the favorite and analysis-log syncs. On exit it clears the store and
 * drops the instance, after which getInstance returns null. It also answers login and
 * favorite-membership checks from AppPrefs and the store.
 */
package com.zenvelia.android.app;

import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenvelia.android.auth.AnalysisSyncManager;
import com.zenvelia.android.auth.FavoriteManager;
import com.zenvelia.android.config.FeatureFlags;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.DataDao;
import com.zenvelia.android.database.LocalDataStore;
import com.zenvelia.library.activitys.BaseApplication;
import com.zenvelia.library.utils.StorageUtils;

import java.io.File;
import java.util.Set;

/**
 * 应用程序类，管理应用程序的生命周期以及进程内共享的变量
 */
public class App extends BaseApplication {

	private static App instance;

	private DataDao dataService;

	private DisplayMetrics displayMetrics = null;

	@Override
	public void onCreate() {
		// Set before anything in onCreate can reach getInstance()
		App.instance = this;
		super.onCreate();
	}

	@Override
	protected final void initComponents() {
		// 同步数据库
		new FavoriteManager().syncFavorites();
		
		new AnalysisSyncManager().syncAnalysis();
	}

    /**
     * 应用程序单例
     */
	public static App getInstance() {
		return instance;
	}

	@Override
	protected final void onBeforeExit() {
		// 清除数据服务
		if (this.dataService != null) {
			// After this, getInstance returns null, so getService or containsItem would throw a
			// NullPointerException until onCreate sets the instance again.
			this.dataService.clearAll();
			this.dataService = null;
		}
		instance = null;
	}

	/**
	 * 获得屏幕高度
	 */
	public final int getScreenHeight() {
		// Read once and shared with getScreenWidth.
		if (displayMetrics == null) {
			displayMetrics = getResources().getDisplayMetrics();
		}
		return displayMetrics.heightPixels;
	}

	/**
	 * 获得屏幕宽度
	 */
	public final int getScreenWidth() {
		if (displayMetrics == null) {
			displayMetrics = getResources().getDisplayMetrics();
		}
		return displayMetrics.widthPixels;
	}

	/**
	 * 创建数据服务
	 */
	private DataDao getOrCreateService() {
		if (dataService == null) {
			dataService = new LocalDataStore(getApplicationContext());
		}
		return dataService;
	}

	/**
	 * 获取数据服务
	 */
	public static DataDao getService() {
		return getInstance()
				.getOrCreateService();
	}

	/**
	 * 获取图片缓存目录
	 */
	public final String getPhotoDir() {
		// 获取缓存目录
		StringBuffer sbBuffer = new StringBuffer();
		// E.g. with storage mounted: '<external dir>/<package>/PHOTO'; unmounted:
		// '/sdcard/<package>/PHOTO'.
		if (this.getChannelName() != null) {
			sbBuffer.append(this.getChannelName()).append(File.separator);
		} else {
			sbBuffer.append(File.separator);
			
			//获得SDCARD根目录
			sbBuffer.append("sdcard").append(File.separator);

			sbBuffer.append(this.getPackageName()).append(File.separator);
		}
		sbBuffer.append("PHOTO");
		return sbBuffer.toString();
	}

	@Override
	protected final String getLogTag() {
		// 获取日志目录
		StringBuffer sbBuffer = new StringBuffer();
		// Same layout as getPhotoDir, ending in 'log' instead of 'PHOTO'.
		if (this.getChannelName() != null) {
			sbBuffer.append(this.getChannelName()).append(File.separator);
		} else {
			sbBuffer.append(File.separator);
			sbBuffer.append("sdcard").append(File.separator);
			sbBuffer.append(this.getPackageName()).append(File.separator);
		}
		sbBuffer.append("log");
		return sbBuffer.toString();
	}

	@Override
	protected final boolean isDebugMode() {
		return !FeatureFlags.enabled;
	}

	@Override
	protected final String getChannelName() {
		// Null when external storage is not mounted, which switches both path builders to the
		// '/sdcard' form.
		if (!StorageUtils.isExternalStorageMounted()) {
			return null;
		}
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append(getPackageName());
		return sbBuffer.toString();
	}

	/**
	 * 是否已经登录
	 */
	public static boolean isLoggedIn() {
		// Logged in means AppPrefs holds a non-empty user id; the token is not consulted.
		return !TextUtils.isEmpty(AppPrefs.getInstance().getUserId());
	}

	/**
	 * 是否已经收藏
	 * @param uid
	 * @param targetId
	 * @param type
	 */
	public static boolean containsItem(String uid, String targetId, int type) {
		// An empty or null uid returns false without touching the store.
		if (TextUtils.isEmpty(uid))
			return false;
		final DataDao dataService = getInstance().getOrCreateService();
		final Set<String> itemSet = dataService.loadFavoriteKeysByUid(uid);
		// Keys are '<type>_<targetId>', e.g. type 3 and target '42' look up '3_42'.
		return itemSet.contains(type + "_" + targetId);
	}
}
