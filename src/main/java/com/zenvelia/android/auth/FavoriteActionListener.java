package com.zenvelia.android.auth;

/**
 * Told by FavoriteManager once a favourite has been toggled, so the screen can redraw its state.
 */
public abstract interface FavoriteActionListener
{
  public abstract void onFavoriteToggled();
}
