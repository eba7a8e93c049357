/*
 * One page of HomeResponse items, with an integer page_num.
 */
package com.zenvelia.android.model;

import java.util.List;

public class HomeCount {
    public List<HomeResponse> list;
    public int page_num;
}
