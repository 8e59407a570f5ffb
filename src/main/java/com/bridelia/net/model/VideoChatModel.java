/*
 * Carries a socket IP and port, both as strings, inside a public data bean.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class VideoChatModel implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String socketIp;
        public String socketPort;
    }
}
