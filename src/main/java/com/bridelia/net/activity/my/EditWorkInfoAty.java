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
 * 工作经历: the form for one work entry of the personal info.
 */
public class EditWorkInfoAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    RelativeLayout rlTitle;
    EditText tvXuexiao;
    RelativeLayout rlGongsi;
    EditText tvZhuanwei;
    RelativeLayout rlZhuanwei;
    TextView tvStarttime;
    RelativeLayout rlStarttime;
    TextView tvEndtime;
    RelativeLayout rlEndtime;
    TextView tvDelete;
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work_info);
        ButterKnife.bind(this);
        tvTitleText.setText("工作经历");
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
