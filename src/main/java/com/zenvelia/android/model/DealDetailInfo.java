/*
 * Mutable holder for a title and a content string, and its constructor sets neither.
 */
package com.zenvelia.android.model;

public class DealDetailInfo {
    public String title;
    public String content;
    public DealDetailInfo() {
    }
}
