package com.zenvelia.android.auth;

import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.utils.BaseAsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Exchanges a WeChat auth code (args: app id, secret, code) for the token, open id and union id,
 * then reads the user's sex, through WeChat's web API. Success signs in with the server; any
 * error reports a failure.
 */
final class WeixinTokenTask extends BaseAsyncTask {
    static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    static final String USER_URL = "https://api.weixin.qq.com/sns/userinfo";
    final AuthManager manager;

    WeixinTokenTask(AuthManager manager) {
        this.manager = manager;
    }

    @Override
    protected final Object runTask(Object[] args) {
        try {
            JSONObject token = get(TOKEN_URL + "?appid=" + encode(args[0]) + "&secret=" + encode(args[1])
                    + "&code=" + encode(args[2]) + "&grant_type=authorization_code");
            if (!token.has("access_token")) {
                return null;
            }
            JSONObject user = get(USER_URL + "?access_token=" + encode(token.getString("access_token"))
                    + "&openid=" + encode(token.getString("openid")));
            token.put("sex", user.optInt("sex", 0));
            return token;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onTaskFinished(Object result) {
        if (result == null) {
            manager.reportFailure();
            return;
        }
        JSONObject token = (JSONObject) result;
        String accessToken = token.optString("access_token");
        AppPrefs.getInstance().setOtherToken(accessToken);
        manager.accountApi.weixinLogin(token.optString("unionid"), token.optString("openid"), accessToken,
                manager.longitude(), manager.latitude(), String.valueOf(token.optInt("sex")));
    }

    private static String encode(Object value) throws Exception {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    private static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
