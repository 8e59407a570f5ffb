package com.bridelia.net.activity.meiyu;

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
import com.bridelia.net.view.MyCheckBox;

/**
 * FilterNearActivity
 */
public class FilterNearActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.ll_girls)
    LinearLayout llGirls;
    @BindView(R.id.mb_girls)
    MyCheckBox mbGirls;
    @BindView(R.id.ll_boys)
    LinearLayout llBoys;
    @BindView(R.id.mb_boys)
    MyCheckBox mbBoys;
    @BindView(R.id.ll_nan_shen)
    LinearLayout llNanShen;
    @BindView(R.id.mb_nan_shen)
    MyCheckBox mbNanShen;
    @BindView(R.id.ll_nv_shen)
    LinearLayout llNvShen;
    @BindView(R.id.mb_nv_shen)
    MyCheckBox mbNvShen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_near);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.ll_girls, R.id.ll_boys, R.id.ll_nan_shen, R.id.ll_nv_shen})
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
