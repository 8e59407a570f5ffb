/*
 * Renders a user's challenge prize records into list rows and lets a winner claim a physical
 * prize. The viewType fixed at construction selects one of two layouts for the whole list. convert
 * reads each item's trophyObject.trophyType (1 is a physical item, 2 a cash coupon) and, in the
 * second layout, the item's lotteryAwardStatus. From these it decides which views are visible,
 * what text they carry and what a tap on the status button does. A claim tap calls claimAward,
 * which posts to the server. If the returned address is null, it shows a dialog that leads to the
 * address editor; otherwise it toasts success.
 */
package com.bridelia.net.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeShareActivity;
import com.bridelia.net.activity.groupmarket.EditorAddressActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.challenge.ChallengeRecordAty;
import com.bridelia.net.model.ChallengeRecordModel;
import com.bridelia.net.model.ChallengeWinnerAddressModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeRecordAdapter extends BaseQuickAdapter<ChallengeRecordModel.DataBean, BaseViewHolder> {

    /**
     * Chooses the branch in convert for every row, so one adapter instance renders only one
     * layout. Values other than 1 and 2 bind nothing and leave the inflated layout as it is.
     */
    private int viewType;
    /**
     * Holds the most recent address prompt built by claimAward; a new dialog replaces it on each
     * claim whose returned address is null.
     */
    private CommonDialog dialog;

    /**
     * layoutResId is expected to contain the view ids that the viewType branch in convert looks
     * up, since both come from the caller independently.
     */
    public ChallengeRecordAdapter(int layoutResId, @Nullable List<ChallengeRecordModel.DataBean> data, int viewType) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. Row views are recycled, so visibility,
     * text and click listeners set for one item stay on the view unless the next item's branch
     * sets them again.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChallengeRecordModel.DataBean item) {
        switch (viewType) {
            case 1:
                ImageView ivType1 = (ImageView) helper.getView(R.id.iv_type1);
                ImageView ivType2 = helper.getView(R.id.iv_type2);
                SimpleDraweeView challengeCover = helper.getView(R.id.challenge_cover);
                SimpleDraweeView challengeRecordCover = helper.getView(R.id.challenge_record_cover);
                TextView challengeRecordName = helper.getView(R.id.challenge_record_name);
                TextView challengeRecordTime = helper.getView(R.id.challenge_record_time);
                TextView challengeRecordMessage = helper.getView(R.id.challenge_record_message);

                // Concatenating with "" turns the field into a String, so a null URL or nickname
                // becomes the text "null" instead of passing null through.
                challengeRecordCover.setImageURI(item.challParInImgUrl + "");
                challengeRecordName.setText(item.challParInNickName + "");

                //颁奖时间
                if (TextUtils.isEmpty(item.trophyObject.awardsDate)) {
                    // TextUtils.isEmpty covers both null and "", so the award time is hidden in
                    // either case and is formatted only when a date is present.
                    challengeRecordTime.setVisibility(View.GONE);
                } else {
                    challengeRecordTime.setVisibility(View.VISIBLE);
                    challengeRecordTime.setText(TimeUtils.formatRecordDate(item.trophyObject.awardsDate));
                }

                //如果是实物
                switch (item.trophyObject.trophyType) {
                    // Physical prize: shows the trophy image in challengeCover and hides both type
                    // icons.
                    case 1:
                        challengeRecordMessage.setText(item.trophyObject.trophyName + "");
                        ivType1.setVisibility(View.GONE);
                        ivType2.setVisibility(View.GONE);
                        challengeCover.setVisibility(View.VISIBLE);
                        challengeCover.setImageURI(item.trophyObject.trophyImg + "");
                        break;
                    //如果是现金券
                    case 2:
                        // Cash coupon: the price gets a 元 suffix, e.g. trophyPrice 50 gives "50元".
                        // Only ivType1 is shown as the marker and the cover is hidden. A
                        // trophyType other than 1 or 2 changes none of these views, so the
                        // recycled row keeps its previous state.
                        challengeRecordMessage.setText(item.trophyObject.trophyPrice + "元");
                        ivType1.setVisibility(View.VISIBLE);
                        ivType2.setVisibility(View.GONE);
                        challengeCover.setVisibility(View.GONE);

                        break;
                }

                break;
            case 2:
                // The second layout has three alternative panels; a physical prize shows relType2
                // and a coupon shows relType1, while relType3 is hidden in both cases.
                RelativeLayout relType1 = (RelativeLayout) helper.getView(R.id.rel_type1);
                RelativeLayout relType2 = (RelativeLayout) helper.getView(R.id.rel_type2);
                RelativeLayout relType3 = (RelativeLayout) helper.getView(R.id.rel_type3);

                switch (item.trophyObject.trophyType) {
                    //实物商品
                    case 1:
                        relType1.setVisibility(View.GONE);
                        relType2.setVisibility(View.VISIBLE);
                        relType3.setVisibility(View.GONE);

                        TextView tvStatus2 = (TextView) helper.getView(R.id.tv_status2);
                        TextView tvAlreadyWon2 = (TextView) helper.getView(R.id.tv_already_won2);
                        SimpleDraweeView challengeCover2 = helper.getView(R.id.challenge_cover);
                        TextView tvShoppingName = (TextView) helper.getView(R.id.tv_shopping_name);
                        TextView tvShoppingDes = (TextView) helper.getView(R.id.tv_shopping_des);
                        TextView tvShoppingPrice = (TextView) helper.getView(R.id.tv_shopping_price);

                        challengeCover2.setImageURI(item.trophyObject.trophyImg + "");
                        tvShoppingName.setText(item.trophyObject.trophyName + "");
                        // 原价 labels this as the original price of the goods.
                        tvShoppingPrice.setText("原价：" + item.trophyObject.trophyPrice);
                        tvShoppingDes.setText(item.trophyObject.trophyIntroduce + "");

                        TextView tvTime2 = helper.getView(R.id.tv_time2);
                        TextView tvNum2 = (TextView) helper.getView(R.id.tv_num2);
                        // Hidden by default here and shown again only in status 1 when an award
                        // date exists.
                        tvTime2.setVisibility(View.GONE);


                        switch (item.lotteryAwardStatus) {
                            //邀请好友
                            case 0:
                                tvStatus2.setText("邀请好友");
                                tvAlreadyWon2.setVisibility(View.GONE);
                                //如果不足人数 显示还差几人
                                if (item.officialTeamMemberMum - item.inviteeNum > 0) {
                                    tvNum2.setText("还差" + (item.officialTeamMemberMum - item.inviteeNum) + "人");
                                    tvNum2.setVisibility(View.VISIBLE);
                                } else {
                                    tvNum2.setVisibility(View.GONE);
                                }
                                // Opens the share page with the trophy and challenge details.
                                // Numeric fields are converted to strings with + "", so the
                                // receiving activity reads every extra as a String.
                                tvStatus2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转分享页面
                                        Intent intent = new Intent(mContext, ChallengeShareActivity.class);
                                        intent.putExtra("cover", item.trophyObject.trophyImg);
                                        intent.putExtra("name", item.trophyObject.trophyName);
                                        intent.putExtra("price", item.trophyObject.trophyPrice + "");
                                        intent.putExtra("challengeId", item.challengeId + "");
                                        intent.putExtra("trophyType", item.trophyObject.trophyType + "");
                                        intent.putExtra("headUrl", item.challParInImgUrl);
                                        mContext.startActivity(intent);
                                    }
                                });
                                break;
                            //已中奖
                            case 1:
                                //已填写领取地址，则显示已领取
                                if (!TextUtils.isEmpty(item.receivedAddressInfo)) {
                                    tvStatus2.setText("已领取");
                                    tvStatus2.setOnClickListener(null);
                                    tvAlreadyWon2.setVisibility(View.VISIBLE);
                                }
                                //领取地址为空，则显示立即领取
                                else {
                                    tvStatus2.setText("立即领取");
                                    tvAlreadyWon2.setVisibility(View.VISIBLE);
                                    tvStatus2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Rechecks the item's address field at tap time, not
                                            // only at bind time, before starting a claim request.
                                            if (TextUtils.isEmpty(item.receivedAddressInfo)) {
                                                // The numeric ids are sent as strings because
                                                // claimAward passes them as request parameters.
                                                claimAward(item.challengeId + "", item.challLotteryId + "");
                                            }
                                        }
                                    });
                                }

                                // The draw date is formatted with formatDrawDate and gets a " 开奖"
                                // suffix. It is hidden when awardsDate is null or empty.
                                if (TextUtils.isEmpty(item.trophyObject.awardsDate)) {
                                    tvTime2.setVisibility(View.GONE);
                                } else {
                                    tvTime2.setText(TimeUtils.formatDrawDate(item.trophyObject.awardsDate) + " 开奖");
                                    tvTime2.setVisibility(View.VISIBLE);
                                }

                                // A won prize no longer needs the missing-invitees counter.
                                tvNum2.setVisibility(View.GONE);

                                break;
                            //未中奖
                            case 2:
                                tvStatus2.setText("未中奖");
                                tvAlreadyWon2.setVisibility(View.GONE);
                                // Tapping only repeats the not-won message as a toast; no request
                                // is made.
                                tvStatus2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtils.showToast("未中奖");
                                    }
                                });
                                break;
                        }

                        break;
                    //现金券
                    case 2:
                        // Coupon panel: relType1 is shown and the physical-goods panel relType2 is
                        // hidden.
                        relType1.setVisibility(View.VISIBLE);
                        relType2.setVisibility(View.GONE);
                        relType3.setVisibility(View.GONE);

                        TextView tvStatus1 = (TextView) helper.getView(R.id.tv_status1);
                        TextView tvAlreadyWon1 = (TextView) helper.getView(R.id.tv_already_won1);
                        TextView tvPriceType1 = (TextView) helper.getView(R.id.tv_price_type1);
                        TextView tvName1 = (TextView) helper.getView(R.id.tv_name1);
                        TextView tvTime1 = (TextView) helper.getView(R.id.tv_time1);
                        TextView tvNum1 = (TextView) helper.getView(R.id.tv_num1);

                        tvName1.setText(item.trophyObject.trophyName + "");
                        tvPriceType1.setText(item.trophyObject.trophyPrice + "元");
                        // Time and counter start hidden so a recycled row does not show stale
                        // values; the status branches below re-show them where needed.
                        tvTime1.setVisibility(View.GONE);
                        tvNum1.setVisibility(View.GONE);

                        switch (item.lotteryAwardStatus) {
                            //邀请好友
                            case 0:
                                tvStatus1.setText("邀请好友");
                                tvAlreadyWon1.setVisibility(View.GONE);
                                tvNum1.setVisibility(View.VISIBLE);
                                //如果不足人数 显示还差几人
                                if (item.officialTeamMemberMum - item.inviteeNum > 0) {
                                    tvNum1.setText("还差" + (item.officialTeamMemberMum - item.inviteeNum) + "人");
                                    tvNum1.setVisibility(View.VISIBLE);
                                } else {
                                    tvNum1.setVisibility(View.GONE);
                                }
                                tvStatus1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转分享页面
                                        Intent intent = new Intent(mContext, ChallengeShareActivity.class);
                                        intent.putExtra("cover", item.trophyObject.trophyImg);
                                        intent.putExtra("name", item.trophyObject.trophyName);
                                        intent.putExtra("price", item.trophyObject.trophyPrice + "");
                                        intent.putExtra("challengeId", item.challengeId + "");
                                        intent.putExtra("trophyType", item.trophyObject.trophyType + "");
                                        intent.putExtra("headUrl", item.challParInImgUrl);
                                        mContext.startActivity(intent);
                                    }
                                });
                                break;
                            //已发奖
                            case 1:
                                // For coupons, status 1 means the reward was already issued.
                                // Unlike physical prizes there is no claim action, so the listener
                                // is cleared.
                                tvStatus1.setText("已发奖");
                                tvStatus1.setOnClickListener(null);
                                tvAlreadyWon1.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(item.trophyObject.awardsDate)) {
                                    tvTime1.setVisibility(View.GONE);
                                } else {
                                    tvTime1.setText(TimeUtils.formatDrawDate(item.trophyObject.awardsDate) + " 开奖");
                                    tvTime1.setVisibility(View.VISIBLE);
                                }
                                break;
                            //未中奖
                            case 2:
                                tvStatus1.setText("未中奖");
                                // Clearing the listener matters because this view may have carried
                                // the invite-friends listener for another row.
                                tvStatus1.setOnClickListener(null);
                                tvAlreadyWon1.setVisibility(View.GONE);
                                break;
                        }

                        break;
                }

                break;
        }

    }

    /**
     * 领取奖品
     */
    private void claimAward(final String challengeId, final String challLotteryId) {
        // Sends challengeId, challLotteryId and the current member id to the claim endpoint.
        // tag(this) labels the request with this adapter, so OkGo can cancel it by that tag.
        OkGo.<String>post(ApiUrls.CLAIM_CHALLENGE_PRIZE)
                .tag(this)
                .params("challengeId", challengeId)
                .params("challLotteryId", challLotteryId)
                .params("challParInMembId", UserModel.getUserModel().getMemberId())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null) {
                                // The body is first read with org.json only to check the success
                                // flag. optBoolean returns false when the key is missing, so such
                                // a response is ignored without a message. Only on success is the
                                // body parsed into the typed model with fastjson.
                                if (new JSONObject(response.body()).optBoolean("success")) {
                                    ChallengeWinnerAddressModel model = JSON.parseObject(response.body(), ChallengeWinnerAddressModel.class);
                                    if (model != null) {
                                        ChallengeWinnerAddressModel.DataBean data = model.getData();
                                        if (data != null) {
                                            //如果收货地址不存在
                                            if (data.getAddress().getAddress() == null) {
                                                // Confirming dismisses the dialog and opens
                                                // EditorAddressActivity in "add" mode. It passes
                                                // along the challenge and lottery ids, the member
                                                // id, and ChallengeRecordAty.requestCode as
                                                // activityId. Cancelling only dismisses the dialog.
                                                dialog = new CommonDialog(ChallengeRecordAdapter.this.mContext, R.style.dialog, "领取奖品需要填写收货地址信息,您还未填写，是否去填写？", new CommonDialog.CommonDialogListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, boolean confirm) {
                                                        if (confirm) {
                                                            dialog.dismiss();
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("challengeId", challengeId);
                                                            bundle.putString("memberId", UserModel.getUserModel().getMemberId());
                                                            bundle.putInt("activityId", ChallengeRecordAty.requestCode);
                                                            bundle.putString("challLotteryId", challLotteryId);
                                                            bundle.putString("type", "add");
                                                            ActivityUtils.startActivity(ChallengeRecordAdapter.this.mContext, EditorAddressActivity.class, bundle);
                                                        } else {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }).setTitle("温馨提示");
                                                dialog.setSubmitText("确定");
                                                dialog.setCancelText("取消");
                                                dialog.show();
                                            } else {
                                                // When an address already exists, the server
                                                // response alone completes the claim.
                                                ToastUtils.showToast("领取成功");
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON ends up here and is only printed, so
                            // the user sees no feedback.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any transport or server error shows the generic connection-failure
                        // string after the base callback runs.
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });

    }


}
