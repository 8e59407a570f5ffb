package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * GroupRedPackageAty, bound by GroupRedPackageAty_ViewBinding.
 */
public class GroupRedPackageAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.sg_tablayout)
    SegmentTabLayout sgTablayout;
    @BindView(R.id.iv_xianjin_type)
    ImageView ivXianjinType;
    @BindView(R.id.tv_xianjin_type)
    TextView tvXianjinType;
    @BindView(R.id.ll_xianjin_type)
    LinearLayout llXianjinType;
    @BindView(R.id.iv_meibi_type)
    ImageView ivMeibiType;
    @BindView(R.id.tv_meibi_type)
    TextView tvMeibiType;
    @BindView(R.id.ll_meibi_type)
    LinearLayout llMeibiType;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_nums_tip)
    TextView tvNumsTip;
    @BindView(R.id.tv_end_tip)
    TextView tvEndTip;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_write_text)
    EditText etWriteText;
    @BindView(R.id.tv_yuan_type)
    TextView tvYuanType;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_mid_tip)
    TextView tvMidTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_package);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_xianjin_type, R.id.ll_meibi_type, R.id.tv_btn})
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
