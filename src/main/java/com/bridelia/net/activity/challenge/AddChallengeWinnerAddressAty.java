/*
 * Shows the screen for claiming a prize by mail: it only inflates its layout and sets the centered
 * title, with no data loading and no input handling.
 */
package com.bridelia.net.activity.challenge;

import android.os.Bundle;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;

/**
 * 功能说明：领取中奖的邮寄地址
 */
public class AddChallengeWinnerAddressAty extends VideoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_challenge_address);
        setCenterHtmlTitle("领取奖金");
    }

}
