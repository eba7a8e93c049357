package com.zenvelia.android.model;

/**
 * Base of the per-table column-name constants (e.g. CityInfo.Column).
 */
public class Column {
}
