/*
 * Challenge home screen on the video action-bar base, reserving one request code when the class
 * loads.
 */
package com.bridelia.net.activity.circlefriend;

import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.IdCounter;

/**
 * 挑战赛 - 首页
 */
public class ChallengeHomeAty extends VideoActionBarActivity {
    public static int sCachedValue = IdCounter.nextRequestCode();

}
