package com.zenvelia.android.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.Feature;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.library.AnimIds;
import com.zenvelia.library.utils.JsonUtils;
import com.zenvelia.library.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the detail, favourite and web screens.
 */
public final class PageHelper {

    /**
     * Asset that wraps an article body; "%content%" marks where the body goes.
     */
    private static final String ARTICLE_TEMPLATE = "article_template.html";

    private PageHelper() {
    }

    /**
     * Opens a screen with the given extras and the app's opening transition.
     */
    public static void startActivityWithTransition(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.openEnterAnim, AnimIds.openExitAnim);
    }

    /**
     * True for a filter child that only stands in for missing entries; such a row is never taken
     * as the confirmed pick.
     */
    public static boolean matchesStringRes(String name) {
        return App.getInstance().getString(R.string.filter_placeholder).equals(name);
    }

    /**
     * A new list of at most the first two items.
     */
    public static <T> List<T> takeFirstTwo(List<T> list) {
        List<T> result = new ArrayList<T>();
        if (list != null) {
            result.addAll(list.subList(0, Math.min(2, list.size())));
        }
        return result;
    }

    /**
     * Shows an HTML fragment in a web view, scaled to the screen width.
     */
    public static void loadDetail(Activity activity, WebView webView, String html) {
        String page = "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * An HTML table with one row per feature: its name and its count.
     */
    public static String buildFeatureTable(List<Feature> features) {
        StringBuilder table = new StringBuilder("<table width=\"100%\">");
        if (features != null) {
            for (Feature feature : features) {
                table.append("<tr><td>").append(TextUtils.htmlEncode(feature.name == null ? "" : feature.name))
                        .append("</td><td align=\"right\">").append(feature.num).append("</td></tr>");
            }
        }
        return table.append("</table>").toString();
    }

    /**
     * The article page template from the assets; "%content%" alone when it cannot be read.
     */
    public static String loadArticleTemplate(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(ARTICLE_TEMPLATE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "%content%";
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * True when the end time ("yyyy-MM-dd", optionally followed by "HH:mm") has passed. A date
     * alone lasts to the end of that day. Null or unreadable times never expire.
     */
    public static boolean isExpired(String endTime) {
        Date end = parseEndTime(endTime);
        return end != null && end.before(new Date());
    }

    private static Date parseEndTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(endTime);
        } catch (ParseException e) {
            // a date without a time
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(endTime));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Favourites still valid first, expired ones after them; each group keeps its order. The end
     * time is read from each item's item_json.
     */
    public static List<FavoriteInfo> sortFavoritesByExpiry(List<FavoriteInfo> favorites) {
        List<FavoriteInfo> valid = new ArrayList<FavoriteInfo>();
        List<FavoriteInfo> expired = new ArrayList<FavoriteInfo>();
        if (favorites != null) {
            for (FavoriteInfo info : favorites) {
                FavItemDbBean item = TextUtils.isEmpty(info.item_json) ? null
                        : JsonUtils.fromJson(info.item_json, FavItemDbBean.class);
                if (item != null && isExpired(item.end_time)) {
                    expired.add(info);
                } else {
                    valid.add(info);
                }
            }
        }
        valid.addAll(expired);
        return valid;
    }
}
