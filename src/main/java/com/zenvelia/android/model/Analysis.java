/*
 * One analytics record: user id, page, event, coordinates as strings and a long time.
 */
package com.zenvelia.android.model;

public class Analysis
{
    public String uid;

    public String page;

    public String event;

    public String lat;

    public String lng;

    public long time;
}
