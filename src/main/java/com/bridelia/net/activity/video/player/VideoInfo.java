/*
 * Holds the metadata of one clip: its path, rotation, pixel size and duration, which
 * VideoPlayer.setDataSources fills in. It also has seven spare integer slots that nothing shown
 * reads. The fields are public and also exposed through plain getters and setters, so both routes
 * reach the same values.
 */
package com.bridelia.net.activity.video.player;

public class VideoInfo {

    /**
     * The path string given to setDataSources for this clip.
     */
    public String path;
    public int rotation;//旋转的角度
    /**
     * Width and height are stored as the retriever reports them. Rotation is kept separately and
     * is not applied to them.
     */
    public int width;
    public int height;
    public int spare1;//备用字段
    public int spare2;//备用字段
    public int spare3;//备用字段
    /**
     * Parsed from METADATA_KEY_DURATION, so the value is in milliseconds. VideoPlayer sums these
     * values to map global positions onto clips.
     */
    public int duration;//播放时长
    public int spare4;//备用字段
    public int spare5;//备用字段
    public int spare6;//备用字段
    public int spare7;//备用字段



    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpare1() {
        return spare1;
    }

    public void setSpare1(int spare1) {
        this.spare1 = spare1;
    }

    public int getSpare2() {
        return spare2;
    }

    public void setSpare2(int spare2) {
        this.spare2 = spare2;
    }

    public int getSpare3() {
        return spare3;
    }

    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSpare4() {
        return spare4;
    }

    public void setSpare4(int spare4) {
        this.spare4 = spare4;
    }

    public int getSpare5() {
        return spare5;
    }

    public void setSpare5(int spare5) {
        this.spare5 = spare5;
    }

    public int getSpare6() {
        return spare6;
    }

    public void setSpare6(int spare6) {
        this.spare6 = spare6;
    }

    public int getSpare7() {
        return spare7;
    }

    public void setSpare7(int spare7) {
        this.spare7 = spare7;
    }
}
