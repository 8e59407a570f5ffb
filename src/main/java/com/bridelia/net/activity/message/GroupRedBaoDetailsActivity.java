package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CircleImageView;

/**
 * GroupRedBaoDetailsActivity, bound by GroupRedBaoDetailsActivity_ViewBinding.
 */
public class GroupRedBaoDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.cv_friends_img)
    CircleImageView cvFriendsImg;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_fiend_content)
    TextView tvFiendContent;
    @BindView(R.id.tv_friend_money)
    TextView tvFriendMoney;
    @BindView(R.id.tv_money_staus)
    TextView tvMoneyStaus;
    @BindView(R.id.tv_red_num)
    TextView tvRedNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_bao_details);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
