package com.bridelia.net.api;

/**
 * The server's API under the name the WeChat-group screens use; the calls are those of
 * {@link ApiService} ({@link ApiClient#create(Class)} hands them on).
 */
public interface APIService extends ApiService {
}
