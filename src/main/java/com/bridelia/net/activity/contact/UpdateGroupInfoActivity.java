package com.bridelia.net.activity.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * UpdateGroupInfoActivity
 */
public class UpdateGroupInfoActivity extends BaseActivity {

    @BindView(R.id.tv_relevance_shop)
    TextView tvRelevanceShop;
    @BindView(R.id.rl_relevance_shop)
    RelativeLayout rlRelevanceShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.rl_relevance_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
