/*
 * Keeps one header URL, set once in the constructor and only read after.
 */
package com.bridelia.net.model;

public class HisXiHuanModel {
    private final String headerUrl;
    public HisXiHuanModel(String url){
        headerUrl = url;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }
}
