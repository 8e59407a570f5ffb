package com.bridelia.net.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens when a share started here returns. The share screens mark where the
 * share came from before it starts; the marks are cleared once WeChat has come back.
 */
public class WXEntryActivity extends Activity {

    /** A share of a picture album (TuWenAlbumAty). */
    public static boolean fromTuWenShare;
    /** A share of a circle video from the share list (ShareToActivity). */
    public static boolean fromCircleVideoShare;
    /** A share of a circle video from the video share screen (ShareVideoActivity). */
    public static boolean fromCircleVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromTuWenShare = false;
        fromCircleVideoShare = false;
        fromCircleVideo = false;
        finish();
    }
}
