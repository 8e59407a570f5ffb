/*
 * Renders three kinds of search result in one generic adapter, chosen by the adapterType given at
 * construction: 1 for topics, 2 for music and 3 for photo or video posts. convert casts each item
 * to the bean class of that kind and fills the cover, a title with the current keyword
 * highlighted, a nickname line and a content line. It then attaches a click listener on rl_item
 * that opens the matching detail screen. The keyword is shared state: setKeyword sets it, and both
 * the binding code and the video click handler read it.
 */
package com.bridelia.net.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.RecommentSearchModel;
import com.bridelia.net.model.RecommentSearchModel.DataBean.BeautyLogBean.ListBeanXX;
import com.bridelia.net.model.RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean;
import com.bridelia.net.model.RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean.ChallengeInfoBeanX;
import com.bridelia.net.model.RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX;
import com.bridelia.net.model.RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX.MusicInfo;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;

import java.util.List;

public class RecommendSearchAdapter2<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Fixed per instance. Every item in the list must be of the bean class that matches it,
     * because convert casts without checking and a mismatch throws ClassCastException.
     */
    private final int adapterType;
    /**
     * Read when a row is bound and again when a video row is tapped. A new value therefore shows
     * up only in rows bound after the setKeyword call.
     */
    private String keyword;

    public RecommendSearchAdapter2(int adapterType, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.adapterType = adapterType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {
        // Looked up before the switch, so an adapterType other than 1, 2 or 3 binds nothing beyond
        // this lookup.
        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        switch (adapterType) {
            case 1://话题
                ListBean listBean = (ListBean) item;
                final ChallengeInfoBeanX challengeInfo = listBean.getChallengeInfo();
                // When the challenge info is missing, the method returns before any text or click
                // listener is set for this row.
                if (StringUtils.isEmpty(challengeInfo)) {
                    return;
                }
                // 话题封面图片
                sdvCover.setImageURI(challengeInfo.getChallengeCover());

                // 话题名称
                final String challengeTitle = challengeInfo.getChallengeTitle();
                // The title is highlighted when it contains the keyword; otherwise it is set
                // as plain text.
                if (!StringUtils.isEmpty(challengeTitle) && challengeTitle.contains(keyword)) {
                    SpannableStringBuilder challengeTitleBuild = StringUtils.getHighlightText(false, challengeTitle, keyword, mContext.getResources().getColor(R.color.FFF5A623));
                    helper.setText(R.id.tv_title, challengeTitleBuild);
                } else {
                    helper.setText(R.id.tv_title, challengeTitle);
                }

                // 话题描述
                String isPay = challengeInfo.getIsPay();
                // The reward total becomes a string so that its length can bound the colored span
                // below.
                String trim = challengeInfo.getChallengRewardTotal() + "";
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Only isPay equal to "3" shows the reward amount line. Any other value, including
                // null, shows the participant count instead.
                if ("3".equals(isPay)) {
                    sb.append("有奖话题");
                    sb.append(trim);
                    sb.append("元 ");
                    // The span starts right after the four-character prefix and covers only the
                    // amount. With trim "50" the text is "有奖话题50元 " and characters 4 to 6, the
                    // digits, are colored.
                    sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.FFF5A623)), "有奖话题".length(), "有奖话题".length() + trim.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // 参与人数
                    int joinCount = listBean.getJoinCount();
                    // Counts of 10000 and above are shown in units of 10000 with a "w" suffix.
                    // joinCount / 10000.0 keeps the fraction, so 15800 becomes 1.58 before
                    // formatNumber sees it.
                    if (joinCount > 9999) {
                        String s = ScreenUtils.formatNumber(joinCount / 10000.0, 1) + "w";
                        sb.append(s);
                    } else {
                        // Below 10000 the raw count is shown as is, so 9999 stays "9999" before
                        // the suffix is appended.
                        sb.append(joinCount + "");
                    }

                    sb.append("人参与");
                }
                helper.setText(R.id.tv_content, sb);

                // 发起人
                helper.setText(R.id.tv_nick_name, challengeInfo.getNickNameOld());

                // 点击跳转话题详情
                helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The topic screen opens only when ScreenUtils.canJump allows it;
                        // otherwise the tap does nothing.
                        if (!ScreenUtils.canJump(mContext)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Numeric ids are put into the bundle as strings, so they must be read
                        // back as strings.
                        bundle.putString("challengeId", challengeInfo.getChallengeId() + "");
                        bundle.putString("challengeCover", challengeInfo.getChallengeCover());
                        bundle.putString("challengeTitle", challengeInfo.getChallengeTitle());
                        bundle.putString("challengeIntroduce", challengeInfo.getChallengeIntroduce());
                        bundle.putString("issuePersonId", challengeInfo.getInitiatorMemberId() + "");
                        ActivityUtils.startActivity(mContext, ChallengeHomeActivity.class, bundle);
                    }
                });
                break;
            case 2://音乐
                // For music, the usage count sits on the list bean and the display data sits on
                // the nested MusicInfo.
                ListBeanX listBeanX = (ListBeanX) item;
                final MusicInfo musicInfo = listBeanX.getMusicInfo();
                if (StringUtils.isEmpty(musicInfo)) {
                    return;
                }
                // A cover is set only when one is present.
                String cover = musicInfo.getCover();
                if (!StringUtils.isEmpty(cover) && cover != null) {
                    sdvCover.setImageURI(cover);
                }

                // 音乐名称
                String musicName = musicInfo.getMusicName();
                if (!StringUtils.isEmpty(musicName) && musicName.contains(keyword)) {
                    SpannableStringBuilder challengeTitleBuild = StringUtils.getHighlightText(false, musicName, keyword, mContext.getResources().getColor(R.color.FFF5A623));
                    helper.setText(R.id.tv_title, challengeTitleBuild);
                } else {
                    helper.setText(R.id.tv_title, musicName);
                }

                // 参与人数
                int totalUsedCount = listBeanX.getTotalUsedCount();
                String totalUsedTip;
                // Same rule as the topic count: 10000 and above are shown in units of 10000 plus
                // "w", keeping the fraction (25000 gives 2.5).
                if (totalUsedCount > 9999) {
                    String tempUsedTip = ScreenUtils.formatNumber(totalUsedCount / 10000.0, 1);
                    totalUsedTip = tempUsedTip + "w";
                } else {
                    totalUsedTip = totalUsedCount + "";
                }
                // The nickname line shows the music creator's name. The content line shows the
                // usage count with the same participant suffix that topics use.
                helper.setText(R.id.tv_nick_name, musicInfo.getCreatePersonName());
                helper.setText(R.id.tv_content, totalUsedTip + "人参与");

                helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the topic click, this handler makes no canJump check before
                        // opening MusicHomeActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("musicId", musicInfo.getId() + "");
                        ActivityUtils.startActivity(mContext, MusicHomeActivity.class, bundle);
                    }
                });
                break;
            case 3://图文/视频
                // Kind 3 has no nested info object, so there is no early return and every row is
                // bound and clickable.
                final ListBeanXX beautyLog = (ListBeanXX) item;
                // 封面
                String beautyCover = beautyLog.getCover();
                // The cover field holds JSON object text, which is parsed into PhotoVideoModel
                // only to read its url. A null parse result leaves the image unset.
                if (!StringUtils.isEmpty(beautyCover)) {
                    PhotoVideoModel photoVideoModel = JSON.parseObject(beautyCover, PhotoVideoModel.class);
                    if (photoVideoModel != null) {
                        sdvCover.setImageURI(photoVideoModel.getUrl());
                    }
                }

                // 标题
                String beautyTitle = beautyLog.getTitle();
                if (!StringUtils.isEmpty(beautyTitle) && beautyTitle.contains(keyword)) {
                    SpannableStringBuilder challengeTitleBuild = StringUtils.getHighlightText(false, beautyTitle, keyword, mContext.getResources().getColor(R.color.FFF5A623));
                    helper.setText(R.id.tv_title, challengeTitleBuild);
                } else {
                    helper.setText(R.id.tv_title, beautyTitle);
                }

                // 昵称
                helper.setText(R.id.tv_nick_name, beautyLog.getMemberName())
                        // 摘要
                        .setText(R.id.tv_content, beautyLog.getDescribe());
                helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A flag of 1 opens the photo-text album; every other value is treated as
                        // a video.
                        if (beautyLog.getFlag() == 1) {//图文
                            Intent intent = new Intent(mContext, TuWenAlbumAty.class);
                            intent.putExtra("toMemberId", beautyLog.getMemberId() + "");
                            intent.putExtra("contentId", beautyLog.getId() + "");
                            mContext.startActivity(intent);
                        } else {//视频
                            // Besides the ids that the album intent gets, the video intent also
                            // carries the search keyword as query and the row's 1-based position
                            // as orderNumber.
                            Intent intent = new Intent(mContext, CircleVideoActivity.class);
                            intent.putExtra("toMemberId", beautyLog.getMemberId() + "");
                            intent.putExtra("contentId", beautyLog.getId() + "");
                            intent.putExtra("activityId", beautyLog + "");
                            intent.putExtra("query", keyword + "");
                            intent.putExtra("videoFlag", 121);
                            // 列表中的位置（从1开始）
                            intent.putExtra("orderNumber", helper.getAdapterPosition() + 1);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
        }
    }
}
