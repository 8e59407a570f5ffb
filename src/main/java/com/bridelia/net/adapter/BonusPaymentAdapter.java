/*
 * Shows a challenge's award summary as a list. Row 0 holds the reward total and the award status,
 * row 1 the redemption time, and each later row one reward tier from challengeRewardDetail.
 * getItemCount adds the two header rows to the tier count. It returns 0 when the model, its data
 * or the tier list is null, so nothing is bound in that case. The RecyclerView callbacks forward
 * to the public create and bind methods; binding casts each holder to BonusPaymentViewHolder,
 * which holds because creation only ever builds that type.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.BonusPaymentModel;
import com.bridelia.net.utils.DateUtils2;

public class BonusPaymentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The whole response is kept. Header rows read challengeInfo, and tier rows index
     * challengeRewardDetail.
     */
    private BonusPaymentModel model;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only ever returns BonusPaymentViewHolder.
        bindViewHolder((BonusPaymentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPaymentViewHolder(parent, viewType);
    }

    public BonusPaymentAdapter(Context context, BonusPaymentModel model) {
        this.context = context;
        this.model = model;
    }

    public BonusPaymentViewHolder createPaymentViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against the parent without attaching it, so the row gets the
        // RecyclerView's layout params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bonus_payment_item, parent, false);
        return new BonusPaymentViewHolder(view);
    }

    public void bindViewHolder(BonusPaymentViewHolder viewGroup, int position) {

        //挑战发奖情况
        BonusPaymentModel.ChallengeInfoBean challengeInfo = model.data.challengeInfo;
        // awardStatus 1, 2 and 3 map to "not awarded", "awarded" and "award failed". Any other
        // value leaves rightText with whatever text it last had.
        if (position == 0) {
            viewGroup.llLayout.setBackgroundColor(context.getResources().getColor(R.color.red_bao_color));
            viewGroup.line.setBackgroundColor(context.getResources().getColor(R.color.base_EB6215));
            viewGroup.rightText.setTextColor(context.getResources().getColor(R.color.white));
            viewGroup.rankingText.setTextColor(context.getResources().getColor(R.color.white));
            viewGroup.rankingText.setText("奖金总额      " + challengeInfo.challengRewardTotal + "元");
            viewGroup.bonusText.setVisibility(View.GONE);
            viewGroup.rightText.setVisibility(View.VISIBLE);
            viewGroup.headImage.setVisibility(View.GONE);
            viewGroup.nicknameText.setVisibility(View.GONE);
            if (challengeInfo.awardStatus == 1) {
                viewGroup.rightText.setText("未发奖");
            }
            if (challengeInfo.awardStatus == 2) {
                viewGroup.rightText.setText("已发奖");
            }
            if (challengeInfo.awardStatus == 3) {
                viewGroup.rightText.setText("发奖失败");
            }
        } else if (position == 1) {
            viewGroup.llLayout.setBackgroundColor(context.getResources().getColor(R.color.base_625A5A));
            viewGroup.line.setBackgroundColor(context.getResources().getColor(R.color.base_13222B));
            // challengRewardDate is parsed with Long.valueOf, which throws NumberFormatException
            // for a null or non-numeric string. The resulting number is then formatted for
            // display.
            viewGroup.rankingText.setText("兑奖时间      " + DateUtils2.formatTime(Long.valueOf(challengeInfo.challengRewardDate)));
            viewGroup.rankingText.setTextColor(context.getResources().getColor(R.color.white));
            viewGroup.bonusText.setVisibility(View.GONE);
            viewGroup.rightText.setVisibility(View.GONE);
            viewGroup.headImage.setVisibility(View.GONE);
            viewGroup.nicknameText.setVisibility(View.GONE);
        } else {
            viewGroup.llLayout.setBackgroundColor(context.getResources().getColor(R.color.base_111823));
            viewGroup.line.setBackgroundColor(context.getResources().getColor(R.color.base_13222B));
            viewGroup.rightText.setVisibility(View.GONE);
            viewGroup.rankingText.setVisibility(View.VISIBLE);
            viewGroup.bonusText.setVisibility(View.VISIBLE);
            viewGroup.headImage.setVisibility(View.GONE);
            viewGroup.nicknameText.setVisibility(View.GONE);
            // Tier rows are offset by the two header rows. With 3 tiers, getItemCount is 5, and
            // positions 2, 3 and 4 read tiers 0, 1 and 2.
            BonusPaymentModel.ChallengeRewardDetailBean challengeRewardDetailBean = model.data.challengeRewardDetail.get(position - 2);
            viewGroup.rankingText.setTextColor(context.getResources().getColor(R.color.base_B8BABD));
            // awardCollectionType 2 means a rank range. For example, startRankingNum 4 and
            // rankingNum 10 give "4～10名"; any other type shows a single rank such as "第3名".
            if (challengeRewardDetailBean.awardCollectionType == 2) {

                viewGroup.rankingText.setText(challengeRewardDetailBean.startRankingNum + "～" + challengeRewardDetailBean.rankingNum + "名");
            } else {
                viewGroup.rankingText.setText("第" + challengeRewardDetailBean.rankingNum + "名");

            }

            viewGroup.bonusText.setText(challengeRewardDetailBean.rewardAmount + "元");
            // The winner's avatar and nickname appear only once the challenge is awarded. They
            // were hidden just above, so a recycled row does not keep an earlier winner.
            if (challengeInfo.awardStatus == 2) {
                viewGroup.headImage.setVisibility(View.VISIBLE);
                viewGroup.nicknameText.setVisibility(View.VISIBLE);
                viewGroup.nicknameText.setText(challengeRewardDetailBean.winRewardNickname);
                viewGroup.headImage.setImageURI(challengeRewardDetailBean.winRewardImgUrl);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: a tier list of 3 gives 3 + 2 = 5 rows. An empty tier list still shows the two
        // header rows.
        return (model == null || model.data == null || model.data.challengeRewardDetail == null) ? 0 : model.data.challengeRewardDetail.size() + 2;
    }

    /**
     * The row's views are looked up once at creation, so binding does not search the view tree
     * again.
     */
    public class BonusPaymentViewHolder extends RecyclerView.ViewHolder {
        TextView rankingText;
        TextView bonusText;
        TextView nicknameText;
        TextView rightText;
        SimpleDraweeView headImage;
        LinearLayout llLayout;
        View line;

        public BonusPaymentViewHolder(View itemView) {
            super(itemView);
            rankingText = itemView.findViewById(R.id.tv_ranking);
            bonusText = itemView.findViewById(R.id.tv_bonus);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            rightText = itemView.findViewById(R.id.tv_right);
            headImage = itemView.findViewById(R.id.head);
            llLayout = itemView.findViewById(R.id.ll_layout);
            line = itemView.findViewById(R.id.line);
        }
    }
}
