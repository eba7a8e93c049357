package com.zenvelia.android.auth;

public abstract interface CityStatusListener
{
  public abstract void onStatus(int status);
}
