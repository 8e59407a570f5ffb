/*
 * Keeps one image URL, fixed at construction and only read after.
 */
package com.bridelia.net.model;

public class HisYingJiModel {
    private final String imgUrl;
    public HisYingJiModel(String url){
        imgUrl = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
