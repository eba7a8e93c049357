/*
 * Holds a favorite venue's picture, name, float score, price and venue id.
 */
package com.zenvelia.android.model;

public class FavoriteTypeStore
{
    public String pic;

    public String name;

    public float score;

    public String price;

    public String venue_id;
}
