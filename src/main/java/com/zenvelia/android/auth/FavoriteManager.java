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

  public final void setListener(FavoriteActionListener paramFavoriteActionListener)
  {
    this.listener = paramFavoriteActionListener;
  }

  /**
   * Sends the pending operations and the last sync time; nothing happens while signed out.
   */
  public final void syncFavorites()
  {
    String str = AppPrefs.getInstance().getUserId();
    if (TextUtils.isEmpty(str))
      return;
    SyncApi localSyncApi = new SyncApi();
    localSyncApi.setListener(new FavoriteSync(str));
    localSyncApi.syncFavorites(str, App.getService().listFavoritesByUid(str),
        String.valueOf(AppPrefs.getInstance().getSyncFavTime()));
  }

  /**
   * Adds the item when it is not a favourite yet, removes it otherwise (type 1 deal, 2 event,
   * 3 venue, 4 article).
   */
  public final void toggleFavorite(Activity paramActivity, ItemDetail paramItemDetail, View paramView)
  {
    String str1 = AppPrefs.getInstance().getUserId();
    String str2 = paramItemDetail.getTargetId();
    int i = paramItemDetail.getType();
    boolean bool = !App.containsItem(str1, str2, i);
    App.getService().saveFavoriteInfo(str1, i, str2, paramItemDetail.getItemJson(), paramItemDetail.getDetailJson());
    SyncApi localSyncApi = new SyncApi();
    localSyncApi.setListener(new FavoriteOperation(str1, i, str2, bool));
    String str3 = bool ? "add" : "del";
    switch (i)
    {
    case 1:
      localSyncApi.syncDealFav(str3, str1, str2);
      break;
    case 2:
      new CollectBiz().changeEventFav(str3, str1, str2);
      break;
    case 3:
      localSyncApi.syncVenueFav(str3, str1, str2);
      break;
    case 4:
      localSyncApi.syncArticleFav(str3, str1, str2);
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
  public final void toggleFavoriteAnimated(Activity paramActivity, ItemDetail paramItemDetail, View paramView)
  {
    // Signed out: the sign-in screen opens for request 369, and onActivityResult finishes the toggle.
    if (!App.isLoggedIn())
    {
      AuthActivity.start(paramActivity);
      return;
    }
    toggleFavorite(paramActivity, paramItemDetail, paramView);
    if (paramView == null)
      return;
    ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F,
        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    localScaleAnimation.setDuration(150L);
    localScaleAnimation.setRepeatCount(1);
    localScaleAnimation.setRepeatMode(Animation.REVERSE);
    paramView.startAnimation(localScaleAnimation);
  }

  /**
   * Removes a favourite; an item that is not one is left alone.
   */
  public final void cancelFavorite(Activity paramActivity, ItemDetail paramItemDetail)
  {
    if (App.containsItem(AppPrefs.getInstance().getUserId(), paramItemDetail.getTargetId(), paramItemDetail.getType()))
      toggleFavorite(paramActivity, paramItemDetail, null);
  }

  /**
   * After the sign-in screen (request 369) returns RESULT_OK, adds the item the user tapped
   * while signed out, unless the new user already has it.
   */
  public final void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, ItemDetail paramItemDetail, View paramView)
  {
    if ((paramInt1 != 369) || (paramInt2 != Activity.RESULT_OK) || (paramItemDetail == null))
      return;
    if (!App.containsItem(AppPrefs.getInstance().getUserId(), paramItemDetail.getTargetId(), paramItemDetail.getType()))
      toggleFavoriteAnimated(paramActivity, paramItemDetail, paramView);
    else if (this.listener != null)
      this.listener.onFavoriteToggled();
  }
}
