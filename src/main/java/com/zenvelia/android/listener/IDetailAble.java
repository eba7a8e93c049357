/*
 * Serializable contract that returns one venue id and a list of detail ids.
 */
package com.zenvelia.android.listener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：detail info
 */
public interface IDetailAble extends Serializable {
    String getVenueId();

    ArrayList<String> getDetailIds();
}
