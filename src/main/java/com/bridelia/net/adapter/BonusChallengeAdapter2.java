/*
 * Binds each challenge entry to a list row: title, intro, participant count, first category label,
 * a reward panel picked by challenge and trophy type, and an award-status label. It then makes a
 * tap on the row open the challenge home screen, passing the challenge's fields as intent extras.
 * The base adapter recycles row views. Every challengeType branch therefore sets all three panel
 * visibilities itself, so a reused row never keeps the previous entry's panel.
 */
package com.bridelia.net.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.model.BonusChallengeModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.MyVRecyclerView;

import java.util.List;

public class BonusChallengeAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<BonusChallengeModel.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    private int spanCount;
    private MyVRecyclerView recyclerView;

    /**
     * The layout id and data go to the base adapter; spanCount and recyclerView are only kept in
     * fields.
     */
    public BonusChallengeAdapter2(int layoutResId, @android.support.annotation.Nullable List<BonusChallengeModel.DataBean> data, int spanCount, MyVRecyclerView recyclerView) {
        super(layoutResId, data);
        this.spanCount = spanCount;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BonusChallengeModel.DataBean item) {
        ((TextView) helper.getView(R.id.tv_challenge_name)).setText(item.challengeTitle);
        ((TextView) helper.getView(R.id.tv_challenge_des)).setText(item.challengeIntroduce);
        ((TextView) helper.getView(R.id.tv_challenge_num)).setText(item.participateInPersonCount + "人参与");

        // Only the first category label is shown. A null or empty list writes an empty string so
        // that a recycled row drops its old label.
        if (item.classifyObjects != null && item.classifyObjects.size() > 0) {
            ((DrawableCenterTextView) helper.getView(R.id.tv_challenge_type)).setText(item.classifyObjects.get(0).lable);
        } else {
            ((DrawableCenterTextView) helper.getView(R.id.tv_challenge_type)).setText("");
        }


        // Panel choice: challengeType 3 with trophyType 1 shows rel_type2 (trophy). Type 3 with
        // any other trophyType shows rel_type1 with the reward total. Type 1 shows rel_type3. Any
        // other type hides all three. For example, challengeType 3 with trophyType 2 and
        // challengRewardTotal 50 shows rel_type1 reading "50元".
        if (item.challengeType == 3) {
            if (item.trophyType == 1) {
                helper.getView(R.id.rel_type1).setVisibility(View.GONE);
                helper.getView(R.id.rel_type2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rel_type3).setVisibility(View.GONE);
                //奖杯挑战
                List<BonusChallengeModel.DataBean.TrophyObjectListBean> trophyObjectList = item.trophyObjectList;
                // Only the first trophy is used. With a null or empty list the trophy panel is
                // still made visible, but none of its views are written here.
                if (trophyObjectList != null && trophyObjectList.size() > 0) {
                    ((SimpleDraweeView) helper.getView(R.id.challenge_cover)).setImageURI(trophyObjectList.get(0).trophyImg);
                    ((TextView) helper.getView(R.id.tv_shopping_name)).setText(trophyObjectList.get(0).trophyName);
                    // TextUtils.isEmpty is true for both null and "", so either case shows the
                    // placeholder text instead.
                    if (TextUtils.isEmpty(trophyObjectList.get(0).trophyIntroduce)) {
                        ((TextView) helper.getView(R.id.tv_shopping_des)).setText("暂无商品信息介绍");
                    } else {
                        ((TextView) helper.getView(R.id.tv_shopping_des)).setText(trophyObjectList.get(0).trophyIntroduce);
                    }
                    ((TextView) helper.getView(R.id.tv_shopping_price)).setText("原价：" + trophyObjectList.get(0).trophyPrice);
                    ((TextView) helper.getView(R.id.tv_challenge_bonus)).setText(trophyObjectList.get(0).trophyPrice + "元");

                }

            } else {
                helper.getView(R.id.rel_type1).setVisibility(View.VISIBLE);
                helper.getView(R.id.rel_type2).setVisibility(View.GONE);
                helper.getView(R.id.rel_type3).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_price_type1)).setText(item.challengRewardTotal + "元");
                ((TextView) helper.getView(R.id.tv_challenge_bonus)).setText(item.challengRewardTotal + "元");

            }
        } else if (item.challengeType == 1) {
            helper.getView(R.id.rel_type1).setVisibility(View.GONE);
            helper.getView(R.id.rel_type2).setVisibility(View.GONE);
            helper.getView(R.id.rel_type3).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_price_type3)).setText(item.challengRewardTotal + "元");
            ((TextView) helper.getView(R.id.tv_challenge_bonus)).setText(item.challengRewardTotal + "元");

        } else {
            helper.getView(R.id.rel_type1).setVisibility(View.GONE);
            helper.getView(R.id.rel_type2).setVisibility(View.GONE);
            helper.getView(R.id.rel_type3).setVisibility(View.GONE);
        }
        // awardStatus 2 (awarded) shows the stop marker and sets the button to "join topic"; any
        // other status hides it and sets "grab prize" or "grab red packet". The label written
        // follows the same trophyType test as the panel choice, so it lands on tv_partake2 for
        // trophies and tv_partake1 otherwise.
        if (item.awardStatus == 2) {
            //已发奖
            helper.getView(R.id.tv_challenge_stop).setVisibility(View.VISIBLE);
            if (item.trophyType == 1) {
                ((TextView) helper.getView(R.id.tv_partake2)).setText("参与话题");

            } else {
                ((TextView) helper.getView(R.id.tv_partake1)).setText("参与话题");

            }
        } else {
            helper.getView(R.id.tv_challenge_stop).setVisibility(View.GONE);
            if (item.trophyType == 1) {
                ((TextView) helper.getView(R.id.tv_partake2)).setText("抢宝贝");

            } else {
                ((TextView) helper.getView(R.id.tv_partake1)).setText("抢红包");

            }

        }
        // A new listener is set on every bind and captures the current item, so a recycled row
        // opens the challenge it now displays.
        helper.getView(R.id.lin_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The challenge screen starts only when ScreenUtils.isContextValid(mContext) returns
                // true.
                if (ScreenUtils.isContextValid(mContext)) {
                    Intent intent = new Intent(mContext, ChallengeHomeActivity.class);
                    // challengeId and initiatorMemberId are concatenated with "" and so are sent
                    // as String extras; the receiving screen has to read them as strings.
                    intent.putExtra("challengeId", item.challengeId + "");
                    intent.putExtra("challengeCover", item.challengeCover);
                    intent.putExtra("challengeTitle", item.challengeTitle);
                    intent.putExtra("challengeIntroduce", item.challengeIntroduce);
                    intent.putExtra("issuePersonId", item.initiatorMemberId + "");
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
