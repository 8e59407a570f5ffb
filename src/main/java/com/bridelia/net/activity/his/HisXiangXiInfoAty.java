/*
 * Fills a read-only profile page from the member data passed in by the previous screen. Each text
 * row gets one field of the member info, the gender code is turned into a word, and the education
 * and work experience go into two vertical lists through the same adapter class. Nothing is
 * fetched here, so the page shows exactly what the caller's serialized data held. If the extra or
 * its member info is missing, only the title is set.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.ExperienceAdapter;
import com.bridelia.net.model.HisHomeModel;

import java.util.ArrayList;

/**
 * 他的详细资料: the member's details from the home page's data (extra "hisHomeModelData"), with
 * the education and work lists.
 */
public class HisXiangXiInfoAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tvs)
    TextView tvs;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_shengao_text)
    TextView tvShengaoText;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.rl_shengao)
    RelativeLayout rlShengao;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
    @BindView(R.id.rl_tizhong)
    RelativeLayout rlTizhong;
    @BindView(R.id.tv_xuexing)
    TextView tvXuexing;
    @BindView(R.id.rl_xuexing)
    RelativeLayout rlXuexing;
    @BindView(R.id.tv_minzu)
    TextView tvMinzu;
    @BindView(R.id.rl_minzu)
    RelativeLayout rlMinzu;
    @BindView(R.id.tv_zongjiao)
    TextView tvZongjiao;
    @BindView(R.id.rl_zongjiao)
    RelativeLayout rlZongjiao;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.rl_xueli)
    RelativeLayout rlXueli;
    @BindView(R.id.tvsd)
    TextView tvsd;
    @BindView(R.id.tv_sheng_ri)
    TextView tvShengRi;
    @BindView(R.id.rl_sheng_ri)
    RelativeLayout rlShengRi;
    @BindView(R.id.tvgrjj)
    TextView tvgrjj;
    @BindView(R.id.tv_grjj)
    TextView tvGrjj;
    @BindView(R.id.rl_gerenjianjie)
    RelativeLayout rlGerenjianjie;
    @BindView(R.id.tvgx)
    TextView tvgx;
    @BindView(R.id.tv_guxiang)
    TextView tvGuxiang;
    @BindView(R.id.rl_guxiang)
    RelativeLayout rlGuxiang;
    @BindView(R.id.tvjzd)
    TextView tvjzd;
    @BindView(R.id.tv_juzhudi)
    TextView tvJuzhudi;
    @BindView(R.id.rl_juzhudi)
    RelativeLayout rlJuzhudi;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.rl_zhiye)
    RelativeLayout rlZhiye;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_ganqing)
    TextView tvGanqing;
    @BindView(R.id.rl_ganqing)
    RelativeLayout rlGanqing;
    @BindView(R.id.rv_receclerView_jiaoyu)
    RecyclerView rvRececlerViewJiaoyu;
    @BindView(R.id.rv_receclerView_gongzuo)
    RecyclerView rvRececlerViewGongzuo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_Account)
    TextView tvAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_xiang_xi_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleText.setText("详细资料");
        // The extra is the serialized home-page data. A missing extra gives null, and the early
        // return then leaves every row as the layout draws it.
        HisHomeModel.DataBean data = (HisHomeModel.DataBean) getIntent().getSerializableExtra("hisHomeModelData");
        if (data == null || data.getHisMemberInfo() == null) {
            return;
        }
        HisHomeModel.DataBean.HisMemberInfoBean info = data.getHisMemberInfo();
        tvNickName.setText(info.getNickName());
        // Gender code "1" shows 男 and "2" shows 女; any other value, null included, leaves the row
        // empty.
        tvSex.setText("1".equals(info.getGender()) ? "男" : "2".equals(info.getGender()) ? "女" : "");
        tvShengao.setText(info.getHeight());
        tvTizhong.setText(info.getWeight());
        tvXuexing.setText(info.getBloodType());
        tvMinzu.setText(info.getNation());
        tvZongjiao.setText(info.getReligion());
        tvXueli.setText(info.getEduBackGround());
        tvShengRi.setText(info.getBirthday());
        tvGrjj.setText(info.getSignature());
        tvGuxiang.setText(info.getHometown());
        tvJuzhudi.setText(info.getTemporaryAddress());
        tvZhiye.setText(info.getOccupation());
        tvDanwei.setText(info.getCompany());
        tvGanqing.setText(info.getEmotionalStatus());
        // The account row shows the member's mobile number, not an account id.
        tvAccount.setText(info.getMobile());
        // Both lists use ExperienceAdapter with item_experience and differ only in the first
        // argument and the data. A null list is replaced by an empty one, so each adapter always
        // gets a list.
        showList(rvRececlerViewJiaoyu, new ExperienceAdapter<>(4, R.layout.item_experience,
                info.getEduExperience() == null ? new ArrayList<>() : info.getEduExperience()));
        showList(rvRececlerViewGongzuo, new ExperienceAdapter<>(5, R.layout.item_experience,
                info.getWorkExperience() == null ? new ArrayList<>() : info.getWorkExperience()));
    }

    /**
     * Each list gets its own LinearLayoutManager because a RecyclerView rejects a layout manager
     * that is already attached to another one.
     */
    private void showList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_text})
    public void onViewClicked(View view) {
        // The title is bound to this handler too, but its id falls to the default branch, so only
        // the back arrow acts.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
