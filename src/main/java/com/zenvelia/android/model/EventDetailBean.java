/*
 * Plain holder for one event's detail fields, all kept as strings, including the start and end
 * times, the price range, sold_out and venue_id; EventDetailResponse carries it in its event
 * field.
 */
package com.zenvelia.android.model;

/**
 * 功能：event detail
 */
public class EventDetailBean {
    public String id;
    public String title;
    public String cate;
    public String source;
    public String source_id;
    public String pic;
    public String start_time;
    public String end_time;
    public String price_min;
    public String price_max;
    public String ticket;
    public String url;
    public String wap_buy_url;
    public String venue_id;
    public String summary;
    public String detail;
    public String sold_out;
}
