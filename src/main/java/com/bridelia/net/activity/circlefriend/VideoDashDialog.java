/*
 * A dialog fragment at the bottom of the screen lets the user tip a post's author, either with one
 * of five preset tiers or with an amount typed into the field. Each tap sets tipAmount and clears
 * the combo state when the last successful tip is more than 4 seconds old. It then runs the
 * balance check: an unknown balance is only re-requested, an amount above the balance opens a
 * recharge prompt, and otherwise the transfer is posted. On success the running combo total is
 * posted over EventBus and the balance is fetched again. showDialog and the dismiss overrides do
 * nothing when the dialog is already in the requested state.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.RechargeMoneyActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.view.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDashDialog extends DialogFragment {

    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.editText)
    ClearEditText editText;
    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Read from the fragment arguments in onCreateView; contentId is sent as the post id and
     * toMemberId as the receiving member.
     */
    private String contentId;
    private String toMemberId;
    private String relName;
    /**
     * Null until loadBalance first succeeds; every tip path treats null as not yet known and
     * re-requests it instead of tipping.
     */
    private Double balance;
    /**
     * Amount of the next tip; a tier tap, each non-zero edit of the text field, or submit
     * overwrites it.
     */
    private int tipAmount = 1;
    private int tipType = 4;
    private String tipTitle = "打赏帖子";
    private String flag;
    private CommonDialog rechargeDialog;


    private int totalTipped = 0;// 连续打赏总额（4秒内连续打赏同一档位时叠加，否则重新开始计算）
    /**
     * Tier of the current tap, 1 to 5. Submit does not change it, so a typed tip keeps whatever
     * tier was tapped last, or 0 if none was.
     */
    private int dashIndex = 0;
    /**
     * Tier of the last successful tip; sendTip adds to totalTipped only when the new tip has this
     * same tier.
     */
    private int lastDashIndex = 0;
    /**
     * Time in ms of the last successful tip; the initial 0 makes isRecentTip false until a tip
     * succeeds.
     */
    private long lastTipTime = 0;

    /**
     * Returns the fragment already registered under the class-name tag if there is one; otherwise
     * it creates a new, cancelable, untitled instance that is not yet added, so the caller still
     * has to show it.
     */
    public static VideoDashDialog getInstance(Context context, FragmentManager fm) {
        String dialogTag = VideoDashDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(dialogTag);

        if (fragment == null) {
            VideoDashDialog popupDialog = (VideoDashDialog) Fragment.instantiate(context, dialogTag);
            popupDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            popupDialog.setCancelable(true);
            return popupDialog;
        } else {
            return (VideoDashDialog) fragment;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The window is styled before inflation: transparent background, bottom gravity with its
        // animation, no decor padding, no dimming, full width.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;//设置阴影透明度
        // Height is 30% of the screen, truncated; on a 2000-pixel screen lp.height is 600.
        lp.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.3);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        View view = inflater.inflate(R.layout.video_dash_dialog, container, false);
        ButterKnife.bind(this, view);
        // Without arguments these fields keep their previous values, which are null on a new
        // instance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentId = arguments.getString("contentId");
            toMemberId = arguments.getString("toMemberId");
            relName = arguments.getString("relName");
            flag = arguments.getString("flag");
        }
        // The balance is requested each time the view is created; until it arrives, the tip paths
        // only re-request it.
        loadBalance();


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty, non-zero value replaces tipAmount, so clearing the field keeps
                // the previous amount.
                if (!TextUtils.isEmpty(editText.getText().toString()) && Integer.parseInt(editText.getText().toString()) != 0) {
                    tipAmount = Integer.parseInt(editText.getText().toString());

                }

                // A typed 0 is wiped at once, which calls this listener again with empty text, and
                // that call changes nothing.
                if (!TextUtils.isEmpty(editText.getText().toString()) && Integer.parseInt(editText.getText().toString()) == 0) {
                    editText.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * True only while the dialog object exists and is visible; showDialog and both dismiss
     * overrides use it to skip redundant calls.
     */
    public boolean isShowing2() {
        return getDialog() != null && getDialog().isShowing();
    }


    /**
     * A fragment that is not yet added is added under tag, and an added but hidden one is shown.
     * With allowStateLoss the commit uses commitAllowingStateLoss, so it can also run after the
     * host's state has been saved.
     */
    public void showDialog(FragmentManager fm, String tag, boolean allowStateLoss) {
        if (!isShowing2()) {
            if (!allowStateLoss) {
                if (!this.isAdded()) {
                    show(fm, tag);
                } else {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.show(this);
                    ft.commit();
                }
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                if (!this.isAdded()) {
                    ft.add(this, tag);
                } else {
                    ft.show(this);
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    public void dismissDialog(boolean allowStateLoss) {
        if (!allowStateLoss) {
            this.dismiss();
        } else {
            this.dismissAllowingStateLoss();
        }
    }


    @Override
    public void dismiss() {
        // Dismissing when not showing does nothing, so the close button and the recharge callbacks
        // can call it without checking first.
        if (isShowing2()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShowing2()) {
            super.dismissAllowingStateLoss();
        }
    }


    @OnClick({R.id.iv_close_comment, R.id.tv_chongzhi, R.id.submit, R.id.lin_dash1, R.id.lin_dash2, R.id.lin_dash3, R.id.lin_dash4, R.id.lin_dash5})
    public void onViewClick(View view) {
        // Taps that ClickUtils rejects as double clicks are dropped before any state changes.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_close_comment:
                dismiss();
                break;
            // Each tier sets its index and a fixed amount of 1, 10, 50, 100 or 1000. A tap more
            // than 4 s after the last success resets the combo, so the next success starts
            // totalTipped from this amount.
            case R.id.lin_dash1:
                dashIndex = 1;
                tipAmount = 1;
                if (!isRecentTip()) {
                    totalTipped = 0;
                    lastDashIndex = 0;
                }
                tipOrRecharge();
                break;
            case R.id.lin_dash2:
                dashIndex = 2;
                tipAmount = 10;
                if (!isRecentTip()) {
                    totalTipped = 0;
                    lastDashIndex = 0;
                }
                tipOrRecharge();
                break;
            case R.id.lin_dash3:
                dashIndex = 3;
                tipAmount = 50;
                if (!isRecentTip()) {
                    totalTipped = 0;
                    lastDashIndex = 0;
                }
                tipOrRecharge();
                break;
            case R.id.lin_dash4:
                dashIndex = 4;
                tipAmount = 100;
                if (!isRecentTip()) {
                    totalTipped = 0;
                    lastDashIndex = 0;
                }
                tipOrRecharge();
                break;
            case R.id.lin_dash5:
                dashIndex = 5;
                tipAmount = 1000;
                if (!isRecentTip()) {
                    totalTipped = 0;
                    lastDashIndex = 0;
                }
                tipOrRecharge();
                break;
            // The typed amount joins the combo of the tier tapped last, because dashIndex is left
            // unchanged here.
            case R.id.submit:
                String tip = editText.getText().toString();
                if (!TextUtils.isEmpty(tip)) {
                    tipAmount = Integer.parseInt(tip);

                    if (tipAmount != 0) {
                        if (!isRecentTip()) {
                            totalTipped = 0;
                            lastDashIndex = 0;
                        }
                        // For example, 100 against a balance of 88.5 opens the prompt. An amount
                        // equal to the balance is tipped. Until the balance has loaded, the tap
                        // only asks for it again.
                        if (balance == null) {
                            loadBalance();
                        } else if (tipAmount > balance) {
                            rechargeDialog = new CommonDialog(getActivity(), R.style.dialog, "美票余额不足,前往充值?", new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        startActivity(new Intent(getActivity(), RechargeMoneyActivity.class));
                                        dialog.dismiss();
                                        dismiss();
                                    }
                                }
                            }).setTitle("温馨提示");
                            rechargeDialog.setSubmitText("去充值");
                            rechargeDialog.show();
                        } else {
                            sendTip();
                        }
                    } else {
                        ToastUtils.showToast("请输入或选择打赏数量");
                    }
                } else {
                    ToastUtils.showToast("请输入或选择打赏数量");
                }
                break;
            // Opens the recharge screen and closes this dialog.
            case R.id.tv_chongzhi:
                startActivity(new Intent(getActivity(), RechargeMoneyActivity.class));
                dismiss();
                break;
            default:
                break;


        }
    }

    /**
     * Uses the same balance check as the submit branch. With a balance of 5.0, tier 2 (10) opens
     * the prompt and tier 1 (1) is sent.
     */
    private void tipOrRecharge() {
        if (balance == null) {
            loadBalance();
            return;
        }
        if (tipAmount > balance) {
            // This listener acts only on confirm: it opens the recharge screen and closes both the
            // prompt and this dialog.
            rechargeDialog = new CommonDialog(getActivity(), R.style.dialog, "美票余额不足,前往充值?", new CommonDialog.CommonDialogListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        startActivity(new Intent(getActivity(), RechargeMoneyActivity.class));
                        dialog.dismiss();
                        dismiss();
                    }
                }
            }).setTitle("温馨提示");
            rechargeDialog.setSubmitText("去充值");
            rechargeDialog.show();
        } else {
            sendTip();
        }
    }


    /**
     * 获取美票余额
     */
    private void loadBalance() {
        // Posts the account and member ids. Only a response whose success flag is set stores
        // data.teleComBalance and shows it in coinCount; any other reply leaves balance as it was.
        PostRequest request = OkGo.post(ApiUrls.QUERY_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        balance = dataObject.optDouble("teleComBalance");
                        coinCount.setText("美票:" + String.valueOf(balance));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void sendTip() {
        // The amount and tier are copied before the request, so the reply is credited to the
        // values that were actually sent even if the user taps again meanwhile.
        final int sentAmount = tipAmount;
        final int sentIndex = dashIndex;
        PostRequest request = OkGo.post(ApiUrls.TIP_TRANSFER)
                .tag(this)
                .params("inMemberId", toMemberId)
                .params("outMemberId", UserModel.getUserModel().getMemberId())
                .params("amount", tipAmount)
                .params("title", tipTitle)
                .params("type", tipType)
                .params("remark", "打赏(" + relName + ")的帖子")
                .params("tieId", contentId);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject ob = new JSONObject(response.body());
                        if (ob.optBoolean("success")) {
                            // Same tier as the last success adds to the total, and any other tier
                            // restarts it. For example, three tier-2 taps, each within 4 s of the
                            // previous success, post totals of 10, 20 and 30.
                            lastTipTime = System.currentTimeMillis();
                            if (lastDashIndex == sentIndex) {
                                totalTipped += sentAmount;
                            } else {
                                totalTipped = sentAmount;
                            }

                            // The event carries the running combo total rather than the single
                            // tip, together with the refreshGif flag.
                            RefreshEvent needRefresh = new RefreshEvent();
                            needRefresh.refreshGif = true;
                            needRefresh.tipNumber = totalTipped;
                            EventBus.getDefault().post(needRefresh);
                            // Updated only after the comparison, so the next success is compared
                            // against this one.
                            lastDashIndex = sentIndex;
                            // Fetching the balance again makes the next check use the server's
                            // updated value.
                            loadBalance();
                        } else {
                            // A refused transfer shows the server's error_msg and leaves the combo
                            // state untouched.
                            ToastUtils.showToast(ob.optString("error_msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });

    }


    /**
     * 判断距上次打赏成功是否在4秒之内
     */
    private boolean isRecentTip() {

        // The window is (0, 4000] ms after the last success: with a success at time t, a tap at
        // t+4000 still counts and one at t+4001 does not.
        long timelong = System.currentTimeMillis() - lastTipTime;
        return 0 < timelong && timelong <= 4000;


    }
}
