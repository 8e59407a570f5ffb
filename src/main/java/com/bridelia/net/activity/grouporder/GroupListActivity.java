/*
 * Hosts a GroupListFragment in R.id.content_container, under a centred title with a back button.
 */
package com.bridelia.net.activity.grouporder;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.fragment.GroupListFragment;

public class GroupListActivity extends VideoActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);

        // 绑定视图注解框架
        ButterKnife.bind(this);

        // 设置返回按钮
        showBackButton();
        // 设置标题
        setCenterHtmlTitle("群组列表");

        // A new fragment is created on every onCreate, including after recreation.
        GroupListFragment mGroupListFragment = new GroupListFragment();
        // replace removes any fragment already in the container, including one restored by the
        // system. commitAllowingStateLoss commits even after state has been saved, at the cost
        // that this change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, mGroupListFragment).commitAllowingStateLoss();
    }
}
