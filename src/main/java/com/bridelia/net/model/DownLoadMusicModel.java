/*
 * Serializable record of one song: the local download path, remote URL, author, size, duration,
 * source and cover, plus a type flag.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class DownLoadMusicModel implements Serializable {
    public String  songPath; //本地下载音乐路径
    public String id;
    public String musicId;
    public String musicAuthor;
    public String musicUrl;
    public String musicSize;
    public String musicTime;
    public String fileName;
    public String musicSource;
    public String musicName;
    public int musicSourceType;
    public String musicCover;
    /**
     * Starts at 0 unless a caller sets another value.
     */
    public int type=0;
}
