/*
 * A serializable name and count pair, as listed in Detail.feature.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

public class Feature implements Serializable
{
    private static final long serialVersionUID = 2120828397825164461L;

    public String name;

    public int num;
}
