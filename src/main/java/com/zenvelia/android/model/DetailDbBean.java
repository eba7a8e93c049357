/*
 * Holds a stored item's JSON text together with its type and id.
 */
package com.zenvelia.android.model;

public class DetailDbBean
{
    public String item_json;

    public int type;

    public String id;
}
