/*
 * Screen titled 推荐关注 that shows a back button and fills the layout's content_container with a
 * newly created RecommendFocusFragment each time the activity is created.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.my.frgments.RecommendFocusFragment;

/**
 * 推荐关注
 */
public class RecommendFollowAty extends VideoActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_foucs_on);
        //标题
        setCenterHtmlTitle("推荐关注");
        showBackButton();

        // replace removes any fragment already in the container, and commitAllowingStateLoss lets
        // the commit go through even after the activity state has been saved.
        RecommendFocusFragment newFragment = new RecommendFocusFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, newFragment)
                .commitAllowingStateLoss();
    }
}
