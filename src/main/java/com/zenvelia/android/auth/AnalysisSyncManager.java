package com.zenvelia.android.auth;

import com.zenvelia.android.api.SyncApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.Analysis;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.List;

public final class AnalysisSyncManager
  implements OnDataLoadListener
{
  private SyncApi loader;

  /**
   * Nothing is sent when the stored list is empty. A commit time of 0 allows an immediate upload;
   * otherwise 86400000 ms, which is 24 hours, must have passed.
   */
  public final void syncAnalysis()
  {
    List<Analysis> analyses = App.getService().listAnalyses();
    long commitTime = AppPrefs.getInstance().getAnalysisCommitTime();
    // upload at most once a day
    if ((!CollectionUtils.isEmpty(analyses)) && ((commitTime == 0L) || (System.currentTimeMillis() > commitTime + 86400000L)))
    {
      if (this.loader == null)
      {
        this.loader = new SyncApi();
        this.loader.setListener(this);
      }
      this.loader.uploadAnalysis(analyses);
    }
  }

  @Override
  public final void onSuccess(Object result, int status, int requestCode)
  {
    // Records are cleared only after a successful upload, and the 24-hour window restarts then.
    // After a failure they stay for the next attempt.
    App.getService().clearAnalyses();
    AppPrefs.getInstance().setAnalysisCommitTime(System.currentTimeMillis());
  }

  @Override
  public final void onFailure(String message, int errorCode, int requestCode)
  {
  }
}
