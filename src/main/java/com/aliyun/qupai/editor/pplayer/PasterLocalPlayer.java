/*
 * Wraps a NativePasterPlayer, passing the handle from initialize() to every native call so each
 * wrapper drives its own native player instance.
 */
package com.aliyun.qupai.editor.pplayer;

import android.view.Surface;

import com.duanqu.qupai.player.NativePasterPlayer;

public class PasterLocalPlayer {

    private final NativePasterPlayer player;
    private final long               handleId;
    /**
     * Package-private; the native handle is obtained once here and kept for the object's lifetime.
     */
    PasterLocalPlayer(){
        player = new NativePasterPlayer();
        handleId = player.initialize();
    }

    public void setWindow(Surface surface){
        player.setWindow(handleId,surface);
    }

    public void setSource(String url){
        player.setSource(handleId,url);
    }

    /**
     * Registers an index for the given pts on the native player; draw later takes an index.
     */
    public void addTimeIndex(long pts,int index){
        player.addTimeIndex(handleId,pts,index);
    }

    public void draw(long index){
        player.draw(handleId,index);
    }

    public void release(){
        player.release(handleId);
    }
}
