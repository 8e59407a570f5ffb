package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * AddFriendsActivity, bound by AddFriendsActivity_ViewBinding.
 */
public class AddFriendsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager_add_friend)
    CustomViewPager viewPagerAddFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends_screen);
        ButterKnife.bind(this);
    }

}
