/*
 * Holds one search tag's name as text.
 */
package com.zenvelia.android.model;

public class SearchTag
{
    public String tagName;
}
