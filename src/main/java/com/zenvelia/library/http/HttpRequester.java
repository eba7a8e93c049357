package com.zenvelia.library.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvelia.library.R;
import com.zenvelia.library.utils.ConfigManager;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Sends GET and form POST requests on a background thread and delivers the result to the
 * listener on the main thread.
 */
public abstract class HttpRequester {

    private static final String CHARSET = "UTF-8";
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^{}]*\\}");
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;

    /** errorCode of a request that got no HTTP answer */
    private static final int ERROR_NETWORK = 600;
    /** errorCode of an answer that could not be read into the result class */
    private static final int ERROR_PARSE = 601;

    private final OnDataLoadListener listener;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private int requestCode;

    public HttpRequester(OnDataLoadListener listener) {
        this.listener = listener;
    }

    public final void addHeader(String name, String value) {
        synchronized (headers) {
            headers.put(name, value);
        }
    }

    /**
     * Sets the request code handed back as the last argument of the listener's callbacks for
     * the requests made from now on. It is not a timeout.
     */
    public final void setTimeout(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * GET: each {name} placeholder of the template is replaced, in order, by the next parameter,
     * URL-encoded (null gives an empty value).
     */
    public final HttpTask get(String urlTemplate, Class<?> cls, Object... params) {
        Matcher matcher = PLACEHOLDER.matcher(urlTemplate);
        StringBuffer url = new StringBuffer();
        int index = 0;
        while (matcher.find()) {
            Object param = params != null && index < params.length ? params[index] : null;
            matcher.appendReplacement(url, Matcher.quoteReplacement(encode(param)));
            index++;
        }
        matcher.appendTail(url);
        return start(url.toString(), null, cls);
    }

    /**
     * POST of the form, application/x-www-form-urlencoded in UTF-8.
     */
    public final HttpTask post(String url, Class<?> cls, List<NameValuePair> form) {
        StringBuilder body = new StringBuilder();
        if (form != null) {
            for (NameValuePair pair : form) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
            }
        }
        return start(url, body.toString(), cls);
    }

    /**
     * Called on the background thread with the raw body in {@code task.content}; sets
     * {@code success} and, when it is set, leaves in {@code content} what is read into the
     * result class.
     */
    public HttpTask parseResponse(HttpTask task) {
        task.success = true;
        return task;
    }

    private HttpTask start(String url, String body, Class<?> cls) {
        HttpTask task = new HttpTask();
        task.resultClass = cls;
        Thread thread = new Thread(new Call(url, body, task, requestCode), "HttpRequester");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    private static String encode(Object value) {
        try {
            return value == null ? "" : URLEncoder.encode(String.valueOf(value), CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        try {
            String encoding = connection.getContentEncoding();
            if ("gzip".equalsIgnoreCase(encoding)) {
                in = new GZIPInputStream(in);
            } else if ("deflate".equalsIgnoreCase(encoding)) {
                in = new InflaterInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(CHARSET);
        } finally {
            in.close();
        }
    }

    /** Runs one request on the background thread. */
    private final class Call implements Runnable {
        private final String url;
        private final String body;
        private final HttpTask task;
        private final int code;

        Call(String url, String body, HttpTask task, int code) {
            this.url = url;
            this.body = body;
            this.task = task;
            this.code = code;
        }

        @Override
        public void run() {
            HttpTask result = task;
            Object data = null;
            int status = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setReadTimeout(READ_TIMEOUT);
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;charset=" + CHARSET);
                }
                synchronized (headers) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (body != null) {
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body.getBytes(CHARSET));
                    } finally {
                        out.close();
                    }
                }
                status = connection.getResponseCode();
                if (status >= 200 && status < 300) {
                    task.content = read(connection);
                    result = parseResponse(task);
                    if (result.success) {
                        data = result.resultClass == null ? result.content
                                : gson.fromJson(result.content, result.resultClass);
                    }
                } else {
                    task.success = false;
                    task.errorCode = status;
                    task.errorMessage = "HTTP " + status + " " + connection.getResponseMessage();
                }
            } catch (IOException e) {
                result = task;
                task.success = false;
                task.errorCode = ERROR_NETWORK;
                task.errorMessage = ConfigManager.getInstance().getContext().getString(R.string.error_network);
            } catch (RuntimeException e) {
                result.success = false;
                result.errorCode = ERROR_PARSE;
                result.errorMessage = e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            handler.post(new Delivery(task, result, data, status, code));
        }
    }

    /** Hands the outcome to the listener on the main thread, unless the task was cancelled. */
    private final class Delivery implements Runnable {
        private final HttpTask task;
        private final HttpTask result;
        private final Object data;
        private final int status;
        private final int code;

        Delivery(HttpTask task, HttpTask result, Object data, int status, int code) {
            this.task = task;
            this.result = result;
            this.data = data;
            this.status = status;
            this.code = code;
        }

        @Override
        public void run() {
            if (task.cancelled || listener == null) {
                return;
            }
            if (result.success) {
                listener.onSuccess(data, status, code);
            } else {
                listener.onFailure(result.errorMessage, result.errorCode, code);
            }
        }
    }
}
