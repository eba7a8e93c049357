/*
 * Holds a favorite deal's picture, price, title, value and deal id.
 */
package com.zenvelia.android.model;

public class FavoriteTypeDeal
{
    public String pic;

    public String price;

    public String title;

    public String value;

    public String deal_id;
}
