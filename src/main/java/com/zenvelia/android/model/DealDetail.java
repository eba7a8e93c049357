/*
 * Combines a venue, a deal, related deals and services into one serializable object, and supplies
 * the text used to share it.
 */
package com.zenvelia.android.model;

import com.zenvelia.android.bean.EmptyShareInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class DealDetail extends EmptyShareInfo implements Serializable
{
    private static final long serialVersionUID = -8197853328304361022L;

    public Detail venue;

    public DealDetailResponse deal;

    public ArrayList<HomeDealResponse> deal_list;

    public ArrayList<ServiceBean> service_list;

    @Override
    public String getTitle() {
        // Needs venue set; the share title is the venue name, while the content, Weibo and
        // WeChat-friend text all use the deal title.
        return venue.name;
    }

    @Override
    public String getContent() {
        return deal.title;
    }

    @Override
    public String getShareUrl() {
        // The share link is a fixed prefix with the deal id appended.
        return "http://www.lifeapp.example/home/deal/index/id/" + deal.id;
    }

    @Override
    public String getWeiboContent() {
        return deal.title;
    }

    @Override
    public String getWeixinFriend() {
        return deal.title;
    }

}
