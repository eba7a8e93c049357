package com.zenvelia.android.auth;

import android.content.Context;

import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.UserInfo;
import com.zenvelia.android.model.UserResponse;

/**
 * Sign-in bookkeeping.
 */
public final class AuthManager
{
  /**
   * Stores the signed-in user in AppPrefs; BaseApi sends the token (tk) with every request.
   */
  public static void saveLogin(Context paramContext, UserResponse paramUserResponse)
  {
    UserInfo localUserInfo = paramUserResponse.user;
    AppPrefs localAppPrefs = AppPrefs.getInstance();
    localAppPrefs.setUserId(localUserInfo.id);
    localAppPrefs.setCurrentTokenCode(localUserInfo.tk);
    localAppPrefs.setLoginName(localUserInfo.name);
    localAppPrefs.setUserAvatar(localUserInfo.avatarUrl);
    localAppPrefs.setUserGender(localUserInfo.gender);
    localAppPrefs.setLogin(true);
  }
}
