/*
 * Contract that supplies a page title and URL as strings, without Serializable.
 */
package com.zenvelia.android.listener;

public interface IWebPageAble {
    public String getTitle();

    public String getUrl();
}
