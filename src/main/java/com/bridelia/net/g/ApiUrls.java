package com.bridelia.net.g;

/**
 * The server's addresses under the g package's name; see {@link com.bridelia.net.config.ApiUrls}.
 */
public class ApiUrls extends com.bridelia.net.config.ApiUrls {
}
