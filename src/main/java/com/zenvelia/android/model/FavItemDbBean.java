/*
 * A flat record that the getItemJson methods fill and serialize; each fills only the fields it has
 * and leaves the rest null or zero.
 */
package com.zenvelia.android.model;

public class FavItemDbBean
{
    public String id;

    public String url;

    public String title;

    public String start_time;

    public String end_time;

    public String price_max;

    public String price_min;

    public String theme;

    public String shop_id;

    public float score;

    public String averageConsumption;

    public String posttime;

    public int type;
}
