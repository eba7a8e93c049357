package com.zenvelia.android.auth;

import com.zenvelia.android.app.App;
import com.zenvelia.android.model.DataSync;

/**
 * Stores a sync result off the main thread, then posts message 1 to the CityManager's handler.
 */
final class DataSyncTask
  implements Runnable
{
  final Object data;
  final CityManager manager;

  DataSyncTask(CityManager manager, Object data)
  {
    this.manager = manager;
    this.data = data;
  }

  public final void run()
  {
    DataSync sync = (DataSync)this.data;
    // Set before saveCity, which persists this time as the last sync time.
    this.manager.cityCache.time = sync.time;
    this.manager.saveCity(this.manager.cityCache);
    App.getService().saveSyncData(sync, this.manager.cityCache);
    this.manager.handler.sendEmptyMessage(1);
  }
}
