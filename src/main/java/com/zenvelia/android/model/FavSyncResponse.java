/*
 * Groups the venue, deal and article favorite lists returned with a time string.
 */
package com.zenvelia.android.model;

import java.util.List;

public class FavSyncResponse
{
    public String time;

    public List<FavoriteTypeStore> venue_fav_list;

    public List<FavoriteTypeDeal> deal_fav_list;

    public List<RecommendResponse> article_fav_list;

}
