/*
 * Bundles one sync payload: a long time plus category, area and city lists and filter strings.
 */
package com.zenvelia.android.model;

import java.util.List;

public class DataSync
{
    public long time;

    public List<AreaResponse> cate_list;

    public List<AreaResponse> cate_list_new;

    public List<AreaResponse> hot_cate_list;

    public List<AreaResponse> area_list;

    public List<AreaResponse> hot_area_list;

    public List<CityInfo> city_list;

    public List<String> filter_list_new;
}
