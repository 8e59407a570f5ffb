package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CircleImageView;

/**
 * The user's own page header (avatar, nickname) over a list.
 */
public class MyActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    RelativeLayout rlTitle;
    CircleImageView clvHeader;
    TextView tvMyNickname;
    TextView tvEditInfo;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rlRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        UserModel user = UserModel.getUserModel();
        tvMyNickname.setText(user.getRealname());
    }
}
