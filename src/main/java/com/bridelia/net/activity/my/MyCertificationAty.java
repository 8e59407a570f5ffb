package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 我的认证: the certification states of the signed-in user.
 */
public class MyCertificationAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvMenwomenStatus;
    RelativeLayout rlMenwomenConfirm;
    TextView tvIdCertificationStatus;
    RelativeLayout rlPersonConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        ButterKnife.bind(this);
        tvTitleText.setText("我的认证");
        init();
    }

    private void init() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
