/*
 * Shows the same post in another layout. It returns its own layout id and overrides showPost,
 * showLike, showFollow and onViewClicked to fill and answer its own views. The request, the tap
 * helpers and the like and follow requests are inherited from TuWenAlbumAty unchanged. showPost
 * also loads page 1 of the comments into a list under the post.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ChallengeDiscussAdapter;
import com.bridelia.net.fragment.circlefriends.AllCommentActivity;
import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.CircleVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.bridelia.net.weidget.TopicScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The former layout of a picture-and-text post: the same post, taps and requests as TuWenAlbumAty,
 * with its title and text apart and the first page of comments under it.
 */
public class TuWenAlbumOldAty extends TuWenAlbumAty {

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
    @BindView(R.id.tv_fenxiang)
    DrawableCenterTextViewH tvFenxiang;
    @BindView(R.id.lay_three)
    LinearLayout layThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_detail_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.recycler_view_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.iv_yinyue)
    SimpleDraweeView ivYinyue;
    @BindView(R.id.tv_income)
    DrawableCenterTextViewH tvIncome;
    @BindView(R.id.lin_show_select)
    LinearLayout linShowSelect;
    @BindView(R.id.lin_show_dash)
    LinearLayout linShowDash;
    @BindView(R.id.tv_tiao_zan)
    TextView tvTiaoZan;
    @BindView(R.id.lin_tiao_zhan)
    LinearLayout linTiaoZhan;

    /**
     * Refilled in place from each comments answer; the adapter created in showPost is given this
     * list.
     */
    private final List<AllCommentModel.DataBean.ShowBarCommentBean> comments = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_tu_wen_album_old;
    }

    @Override
    protected void showPost(CircleVideoModel.DataBean.ListBean.BeautyLog1Bean log) {
        showHeader.setImageURI(log.memberImage);
        showName.setText(log.memberName);
        showTime.setText(DateUtils2.formatTime(log.createTimes));
        // The title shows twice, in the title bar and above the text.
        tvTitle.setText(log.title);
        tvShowTitle.setText(log.title);
        tvShowContent.setText(log.describe);
        showFollow();
        showLike();
        tvPinglun.setText(String.valueOf(log.commentCounts));
        tvFenxiang.setText(String.valueOf(log.shareCounts));
        // The income shows in two views here.
        tvIncome.setText(String.valueOf(post.income));
        tvMoney.setText(String.valueOf(post.income));
        showDashNumber.setText(TextUtils.isEmpty(post.rewardTotal) ? "0" : post.rewardTotal);
        ivYinyue.setVisibility(log.musicId == 0 ? View.GONE : View.VISIBLE);
        ivYinyue.setImageURI(log.musicImageUrl);
        linTiaoZhan.setVisibility(TextUtils.isEmpty(log.challengeTitle) ? View.GONE : View.VISIBLE);
        tvTiaoZan.setText(log.challengeTitle);
        // The input row shows the signed-in user's own picture.
        showEvaluateHeader.setImageURI(UserModel.getUserModel().getImgUrl());
        // The first page of the comments shows under the post.
        final ChallengeDiscussAdapter adapter = new ChallengeDiscussAdapter(this, comments);
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEvaluate.setAdapter(adapter);
        // Asks for page 1 only, and the answer replaces what the list held.
        AllCommentActivity.loadComments(this, contentId, 1, new AllCommentActivity.CommentsLoaded() {
            @Override
            public void onLoaded(AllCommentModel model) {
                comments.clear();
                comments.addAll(model.getData().getShowBarComment());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unlike the parent, the count view itself carries the selected state.
     */
    @Override
    protected void showLike() {
        tvDianzan.setText(String.valueOf(post.beautyLog1.likeCounts));
        tvDianzan.setSelected(post.likes);
    }

    /**
     * The same rule as the parent's, applied to this layout's follow button.
     */
    @Override
    protected void showFollow() {
        boolean mine = TextUtils.equals(String.valueOf(post.beautyLog1.memberId), UserModel.getUserModel().getMemberId());
        btnReSelect.setVisibility(mine ? View.GONE : View.VISIBLE);
        btnReSelect.setText(post.queryIsAttentionRelation ? "已关注" : "+ 关注");
    }

    /**
     * Answers this layout's taps. The header picture and the name both open the author, and all
     * three parts of the input row ask for a new comment.
     */
    @OnClick({R.id.show_header, R.id.show_name, R.id.btn_re_select, R.id.rel_evaluate, R.id.show_evaluate_header, R.id.show_evaluate_textView, R.id.tv_dianzan, R.id.tv_pinglun, R.id.tv_fenxiang, R.id.iv_back, R.id.iv_right_menu, R.id.imageView_dash, R.id.iv_yinyue, R.id.lin_tiao_zhan, R.id.rl_more})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pinglun:
            case R.id.rl_more:
                openComments();
                break;
            case R.id.rel_evaluate:
            case R.id.show_evaluate_header:
            case R.id.show_evaluate_textView:
                // Asks for a new comment on the post, passing null for both of the remaining
                // arguments.
                AllCommentActivity.askComment(this, contentId, null, null);
                break;
            case R.id.tv_fenxiang:
                share(this, activityId, contentId, toMemberId, post);
                break;
            case R.id.imageView_dash:
                tip(this, contentId, toMemberId);
                break;
            case R.id.show_header:
            case R.id.show_name:
                if (loaded()) openAuthor();
                break;
            case R.id.iv_yinyue:
                if (loaded()) openMusic();
                break;
            case R.id.lin_tiao_zhan:
                if (loaded()) openChallenge();
                break;
            case R.id.tv_dianzan:
                if (signedIn()) requestLikeToken(this, post, this::showLike);
                break;
            case R.id.btn_re_select:
                if (signedIn()) follow();
                break;
            case R.id.iv_right_menu:
                if (signedIn()) report();
                break;
        }
    }
}
