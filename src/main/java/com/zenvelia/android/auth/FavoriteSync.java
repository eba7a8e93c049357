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

  FavoriteSync(String paramString)
  {
    this.uid = paramString;
  }

  @Override
  public final void onSuccess(Object paramObject, int paramInt1, int paramInt2)
  {
    if (!(paramObject instanceof FavSyncResponse))
      return;
    FavSyncResponse localFavSyncResponse = (FavSyncResponse)paramObject;
    App.getService().saveFavorites(this.uid, localFavSyncResponse);
    App.getService().clearFavorites(this.uid);
    if (!TextUtils.isEmpty(localFavSyncResponse.time))
      AppPrefs.getInstance().setSyncFavTime(Long.parseLong(localFavSyncResponse.time));
  }

  @Override
  public final void onFailure(String paramString, int paramInt1, int paramInt2)
  {
  }
}
