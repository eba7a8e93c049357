package com.zenvelia.android.auth;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sina.weibo.sdk.a.SsoHandler;
import com.tencent.tauth.Tencent;
import com.zenvelia.android.R;
import com.zenvelia.android.api.AccountApi;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.UserInfo;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.library.activitys.ActivityHelper;
import com.zenvelia.library.http.OnDataLoadListener;

/**
 * Sign-in bookkeeping and third-party login. login(2) is Weibo, login(3) WeChat and login(4) QQ:
 * each shows the platform's login, then sends the platform's user to the server, and the outcome
 * goes to the callback.
 */
public final class AuthManager implements OnDataLoadListener
{
  static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
  static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
  static final String WEIBO_SCOPE = "all";
  static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
  static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

  final Activity activity;
  AuthCallback callback;
  final AccountApi accountApi = new AccountApi();
  private SsoHandler weiboApi;
  boolean weiboLogin = false;
  Tencent tencent;

  public AuthManager(Activity activity)
  {
    this.activity = activity;
    this.accountApi.setListener(this);
  }

  public final void setCallback(AuthCallback callback)
  {
    this.callback = callback;
  }

  public final void login(int platform)
  {
    switch (platform)
    {
    case 2:
      weiboApi = new SsoHandler(activity, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE);
      weiboLogin = true;
      weiboApi.authorize(new WeiboAuthListener(this));
      break;
    case 3:
      com.tencent.mm.sdk.f.a_2 wxApi = com.tencent.mm.sdk.f.c.a(activity, WECHAT_APP_ID, false);
      wxApi.register(WECHAT_APP_ID);
      if (!wxApi.isInstalled())
      {
        Toast.makeText(activity, R.string.auth_wx_not_installed, Toast.LENGTH_SHORT).show();
        return;
      }
      // The answer comes back through wxapi.WXEntryActivity and loginWithWeixinCode.
      wxApi.sendAuth("snsapi_userinfo", "login");
      break;
    case 4:
      tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
      tencent.login(activity, "all", new QQLoginListener(this));
      break;
    }
  }

  /** The Weibo sign-in handler that takes the client's answer in onActivityResult. */
  public final SsoHandler getWeiboApi()
  {
    return weiboApi;
  }

  /** True while a Weibo login runs. */
  public final boolean isWeiboLogin()
  {
    return weiboLogin;
  }

  /**
   * Exchanges the code from the WeChat client for the WeChat token and user, then signs in with
   * them.
   */
  public final void loginWithWeixinCode(String code)
  {
    new WeixinTokenTask(this).start(WECHAT_APP_ID, WECHAT_APP_SECRET, code);
  }

  final double longitude()
  {
    return AppPrefs.getInstance().getLongitude();
  }

  final double latitude()
  {
    return AppPrefs.getInstance().getLatitude();
  }

  final void reportFailure()
  {
    if (callback != null)
      callback.onLoginFailure();
  }

  final void reportCancel()
  {
    if (callback != null)
      callback.onLoginCancel();
  }

  @Override
  public final void onSuccess(Object result, int status, int requestCode)
  {
    if (callback == null)
      return;
    if (result instanceof UserResponse && ((UserResponse) result).user != null)
      callback.onLoginSuccess((UserResponse) result);
    else
      callback.onLoginFailure();
  }

  @Override
  public final void onFailure(String message, int errorCode, int requestCode)
  {
    reportFailure();
  }

  /**
   * Stores the signed-in user in AppPrefs; BaseApi sends the token (tk) with every request. Event 2
   * tells the open screens that the user changed.
   */
  public static void saveLogin(Context context, UserResponse response)
  {
    UserInfo user = response.user;
    AppPrefs prefs = AppPrefs.getInstance();
    prefs.setUserId(user.id);
    prefs.setCurrentTokenCode(user.tk);
    prefs.setLoginName(user.name);
    prefs.setUserAvatar(user.avatarUrl);
    prefs.setUserGender(user.gender);
    prefs.setLogin(true);
    ActivityHelper.broadcast(context, 2);
  }
}
