/*
 * Response subclass whose data is a list of entries that each hold only an orderId.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class WaiteGroupBuyModel extends Response {
    public List<Data> data;

    public static class Data implements Serializable {
        public String orderId;
    }
}
