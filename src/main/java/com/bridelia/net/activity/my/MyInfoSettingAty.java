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
 * 资料设置: who may see the user's data.
 */
public class MyInfoSettingAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    RelativeLayout rlTitle;
    TextView tvComplaint;
    TextView tvCanseeText;
    ImageView ivCanseeImg;
    RelativeLayout rlCansee;
    TextView tvNoseeText;
    ImageView ivNoseeImg;
    RelativeLayout rlNosee;
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_setting);
        ButterKnife.bind(this);
        tvTitleText.setText("资料设置");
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
