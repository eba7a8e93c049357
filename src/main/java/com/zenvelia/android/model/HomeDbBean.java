/*
 * Holder for a uid, longitude and latitude strings, and an item JSON string.
 */
package com.zenvelia.android.model;

/**
 * 功能：DB
 */
public class HomeDbBean {
    public String uid;
    public String lng;
    public String lat;
    public String item_json;
}
