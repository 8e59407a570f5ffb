package com.bridelia.net.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.adapter.GuidePagerAdapter;
import com.bridelia.net.utils.ActivityUtils;

import me.relex.circleindicator.CircleIndicator;

/**
 * Runs a full-screen, four-page introduction with a circle indicator. On the last page, the
 * indicator and the top skip button are hidden and a bottom next button appears; on every other
 * page, the reverse. Either button opens MainActivity and finishes the guide, so it is not left on
 * the back stack.
 */
public class GuideActivity extends Activity {

    @BindView(R.id.guide_view_pager)
    ViewPager guideViewPager;
    @BindView(R.id.guide_indicator)
    CircleIndicator guideIndicator;
    @BindView(R.id.iv_guide_next)
    ImageView tvGuideNext;
    @BindView(R.id.iv_guide_top_next)
    ImageView ivGuideTopNext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // The page count of 4 makes index 3 the last page, which the scroll listener checks for.
        guideViewPager.setAdapter(new GuidePagerAdapter(4));
        guideIndicator.setViewPager(guideViewPager);
        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled's position is the leftmost visible page, so while dragging from
                // page 2 toward 3 the buttons stay in their non-last state until page 3 settles.
                // Dragging back from page 3 switches them immediately.
                if (i==3){
                    tvGuideNext.setVisibility(View.VISIBLE);
                    guideIndicator.setVisibility(View.GONE);
                    ivGuideTopNext.setVisibility(View.GONE);
                }else {
                    tvGuideNext.setVisibility(View.GONE);
                    guideIndicator.setVisibility(View.VISIBLE);
                    ivGuideTopNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_guide_top_next, R.id.iv_guide_next})
    public void onViewClick(View view) {
        // Both button ids share one case, so skipping from the top and finishing from the bottom
        // lead to the same place.
        switch (view.getId()) {
            case R.id.iv_guide_next:
            case R.id.iv_guide_top_next:
                ActivityUtils.startActivity(this, MainActivity.class);
                finish();
                break;
        }
    }
}
