package com.zenvelia.android.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.api.SyncApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.android.biz.CollectBiz;
import com.zenvelia.android.database.AppPrefs;

/**
 * Favourites of the signed-in user. A toggle is stored in favorite_info at once and sent to the
 * server; one the server does not take is kept in favorite_operation and goes with the next
 * syncFavorites, which also brings the server's favourites in.
 */
public final class FavoriteManager
{
  private FavoriteActionListener listener;

  public final void setListener(FavoriteActionListener listener)
  {
    this.listener = listener;
  }

  /**
   * Sends the pending operations and the last sync time; nothing happens while signed out.
   */
  public final void syncFavorites()
  {
    String userId = AppPrefs.getInstance().getUserId();
    if (TextUtils.isEmpty(userId))
      return;
    SyncApi syncApi = new SyncApi();
    syncApi.setListener(new FavoriteSync(userId));
    syncApi.syncFavorites(userId, App.getService().listFavoritesByUid(userId),
        String.valueOf(AppPrefs.getInstance().getSyncFavTime()));
  }

  /**
   * Adds the item when it is not a favourite yet, removes it otherwise (type 1 deal, 2 event,
   * 3 venue, 4 article).
   */
  public final void toggleFavorite(Activity activity, ItemDetail item, View view)
  {
    String userId = AppPrefs.getInstance().getUserId();
    String targetId = item.getTargetId();
    int type = item.getType();
    boolean add = !App.containsItem(userId, targetId, type);
    App.getService().saveFavoriteInfo(userId, type, targetId, item.getItemJson(), item.getDetailJson());
    SyncApi syncApi = new SyncApi();
    syncApi.setListener(new FavoriteOperation(userId, type, targetId, add));
    String act = add ? "add" : "del";
    switch (type)
    {
    case 1:
      syncApi.syncDealFav(act, userId, targetId);
      break;
    case 2:
      new CollectBiz().changeEventFav(act, userId, targetId);
      break;
    case 3:
      syncApi.syncVenueFav(act, userId, targetId);
      break;
    case 4:
      syncApi.syncArticleFav(act, userId, targetId);
      break;
    default:
      break;
    }
    if (this.listener != null)
      this.listener.onFavoriteToggled();
  }

  /**
   * toggleFavorite, then a short pulse of the favourite button; while signed out it opens the
   * sign-in screen instead.
   */
  public final void toggleFavoriteAnimated(Activity activity, ItemDetail item, View view)
  {
    // Signed out: the sign-in screen opens for request 369, and onActivityResult finishes the toggle.
    if (!App.isLoggedIn())
    {
      AuthActivity.start(activity);
      return;
    }
    toggleFavorite(activity, item, view);
    if (view == null)
      return;
    ScaleAnimation pulse = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F,
        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    pulse.setDuration(150L);
    pulse.setRepeatCount(1);
    pulse.setRepeatMode(Animation.REVERSE);
    view.startAnimation(pulse);
  }

  /**
   * Removes a favourite; an item that is not one is left alone.
   */
  public final void cancelFavorite(Activity activity, ItemDetail item)
  {
    if (App.containsItem(AppPrefs.getInstance().getUserId(), item.getTargetId(), item.getType()))
      toggleFavorite(activity, item, null);
  }

  /**
   * After the sign-in screen (request 369) returns RESULT_OK, adds the item the user tapped
   * while signed out, unless the new user already has it.
   */
  public final void onActivityResult(Activity activity, int requestCode, int resultCode, ItemDetail item, View view)
  {
    if ((requestCode != 369) || (resultCode != Activity.RESULT_OK) || (item == null))
      return;
    if (!App.containsItem(AppPrefs.getInstance().getUserId(), item.getTargetId(), item.getType()))
      toggleFavoriteAnimated(activity, item, view);
    else if (this.listener != null)
      this.listener.onFavoriteToggled();
  }
}
