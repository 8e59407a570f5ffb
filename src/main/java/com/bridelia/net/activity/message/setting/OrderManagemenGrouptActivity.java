package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.PagerSlidingTabStrip;

/**
 * OrderManagemenGrouptActivity, bound by OrderManagemenGrouptActivity_ViewBinding.
 */
public class OrderManagemenGrouptActivity extends BaseActivity {

    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_managemen_groupt);
        ButterKnife.bind(this);
    }

}
