package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.bridelia.net.weidget.TopicScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The former layout of a picture-and-text post; back closes it.
 */
public class TuWenAlbumOldAty extends BaseActivity {

    @BindView(R.id.show_header)
    SimpleDraweeView showHeader;
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_time)
    TextView showTime;
    @BindView(R.id.btn_re_select)
    TextView btnReSelect;
    @BindView(R.id.tv_show_title)
    TextView tvShowTitle;
    @BindView(R.id.tv_show_content)
    TextView tvShowContent;
    @BindView(R.id.show_content_recyclerview)
    RecyclerView showContentRecyclerView;
    @BindView(R.id.rv_receclerView_xihuan)
    RecyclerView xiHuanPerRecyclerView;
    @BindView(R.id.show_bar_like_list)
    LinearLayout showBarLikeList;
    @BindView(R.id.show_dash_name)
    TextView showDashName;
    @BindView(R.id.show_dash_number)
    TextView showDashNumber;
    @BindView(R.id.show_dash_group1)
    LinearLayout showDashGroup1;
    @BindView(R.id.show_dash_group2)
    LinearLayout showDashGroup2;
    @BindView(R.id.show_dash_lin_group)
    LinearLayout showDashLinGroup;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.imageView_next)
    ImageView imageViewNext;
    @BindView(R.id.rel_evaluate)
    RelativeLayout relEvaluate;
    @BindView(R.id.show_evaluate_header)
    SimpleDraweeView showEvaluateHeader;
    @BindView(R.id.show_evaluate_textView)
    TextView showEvaluateTextView;
    @BindView(R.id.sv)
    TopicScrollView sv;
    @BindView(R.id.tv_dianzan)
    DrawableCenterTextViewH tvDianzan;
    @BindView(R.id.tv_pinglun)
    DrawableCenterTextViewH tvPinglun;
    @BindView(R.id.tv_fenxiang)
    DrawableCenterTextViewH tvFenxiang;
    @BindView(R.id.lay_three)
    LinearLayout layThree;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_menu)
    ImageView ivRightMenu;
    @BindView(R.id.title_part)
    RelativeLayout titlePart;
    @BindView(R.id.recycler_view_detail_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.imageView_dash)
    ImageView imageViewDash;
    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.recycler_view_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.iv_yinyue)
    SimpleDraweeView ivYinyue;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_income)
    DrawableCenterTextViewH tvIncome;
    @BindView(R.id.lin_show_select)
    LinearLayout linShowSelect;
    @BindView(R.id.lin_show_dash)
    LinearLayout linShowDash;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tiao_zan)
    TextView tvTiaoZan;
    @BindView(R.id.lin_tiao_zhan)
    LinearLayout linTiaoZhan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_wen_album_old);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.show_header, R.id.show_name, R.id.btn_re_select, R.id.rel_evaluate, R.id.show_evaluate_header, R.id.show_evaluate_textView, R.id.tv_dianzan, R.id.tv_pinglun, R.id.tv_fenxiang, R.id.iv_back, R.id.iv_right_menu, R.id.imageView_dash, R.id.iv_yinyue, R.id.lin_tiao_zhan, R.id.rl_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}

