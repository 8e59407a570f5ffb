package com.bridelia.net.config;

/**
 * Where the app's server is. The address comes from the system property
 * {@code bridelia.api.url} (the start command and the tests point it at the backend stand-in on
 * this machine); without it, the loopback address on port 18080.
 */
public class ApiConfig {

    public static final String BASE_URL_PROPERTY = "bridelia.api.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    /** The API's base address, ending in "/". */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The web pages (profit/..., pop-up/...) are served from the same address. */
    public static String getWebBaseUrl() {
        return getBaseUrl();
    }
}
