/*
 * Holds the three entries of a payment result map, copied once at construction.
 */
package com.bridelia.net.utils.alipay;

import java.util.Map;

/** The pay SDK's result map (resultStatus, result, memo) read into fields. */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        // A null map, like any missing key, leaves the matching fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
