package com.zenvelia.library.http;

/**
 * Receives the outcome of a request on the main thread. The last argument is the request code
 * set through {@link HttpRequester#setTimeout(int)} when the request was made.
 */
public interface OnDataLoadListener {

    void onSuccess(Object result, int status, int requestCode);

    void onFailure(String message, int errorCode, int requestCode);
}
