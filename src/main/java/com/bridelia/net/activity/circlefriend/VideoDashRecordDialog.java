/*
 * Shows a bottom-anchored, half-screen dialog listing reward records for one content item, with
 * taps that open member pages or a chat. onCreateView sets up the window, binds views, reads
 * contentId from the arguments, attaches DashAdapter to dashList and then requests the records.
 * The network callback refills that same dashList and notifies the adapter, so the list object is
 * the state shared between them. getInstance reuses a fragment already registered under the
 * class-name tag. showDialog, dismiss and dismissAllowingStateLoss check isShowing3 first, so
 * repeated show or dismiss calls do nothing.
 */
package com.bridelia.net.activity.circlefriend;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.adapter.DashAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DashModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDashRecordDialog extends DialogFragment {

    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;
    @BindView(R.id.recycler_view_dash)
    RecyclerView recyclerViewDash;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private DashAdapter adapter;
    /**
     * Created once and never reassigned, because the adapter keeps this reference; loadDashData
     * changes its contents in place (clear then addAll) rather than swapping lists.
     */
    private List<DashModel.DataBean> dashList = new ArrayList<>();

    /**
     * Sent as the tieId query parameter; it stays null when no arguments bundle or no "contentId"
     * key exists.
     */
    private String contentId;

    /**
     * A match is found only if the fragment was added under exactly the class name as its tag;
     * otherwise a fresh, not-yet-added instance is returned, and showDialog must still add it.
     */
    public static VideoDashRecordDialog getInstance(Context context, FragmentManager fragmentManager) {
        String tag = VideoDashRecordDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate treats the tag as a class name and uses the no-arg constructor;
            // no arguments are attached here, so contentId stays null unless arguments are set
            // before onCreateView runs.
            VideoDashRecordDialog dialog = (VideoDashRecordDialog) Fragment.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        } else {
            return (VideoDashRecordDialog) fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Depends on getDialog() already existing, which DialogFragment ensures by creating the
        // dialog before it inflates the view when shown as a dialog.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 去除背景变暗
        lp.dimAmount = 0f;
        // 设置窗口高度为屏幕高度的一半
        lp.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.5);
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        View view = inflater.inflate(R.layout.video_dash_record_dialog, container, false);
        ButterKnife.bind(this, view);

        // Arguments are read again each time the view is created, so a recreated view sends the
        // same contentId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getString("contentId");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewDash.setLayoutManager(layoutManager);
        recyclerViewDash.setHasFixedSize(true);
        // The adapter must exist before loadDashData runs, because the success callback calls
        // adapter.notifyDataSetChanged().
        adapter = new DashAdapter(R.layout.item_dash_video, dashList);
        recyclerViewDash.setAdapter(adapter);
        loadDashData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Drops taps that ClickUtils reports as too close to an earlier one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.cv_photo://头像
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (ScreenUtils.checkLogin(getActivity())) {
                            // The member id is a String and the reward member id is a number, so
                            // the number is turned into text first; e.g. "42" and 42L match and
                            // open the user's own home page.
                            if (UserModel.getUserModel().getMemberId().equals(String.valueOf(dashList.get(position).getRewardMemberId()))) {
                                ActivityUtils.openActivity(getActivity(), MyHomeAty.class);
                            } else {
                                // Another member's page gets that member's id as a long, with
                                // avatar URL and name, taken from the row at the tapped position.
                                Bundle b = new Bundle();
                                if (dashList != null) {
                                    b.putLong("hisMemberId", dashList.get(position).getRewardMemberId());
                                    b.putString("hisImgUrl", dashList.get(position).getImgUrl());
                                    b.putString("hisNickName", dashList.get(position).getName());
                                }
                                ActivityUtils.openActivity(getActivity(), HisYingJiAty.class, b);
                            }
                        }
                        break;
                    case R.id.ivChat:
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (ScreenUtils.checkLogin(getActivity())) {
                            // TextUtils.equals also accepts nulls; a row that belongs to the
                            // current user shows a toast and opens no chat.
                            if (TextUtils.equals(String.valueOf(dashList.get(position).getRewardMemberId()), UserModel.getUserModel().getMemberId())) {
                                ToastUtils.showToast("自己不能撩自己哦");
                                return;
                            }
                            Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                            // The chat screen takes the receiver id as a String, so the long is
                            // concatenated onto an empty string.
                            intent.putExtra("receiverMemberId", "" + dashList.get(position).getRewardMemberId());
                            intent.putExtra("receiverHeadUrl", dashList.get(position).getImgUrl());
                            intent.putExtra("receiverName", dashList.get(position).getName());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only while a dialog object exists and its window is currently visible.
     */
    public boolean isShowing3() {
        return (getDialog() != null && getDialog().isShowing());
    }

    /**
     * When not already showing, there are four paths. Strict mode uses show() for a fragment that
     * is not yet added, or a show transaction with commit() for one that is; either can throw
     * IllegalStateException after state has been saved. Loss-tolerant mode adds the fragment with
     * the tag or shows it, then calls commitAllowingStateLoss.
     */
    public void showDialog(FragmentManager manager, String tag, boolean isAllowingStateLoss) {
        if (!isShowing3()) {
            if (!isAllowingStateLoss) {
                if (!isAdded()) {
                    show(manager, tag);
                } else {
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.show(this);
                    ft.commit();
                }
            } else {
                FragmentTransaction ft = manager.beginTransaction();
                if (!isAdded()) {
                    ft.add(this, tag);
                } else {
                    ft.show(this);
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Picks which of the two guarded overrides below handles the dismissal.
     */
    public void dismissDialog(boolean isAllowingStateLoss) {
        if (!isAllowingStateLoss) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // When the dialog is not visible, this does nothing, so a double tap or an early call is
        // harmless.
        if (isShowing3()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShowing3()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Bound through VideoDashRecordDialog_ViewBinding, so the close icon also gets its debounce on
     * top of the fast-click check.
     */
    @OnClick({R.id.iv_close_comment})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_close_comment:

                dismiss();

                break;
        }
    }

    private void loadDashData() {
        // tag(this) links the request to this fragment so OkGo can cancel it by tag; contentId
        // must already be read, or tieId is sent as null.
        OkGo.get(ApiUrls.REWARD_RECORD_LIST).tag(this).params("tieId", contentId, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null) {
                        return;
                    }
                    // The body is parsed twice: org.json reads the success flag and message, then
                    // fastjson maps the same text onto DashModel.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        String data = response.body();
                        DashModel dashModel = JSON.parseObject(data, DashModel.class);
                        dashList.clear();
                        // Clearing first makes the list hold exactly the latest response, with no
                        // rows left over from an earlier load.
                        dashList.addAll(dashModel.getData());
                        adapter.notifyDataSetChanged();


                    } else {
                        // If the response has no "message", optString returns an empty string and
                        // the toast is empty.
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or server failures show a generic connection message and leave the
                // current list as it is.
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

}
