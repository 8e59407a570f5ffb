package com.aliyun.qupai.editor.pplayer;

/**
 * Time source for paster playback: relative time, global time, and reset.
 */
public interface Clock {
    /**
     * 在粘贴点对应的时间轴内的相对时间
     */
    public long time();

    /**
     * 全局时间
     */
    public long absoluteTime();

    /**
     * 重置时间
     */
    public void reset();
}
