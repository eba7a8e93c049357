package com.zenvelia.android.auth;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.DataDao;
import com.zenvelia.library.http.OnDataLoadListener;

/**
 * Answer to one add/del request of FavoriteManager. On failure the operation is kept in
 * favorite_operation (codes: venue 1 add / 2 del, deal 3 / 4, article 7 / 8); a pending opposite
 * operation for the same item is dropped instead, as the two cancel out.
 */
final class FavoriteOperation
  implements OnDataLoadListener
{
  final String uid;
  final int type;
  final String targetId;
  final boolean add;

  FavoriteOperation(String paramString1, int paramInt, String paramString2, boolean paramBoolean)
  {
    this.uid = paramString1;
    this.type = paramInt;
    this.targetId = paramString2;
    this.add = paramBoolean;
  }

  @Override
  public final void onSuccess(Object paramObject, int paramInt1, int paramInt2)
  {
  }

  @Override
  public final void onFailure(String paramString, int paramInt1, int paramInt2)
  {
    int i;
    switch (this.type)
    {
    case 1:
      i = 3;
      break;
    case 3:
      i = 1;
      break;
    case 4:
      i = 7;
      break;
    default:
      return;
    }
    int j = this.add ? i : i + 1;
    int k = this.add ? i + 1 : i;
    DataDao localDataDao = App.getService();
    // deleteFavorite toggles the favorite_operation row: it removes one that exists, else adds it
    if (localDataDao.isFavorite(this.uid, this.targetId, k))
      localDataDao.deleteFavorite(this.uid, k, this.targetId);
    else
      localDataDao.deleteFavorite(this.uid, j, this.targetId);
  }
}
