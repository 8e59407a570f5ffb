package com.bridelia.net.api;

/**
 * The server's addresses under the api package's name; see {@link com.bridelia.net.config.ApiUrls}.
 */
public class ApiUrls extends com.bridelia.net.config.ApiUrls {
}
