package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 个人资料: the signed-in user's personal data.
 */
public class PersonalInfoActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    SimpleDraweeView ivMyHeader;
    ImageView perfectionHeader;
    RelativeLayout rlMyHeader;
    TextView tvs;
    TextView tvNickName;
    ImageView ivRowNick;
    RelativeLayout rlNickName;
    TextView tv2;
    TextView tvSex;
    ImageView perfectionSex;
    RelativeLayout rlSex;
    TextView tvsd;
    TextView tvShengRi;
    RelativeLayout rlShengRi;
    TextView tvgrjj;
    TextView tvGrjj;
    RelativeLayout rlGerenjianjie;
    TextView tvShengaoText;
    TextView tvShengao;
    RelativeLayout rlShengao;
    TextView tvTizhong;
    RelativeLayout rlTizhong;
    TextView tvXuexing;
    RelativeLayout rlXuexing;
    TextView tvMinzu;
    RelativeLayout rlMinzu;
    TextView tvZongjiao;
    RelativeLayout rlZongjiao;
    TextView tvXueli;
    RelativeLayout rlXueli;
    TextView tvgx;
    TextView tvGuxiang;
    ImageView ivgx;
    RelativeLayout rlGuxiang;
    TextView tvjzd;
    TextView tvJuzhudi;
    ImageView ivjzd;
    RelativeLayout rlJuzhudi;
    TextView tvZhiye;
    RelativeLayout rlZhiye;
    EditText tvDanwei;
    TextView tvGanqing;
    RelativeLayout rlGanqing;
    TextView tvTianjiaJiaoyu;
    RecyclerView rvRececlerViewJiaoyu;
    TextView tvJiaoyuJingli;
    TextView tvTianjiaGongzuo;
    RecyclerView rvRececlerViewGongzuo;
    TextView tvGongzuoJingli;
    RelativeLayout rlEdu;
    RelativeLayout rlWork;
    TextView tvBiye;
    TextView tvAihao;
    TextView tvAccountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        tvTitleText.setText("个人资料");
        init();
    }

    private void init() {
        UserModel user = UserModel.getUserModel();
        tvNickName.setText(user.getRealname());
        tvAccountNumber.setText(user.getMobile());
        if (user.getImgUrl() != null) {
            ivMyHeader.setImageURI(user.getImgUrl());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tianjia_jiaoyu:
                startActivity(new Intent(this, EditEducationInfoAty.class));
                break;
            case R.id.tv_tianjia_gongzuo:
                startActivity(new Intent(this, EditWorkInfoAty.class));
                break;
        }
    }
}
