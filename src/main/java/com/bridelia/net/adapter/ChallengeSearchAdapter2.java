/*
 * Binds each fuzzy challenge search result into a list row, showing its title and its introduction
 * wrapped in curly quotes. It registers the row's parent layout as a child click target, so taps
 * reach the host's item-child click listener.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.ChallengeModel;

import java.util.List;

/**
 * Description: 挑战模糊搜索-适配器
 */
public class ChallengeSearchAdapter2 extends BaseQuickAdapter<ChallengeModel.DataBean.SearchBlurChallResultListBean, BaseViewHolder> {

    public ChallengeSearchAdapter2(int layoutResId, @Nullable List<ChallengeModel.DataBean.SearchBlurChallResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeModel.DataBean.SearchBlurChallResultListBean item) {

        TextView tv_challeng_name = (TextView) helper.getView(R.id.tv_challeng_name);

        TextView tv_challenge_des = (TextView) helper.getView(R.id.tv_challenge_des);

        tv_challeng_name.setText(item.challengeTitle);
        // Plain string concatenation is used here, so a null introduction would appear as the word
        // null between the quotes.
        tv_challenge_des.setText("“"+item.challengeIntroduce+"”");

        // The tap on lin_parent goes to the adapter's child click listener, not to the item click
        // listener.
        helper.addOnClickListener(R.id.lin_parent);


    }
}
