/*
 * Serializable contract that exposes a target id, an integer type, and item and detail JSON
 * strings.
 */
package com.zenvelia.android.listener;

import java.io.Serializable;

/**
 * 功能：collect info
 */
public interface ICollectAble extends Serializable {
    String getTargetId();

    int getType();

    String getItemJson();

    String getDetailJson();
}
