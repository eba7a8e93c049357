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

  FavoriteOperation(String uid, int type, String targetId, boolean add)
  {
    this.uid = uid;
    this.type = type;
    this.targetId = targetId;
    this.add = add;
  }

  @Override
  public final void onSuccess(Object result, int status, int requestCode)
  {
  }

  @Override
  public final void onFailure(String message, int errorCode, int requestCode)
  {
    int addCode;
    switch (this.type)
    {
    case 1:
      addCode = 3;
      break;
    case 3:
      addCode = 1;
      break;
    case 4:
      addCode = 7;
      break;
    default:
      return;
    }
    int code = this.add ? addCode : addCode + 1;
    int oppositeCode = this.add ? addCode + 1 : addCode;
    DataDao dao = App.getService();
    // deleteFavorite toggles the favorite_operation row: it removes one that exists, else adds it
    if (dao.isFavorite(this.uid, this.targetId, oppositeCode))
      dao.deleteFavorite(this.uid, oppositeCode, this.targetId);
    else
      dao.deleteFavorite(this.uid, code, this.targetId);
  }
}
