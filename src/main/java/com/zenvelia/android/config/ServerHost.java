package com.zenvelia.android.config;

/**
 * Host of the server the app talks to. The JVM system property "zenvelia.server"
 * (e.g. "http://127.0.0.1:8080"), where set, takes the place of the host the code names.
 */
public final class ServerHost {

    public static final String PROPERTY = "zenvelia.server";

    /**
     * @param host scheme and host the code names, e.g. "http://api3.service.example"
     */
    public static String of(String host) {
        String server = System.getProperty(PROPERTY);
        return server == null || server.length() == 0 ? host : server;
    }
}
