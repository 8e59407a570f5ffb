package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 教育经历: the form for one education entry of the personal info.
 */
public class EditEducationInfoAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    EditText tvXuexiao;
    ImageView perfectionSex;
    RelativeLayout rlXuexiao;
    EditText tvZhuanye;
    RelativeLayout rlZhuanye;
    TextView tvXueli;
    RelativeLayout rlXueli;
    TextView tvStarttime;
    RelativeLayout rlStarttime;
    TextView tvEndtime;
    RelativeLayout rlEndtime;
    TextView tvSave;
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_education_info);
        ButterKnife.bind(this);
        tvTitleText.setText("教育经历");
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
