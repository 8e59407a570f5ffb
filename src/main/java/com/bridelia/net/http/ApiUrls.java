package com.bridelia.net.http;

/**
 * The server's addresses under the http package's name; see {@link com.bridelia.net.config.ApiUrls}.
 */
public class ApiUrls extends com.bridelia.net.config.ApiUrls {
}
