package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import com.bridelia.net.activity.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 邀请赚钱: the make-money strategy and the apprentice report in two pages.
 */
public class InviteToMakeMoneyAty extends BaseActivity {
    SegmentTabLayout sgTablayout;
    ViewPager vpViewPager;
    TextView tvToshareMakemoney;
    MagicIndicator tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_to_make_money);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        vpViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new MakeMoneyStrategyFragment() : new InviteReportFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
