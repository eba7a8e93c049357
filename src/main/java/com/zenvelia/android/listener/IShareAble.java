/*
 * Serializable contract that supplies title, content and share URL strings.
 */
package com.zenvelia.android.listener;

import java.io.Serializable;

public interface IShareAble extends Serializable {
    String getTitle();

    String getContent();

    String getShareUrl();
}
