/*
 * Represents an article entry that can be shared, stored as an ItemDetail and laid out in a dated
 * list. parseJson turns a JSON object with a list array into rows that mix content entries with
 * date headers and dividers, marked by holderType. getType reports a fixed 4, while the type field
 * keeps the article's kind and goes into the item JSON built by getItemJson.
 */
package com.zenvelia.android.model;

import android.text.TextUtils;

import com.zenvelia.android.bean.EmptyShareInfo;
import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.library.utils.DateUtil;
import com.zenvelia.library.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendResponse extends EmptyShareInfo implements ItemDetail
{

    public String id;

    public String article_id;

    public String uid;

    public String title;

    public String subtitle;

    public String url;

    public int favnum;

    public String posttime;

    public String pic;

    public String content;

    public int type;

    public String author;

    public String theme;

    public String detail_json;

    public double lat;

    public double lng;

    /**
     * 0 for a content row, 1 for a date header whose posttime holds the label, 2 for a divider
     * between groups.
     */
    public int holderType;

    public List<RecommendVenue> venue_list;


    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_DISHES = 3;

    /**
     * Parses posttime as yyyy-MM-dd and formats it with DateUtil; any failure, including a null
     * posttime, yields null.
     */
    public String getPostTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = null;
        try
        {
            time = DateUtil.formatDate((sdf.parse(posttime).getTime()));
        } catch (Exception e)
        {
        }
        return time;
    }

    /**
     * Rows are grouped by the DateUtil label, not the raw date, so two days that format alike
     * share one header. For three items labelled A, A, B the result is header A, item, item,
     * divider, header B, item. Any exception stops parsing and returns the rows built so far; a
     * null or empty string returns an empty list.
     */
    public static List<RecommendResponse> parseJson(String json) {
        List<RecommendResponse> temp = new ArrayList<RecommendResponse>();
        if (!TextUtils.isEmpty(json))
        {
            try
            {
                JSONObject result = new JSONObject(json);
                JSONArray list = result.getJSONArray("list");
                int length = list.length();
                // Label of the previous content row, compared with each new label to decide when a
                // group starts.
                String time1 ="";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for (int i = 0; i < length; i++)
                {
                    JSONObject item = list.getJSONObject(i);
                    String time = item.getString("posttime");
                    
                    long curTime=sdf.parse(time).getTime();
                    String curTime1=DateUtil.formatDate(curTime);

                    RecommendResponse response = new RecommendResponse();
                    if (!curTime1.equals(time1)){//判断当前项目时间与前一项目时间关系
                      if(i!=0)
                        {
                            RecommendResponse p = new RecommendResponse();
                            p.holderType = 2;//分隔线
                            temp.add(p);
                        }

                        //如果当前条目显示的时间与上一条目的时间一致则不显示，否则显示
                        RecommendResponse p = new RecommendResponse();
                        p.holderType = 1;
                        p.posttime = curTime1;
                        temp.add(p);

                    }
                    // Only these fields are filled; subtitle, url, content and coordinates stay
                    // unset, and posttime holds the formatted label.
                    response.id = item.getString("id");
                    response.title = item.getString("title");
                    response.favnum = item.getInt("favnum");
                    response.pic = item.getString("pic");
                    response.author = item.getString("author");
                    int type = item.getInt("type");
                    response.type = type;
                    response.theme = item.getString("theme");
                    response.posttime = curTime1;
                    temp.add(response);
                    time1 = curTime1;
                    
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return temp;
    }

    @Override
    public String getTargetId() {
        return id;
    }

    @Override
    public int getType() {
        // A fixed item type, independent of the type field.
        return 4;
    }

    @Override
    public String getItemJson() {
        FavItemDbBean item = new FavItemDbBean();
        item.posttime = posttime;
        item.id = id;
        item.title = title;
        item.url = pic;
        item.theme = theme;
        item.type = type;
        return JsonUtils.toJson(item);
    }

    @Override
    public String getDetailJson() {
        return detail_json;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return subtitle;
    }

    @Override
    public String getShareUrl() {
        return url;
    }

    @Override
    public String getSharePic() {
        return null;
    }

    @Override
    public String getWeiboContent() {
        return title;
    }

    @Override
    public String getWeixinFriend() {
        return subtitle;
    }

}
