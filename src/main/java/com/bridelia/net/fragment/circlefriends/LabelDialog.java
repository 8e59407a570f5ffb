/*
 * Shows a bottom sheet of labels in a four-column grid, filled from a POST to ApiUrls.LABEL_LIST
 * with a fixed entry placed first. Picking a label posts a RefreshEvent on the default EventBus,
 * dismisses the dialog and then calls the optional OnLabelSelectedListener with the label id as a
 * string. newInstance reuses a fragment already registered under the class name, and showDialog
 * attaches or reveals it. The dismiss overrides do nothing unless the dialog is on screen. The
 * labels list is shared by the adapter and the network callback, which refills it in place.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.adapter.LabelAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.LabelModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LabelDialog extends DialogFragment {

    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.lay_loading)
    LinearLayout layLoading;

    private LabelAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be refilled in place and never
     * replaced; otherwise notifyDataSetChanged would not show the new items.
     */
    private List<LabelModel.DataBean> labels=new ArrayList<>();
    /**
     * Starts at 1 and is overwritten from the "position" key whenever arguments exist. If the
     * bundle lacks that key, getInt gives 0, not this default.
     */
    private int position = 1;

    public static LabelDialog newInstance(Context context, FragmentManager fragmentManager) {
        String tag = LabelDialog.class.getName();

        // Returns the instance already in the manager under the class-name tag, so repeated calls
        // do not stack a second dialog. A reused instance skips the style setup below.
        LabelDialog fragment = (LabelDialog) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }

        fragment = (LabelDialog) instantiate(context, tag);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 这里需要设置为透明色
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);// 取消内边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0F;// 去背景遮盖
        // The height is half the screen. On a screen 1920 pixels tall, 0.5 * 1920 gives 960; the
        // cast drops any fraction.
        lp.height = (int) (0.5 * ScreenUtils.getScreenHeight((Context) getActivity()));
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.label_dialog, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt("position");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LabelAdapter(R.layout.item_label, labels);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.btn_label:
                        // The id becomes a string by concatenation, so the fixed first entry,
                        // whose id is 0, is sent as "0".
                        String labelId = labels.get(i).lableId + "";
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.isSendEvent = true;
                        refreshEvent.labelId = labelId;
                        refreshEvent.labelType = labels.get(i).lable;
                        // Subscribers receive the event first. The listener is called only after
                        // dismiss, and only when one has been set.
                        EventBus.getDefault().post(refreshEvent);
                        dismiss();
                        if (listener != null)
                            listener.onClick(labelId);
                        break;
                }
            }
        });
        // The loading view stays visible until the request either succeeds or fails; both
        // callbacks hide it.
        layLoading.setVisibility(View.VISIBLE);
        loadLabels();
        return view;
    }


    private OnLabelSelectedListener listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void showDialog(FragmentManager fm, String tag, boolean show) {
        // A dialog already on screen is left as it is, whatever show says.
        if (isDialogShowing()) {
            return;
        }

        // When show is true, a fragment not yet added goes through DialogFragment.show, and an
        // added one is revealed by a transaction with a normal commit. When show is false, the
        // same add or reveal is committed with commitAllowingStateLoss.
        if (show) {
            if (!isAdded()) {
                show(fm, tag);
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(this);
                transaction.commit();
            }
        } else {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!isAdded()) {
                transaction.add(this, tag);
            } else {
                transaction.show(this);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void dismissDialog(boolean animation) {
        // true routes to dismiss and false to dismissAllowingStateLoss. Both pass through the
        // guarded overrides below.
        if (animation) {
            dismiss();

        } else {
            dismissAllowingStateLoss();

        }

    }

    @Override
    public void dismiss() {

        // Calls made while the dialog is not on screen, including on one never shown, are ignored.
        if (isDialogShowing()) {

            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {

        if (isDialogShowing()) {

            super.dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_close_comment})
    public void onViewClick(View view) {
        // A tap that ClickUtils judges too close to the previous one is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close_comment:
                dismiss();
                break;
        }
    }


    private void loadLabels() {
        PostRequest postRequest = OkGo.post(ApiUrls.LABEL_LIST).tag(this);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                layLoading.setVisibility(View.GONE);
                if (response != null) {

                    try {
                        // The body is read twice: first with org.json to check the success flag,
                        // then by fastjson into LabelModel. A body that is not valid JSON throws
                        // JSONException here, which is printed, and the list stays as it was.
                        JSONObject object = new JSONObject(response.body());
                        boolean success = object.optBoolean("success");
                        if (success) {
                            LabelModel labelModel = JSON.parseObject(response.body(), LabelModel.class);

                            // "推荐" (recommended) is always the first label
                            LabelModel.DataBean dataBean=new LabelModel.DataBean();
                            dataBean.lable="推荐";
                            dataBean.lableId=0L;
                            // Clearing before adding makes a reload replace the labels rather than
                            // append to them. The result is the fixed entry followed by the
                            // server's labels in the server's order.
                            labels.clear();
                            labels.add(dataBean);
                            labels.addAll(labelModel.data);
                            adapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error a toast is shown and the loading view is hidden; the list keeps
                // whatever it held.
                ToastUtils.show(R.string.connect_to_server_fail);
                layLoading.setVisibility(View.GONE);
            }
        });
    }

    public void setListener(OnLabelSelectedListener l) {
        this.listener = l;
    }

    /**
     * Receives the chosen label id as a string, after the dialog has been asked to dismiss.
     */
    public interface OnLabelSelectedListener {
        void onClick(String id);
    }
}
