package com.bridelia.net.api;

/**
 * The server address under the api package's name; see {@link com.bridelia.net.config.ApiConfig}.
 */
public class ApiConfig extends com.bridelia.net.config.ApiConfig {
}
