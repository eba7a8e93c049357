/*
 * Holds a favorite event's picture, title, address, id, and start and end times.
 */
package com.zenvelia.android.model;

public class FavoriteTypeEvent
{
    public String pic;

    public String title;

    public String address;

    public String event_id;

    public String start_time;

    public String end_time;
}
