/*
 * Filter name lists for the nearby, event and around pages, with integer codes 1 to 3 for those
 * pages.
 */
package com.zenvelia.android.model;

import java.util.List;

/**
 * 功能：filter 属于当前页面的判断
 */
public class FilterResponse {

    public List<String> nearby;
    public List<String> event;
    public List<String> around;

    public static final int FILTER_TYPE_NEARBY = 1;
    public static final int FILTER_TYPE_EVENT = 2;
    public static final int FILTER_TYPE_AROUND = 3;
}
