// Stand-in for the Hyphenate (Easemob) IM SDK's error codes (com.hyphenate.EMError).
package com.hyphenate;

/**
 * Only a handful of codes are defined here; the SDK's EMError has many more.
 */
public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int GROUP_INVALID_ID = 600;
    public static final int MESSAGE_INVALID = 500;
}
