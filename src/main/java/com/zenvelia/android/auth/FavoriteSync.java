package com.zenvelia.android.auth;

import android.text.TextUtils;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.library.http.OnDataLoadListener;

/**
 * Answer to FavoriteManager.syncFavorites for one user. The server's favourites are stored and
 * the sent operations dropped; its time goes with the next sync. After a failure the operations
 * stay for the next sync.
 */
final class FavoriteSync
  implements OnDataLoadListener
{
  final String uid;

  FavoriteSync(String uid)
  {
    this.uid = uid;
  }

  @Override
  public final void onSuccess(Object result, int status, int requestCode)
  {
    if (!(result instanceof FavSyncResponse))
      return;
    FavSyncResponse response = (FavSyncResponse)result;
    App.getService().saveFavorites(this.uid, response);
    App.getService().clearFavorites(this.uid);
    if (!TextUtils.isEmpty(response.time))
      AppPrefs.getInstance().setSyncFavTime(Long.parseLong(response.time));
  }

  @Override
  public final void onFailure(String message, int errorCode, int requestCode)
  {
  }
}
