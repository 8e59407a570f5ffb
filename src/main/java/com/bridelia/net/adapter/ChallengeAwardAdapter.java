/*
 * Binds challenge award rows with a nickname, trophy name, formatted award date and avatar for
 * each item of the award-list bean type; other item types are not filled in. Whether the row shows
 * the award date or the check-address button depends on two things: whether the viewer owns the
 * challenge, and whether the winner has an address with a usable phone number.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ChallengeAwardModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChallengeAwardAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private String ownerMemberId;
    private String currentMemberId;

    /**
     * Must be called before any row is bound, because this is the only place currentMemberId is
     * set and convert calls equals on it.
     */
    public void setOwnerMemberId(String ownerMemberId) {
        this.ownerMemberId = ownerMemberId;
        currentMemberId = UserModel.getUserModel().getMemberId();
    }

    public ChallengeAwardAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        SimpleDraweeView draweeView = helper.getView(R.id.iv_header);
        if (item instanceof ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean) {
            ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean bean = (ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean) item;
            ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean.ReceivedAddressInfoBean receivedAddressInfo = bean.getReceivedAddressInfo();
            // Only the owner can get the check-address button; every other viewer always sees the
            // award date.
            if(currentMemberId.equals(ownerMemberId)){
                if(bean == null || StringUtils.isEmpty(receivedAddressInfo)){
                    //地址未录入
                    helper.setGone(R.id.tv_award_date, true)
                            .setGone(R.id.tv_check_address, false);
                }else {
                    String mobile = receivedAddressInfo.getMobile();
                    // An empty phone number or the value "0" counts as no address entered, the
                    // same as having no address object.
                    if(StringUtils.isEmpty(mobile) || "0".equals(mobile)){
                        //地址未录入
                        helper.setGone(R.id.tv_award_date, true)
                                .setGone(R.id.tv_check_address, false);
                    }else {
                        //地址录入了
                        helper.setGone(R.id.tv_award_date, false)
                                .setGone(R.id.tv_check_address, true)
                                .addOnClickListener(R.id.tv_check_address);
                    }

                }
            }else {
                helper.setGone(R.id.tv_award_date, true)
                        .setGone(R.id.tv_check_address, false);
            }

            helper.setText(R.id.tv_nick_name, bean.getChallParInNickName())
                    .setText(R.id.tv_award_name, bean.getTrophyName())
                    .setText(R.id.tv_award_date, DateUtils2.format(bean.getAwardsDate(), new SimpleDateFormat("MM.dd.HH:mm")));

            draweeView.setImageURI(bean.getChallParInImgUrl());
        }
    }
}
