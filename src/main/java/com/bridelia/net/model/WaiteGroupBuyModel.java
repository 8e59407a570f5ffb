package com.bridelia.net.model;

import java.io.Serializable;

public class WaiteGroupBuyModel extends Response {
    public String data;

    public static class Data implements Serializable {
        public String orderId;
    }
}
