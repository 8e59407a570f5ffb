package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CustomVideoView;

/**
 * VedioShowActivity, bound by VedioShowActivity_ViewBinding.
 */
public class VedioShowActivity extends BaseActivity {

    @BindView(R.id.cumstom_videoView)
    CustomVideoView cumstom_videoView;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_show);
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
