/*
 * Serializable item contract: a type, a target id, and item and detail JSON.
 */
package com.zenvelia.android.bean;

import java.io.Serializable;

public interface ItemDetail extends Serializable {
    int getType();

    String getTargetId();

    String getItemJson();

    String getDetailJson();
}
