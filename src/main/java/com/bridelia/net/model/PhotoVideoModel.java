/*
 * Describes one media item by link, flag, size, type and text. A reader builds it through the
 * no-argument constructor, or code builds it through one of three constructors.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class PhotoVideoModel implements Serializable {
    /**
     * url, flag, height and width are public and also have getters and setters, so other code can
     * change them directly.
     */
    public String url;
    public int flag;
    private String text;
    public int height;
    public int width;
    private String type;
    private String originalImgUrl;
    /**
     * No constructor sets this; only the setter or a reader fills it.
     */
    private String imgContentText;

    public PhotoVideoModel() {
    }

    /**
     * For text items: url and originalImgUrl stay null, and width and height stay 0.
     */
    public PhotoVideoModel(String type, int flag, String text) {
        this.type = type;
        this.flag = flag;
        this.text = text;
    }

    public PhotoVideoModel(String url, String type, int flag, int width, int height) {
        this.url = url;
        this.type = type;
        this.flag = flag;
        this.width = width;
        this.height = height;
    }

    /**
     * Runs the five-argument constructor first and then adds originalImgUrl, so both links are set
     * on one object.
     */
    public PhotoVideoModel(String url, String originalImgUrl, String type, int flag, int width, int height) {
        this(url, type, flag, width, height);
        this.originalImgUrl = originalImgUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginalImgUrl() {
        return originalImgUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgContentText() {
        return imgContentText;
    }

    public void setImgContentText(String imgContentText) {
        this.imgContentText = imgContentText;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(String type) {
        this.type = type;
    }
}
