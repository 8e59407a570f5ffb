/*
 * Mutable holder for one cover element's text, url, width and height, flag and kind.
 */
package com.bridelia.net.model;

public class MusicCoverModel {
    public String text;
    public int width;
    public int height;
    public int flag;
    public String url;
    public int type;//封面元素种类
}
