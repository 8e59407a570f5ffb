/*
 * Cover image record. Its width and height are text and need parsing before use.
 */
package com.bridelia.net.model;

public class CoverImgUrlModel {

    public String type;
    public String width;
    public String flag;
    public String height;
    public String url;
}
