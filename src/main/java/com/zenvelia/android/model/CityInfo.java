/*
 * Describes a city with a hot marker and sort letters, and names the database table and columns
 * that store it.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

public class CityInfo implements Serializable
{
    private static final long serialVersionUID = 4056611279306287978L;
    public int auto_id;
    public String name;
    public int id;
    public int hot;
    public String sortLetters;
    /**
     * Value of hot that marks a city as hot.
     */
    public static final int STATE_HOT = 1;

    @Override
    public String toString()
    {
        return "CityInfo [auto_id=" + auto_id + ", name=" + name + ", id=" + id + ", isHot=" + hot + ", sortLetters="
                + sortLetters + "]";
    }

    /**
     * Extends the package's Column type with the CITY_INFO table name and two column names.
     */
    public static class Column extends com.zenvelia.android.model.Column
    {
        public static final String TABLE_NAME = "CITY_INFO";

        public static final String NAME = "NAME";

        public static final String HOT = "isHot";
    }
}
