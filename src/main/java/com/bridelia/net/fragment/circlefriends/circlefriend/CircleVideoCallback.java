/*
 * Set on a CircleVideoPlayer through setGsyVideoCallBack. CircleFriendAdapter opens the video
 * screen from onClickVideo and updates icons from onStateChanged.
 */
package com.bridelia.net.fragment.circlefriends.circlefriend;

public interface CircleVideoCallback {
    void onClickVideo();

    void onTouchScreen(float progress, float duration);

    void onStateChanged(int state);

    void onPlayEnd();

    void onProgressChanged(int secPro, int secProgress, boolean sec, int allProgress);
}
