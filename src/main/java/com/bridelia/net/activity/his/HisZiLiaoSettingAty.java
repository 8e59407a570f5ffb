package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * HisZiLiaoSettingAty
 */
public class HisZiLiaoSettingAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.tv_nosee_mine)
    TextView tvNoseeMine;
    @BindView(R.id.tv_nosee_his)
    TextView tvNoseeHis;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.sb_nosee_mine)
    SwitchButton sbNoseeMine;
    @BindView(R.id.sb_nosee_his)
    SwitchButton sbNoseeHis;
    @BindView(R.id.sb_black_name)
    SwitchButton sbBlackName;
    @BindView(R.id.ll_his_note)
    LinearLayout llHisNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_zi_liao_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_jubao, R.id.tv_delete, R.id.tv_his_note, R.id.tv_his_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
