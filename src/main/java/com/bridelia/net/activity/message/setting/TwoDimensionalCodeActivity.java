package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CircleImageView;

/**
 * TwoDimensionalCodeActivity, bound by TwoDimensionalCodeActivity_ViewBinding.
 */
public class TwoDimensionalCodeActivity extends BaseActivity {

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.lay_qr)
    RelativeLayout lay_qr;
    @BindView(R.id.civ_group_photo)
    CircleImageView civGroupPhoto;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_erwei_code)
    ImageView ivErweiCode;
    @BindView(R.id.tv_qr_text)
    TextView tvQrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_dimensional_code);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_toShare, R.id.tv_toSave_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
