package com.zenvelia.library.http;

/**
 * One request: the raw body, the class it is read into, and its outcome. Setting
 * {@code cancelled} keeps the result from being delivered.
 */
public class HttpTask {

    public String content;
    public Class<?> resultClass;
    public boolean success;
    public int errorCode;
    public String errorMessage;
    public volatile boolean cancelled;
}
