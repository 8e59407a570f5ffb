package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * NewMessageNotifyAty
 */
public class NewMessageNotifyAty extends BaseActivity {

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.sb_xi_tong)
    SwitchButton sbXiTong;
    @BindView(R.id.sb_zhuan_qian)
    SwitchButton sbZhuanQian;
    @BindView(R.id.sb_xiao_xi)
    SwitchButton sbXiaoXi;
    @BindView(R.id.sb_hu_dong)
    SwitchButton sbHuDong;
    @BindView(R.id.sb_order)
    SwitchButton sbOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_notify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.sb_xi_tong, R.id.sb_zhuan_qian, R.id.sb_xiao_xi, R.id.sb_hu_dong, R.id.sb_order})
    public void onViewClicked(SwitchButton view) {
    }

}
