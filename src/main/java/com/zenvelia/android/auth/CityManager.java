package com.zenvelia.android.auth;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zenvelia.android.api.SyncApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.listener.OnDataLoadListener;

/**
 * Loads one city's data. It optionally shows a loading dialog, applies any locally cached copy and
 * syncs with the server through SyncApi.
 */
public final class CityManager
  implements OnDataLoadListener
{
  // shared by all instances so only one city sync runs at a time
  private static boolean idle = true;
  CityCache cityCache;
  private SyncApi cityLoader;
  private Context context;
  private boolean cacheEnabled = true;
  Handler handler = new CityHandler(this);
  private LoadingDialog loadingDialog;
  private boolean needLocation = false;
  private boolean showErrorDialog = true;
  private CityStatusListener statusListener;

  public CityManager(Context context)
  {
    this.context = context;
  }

  public final void setStatusListener(CityStatusListener statusListener)
  {
    this.statusListener = statusListener;
  }

  public final void loadCurrentCity()
  {
    CityCache current = new CityCache();
    current.city_id = AppPrefs.getInstance().getCurrentCityId();
    current.city_name = AppPrefs.getInstance().getCurrentCity();
    loadCity(current);
  }

  public final void loadCity(CityCache city)
  {
    // Shared across instances: calls made while a sync is running are dropped, not queued.
    if (idle)
    {
      this.cityCache = city;
      // An empty city id does nothing and leaves idle set.
      if (!TextUtils.isEmpty(this.cityCache.city_id))
      {
        idle = false;
        if (this.cityLoader == null)
        {
          this.cityLoader = new SyncApi();
          this.cityLoader.setListener(this);
        }
        // The dialog appears only after setNeedLocation(true), and only if none is already
        // showing.
        if ((this.needLocation) && (this.loadingDialog == null))
        {
          this.loadingDialog = new LoadingDialog(this.context);
          this.loadingDialog.setDimmed();
          this.loadingDialog.show();
        }
        if (this.cacheEnabled)
        {
          // With a cached copy, the city is saved at once and synced from the cached time with
          // timeout 1. Without one, it is synced from time 0 with timeout 2.
          CityCache cached = App.getService().loadCityCache(this.cityCache.city_id);
          if (cached != null)
          {
            // saveCity sets idle back to true, so another loadCity can start while this sync is
            // still running.
            saveCity(cached);
            this.cityLoader.setTimeout(1);
            this.cityLoader.syncData(this.cityCache.city_id, cached.time);
          }
          else
          {
            this.cityLoader.setTimeout(2);
            this.cityLoader.syncData(this.cityCache.city_id, 0L);
          }
        }
        else
        {
          this.cityLoader.setTimeout(2);
          this.cityLoader.syncData(this.cityCache.city_id, 0L);
        }
      }
    }
  }

  /**
   * Does nothing when no dialog is showing.
   */
  final void stopLocating()
  {
    if (this.loadingDialog != null)
    {
      this.loadingDialog.hide(false);
      this.loadingDialog = null;
    }
  }

  /**
   * The error dialog is shown first unless disabled; then status 2 is reported.
   */
  final void onLocationFailed()
  {
    if (this.showErrorDialog)
      ActivityHelper.showDialog(this.context, 3);
    if (this.statusListener != null)
      this.statusListener.onStatus(2);
  }

  /**
   * Id and name come from the cityCache field; only time comes from the argument.
   */
  final void saveCity(CityCache city)
  {
    idle = true;
    App.getService().clearUserData(this.cityCache.city_id);
    AppPrefs.getInstance().setCurrentCity(CityNames.stripCitySuffix(this.cityCache.city_name.trim()));
    AppPrefs.getInstance().setCurrentCityId(this.cityCache.city_id);
    AppPrefs.getInstance().setSyncLastTime(city.time);
  }

  @Override
  public final void onSuccess(Object result, int status, int requestCode)
  {
    // A DataSync result is stored on a worker thread. Any other result sends message 1 directly,
    // which CityHandler answers with onLocationFailed() and stopLocating().
    idle = true;
    if ((result instanceof DataSync))
    {
      new Thread(new DataSyncTask(this, result)).start();
      return;
    }
    this.handler.sendEmptyMessage(1);
  }

  @Override
  public final void onFailure(String message, int errorCode, int requestCode)
  {
    stopLocating();
    idle = true;
    // Both reactions happen only when a status listener is set: code 1 reports a location failure,
    // and code 2 reports status 1.
    switch (requestCode)
    {
    case 1:
      if (this.statusListener != null)
        onLocationFailed();
      break;
    case 2:
      if (this.statusListener != null)
        this.statusListener.onStatus(1);
      break;
    default:
      break;
    }
  }

  public final void setNeedLocation(boolean needLocation)
  {
    this.needLocation = needLocation;
  }

  public final void disableErrorDialog()
  {
    this.showErrorDialog = false;
  }

  public final void disableCache()
  {
    this.cacheEnabled = false;
  }
}
