/*
 * Shows a bottom sheet, 45% of screen height, listing either related goods or shops for one video
 * log, chosen by the contentType argument. getInstance reuses a fragment already registered under
 * the class-name tag, or else creates a new one. onCreateView sizes the window, reads the
 * arguments, and then initRecyclerView picks the adapter and sends one request that fills its
 * list. Tapping a row opens a product or shop screen. The stop button, shown only for the user's
 * own log, asks for confirmation, posts to the stop-promotion endpoint, then posts a RefreshEvent
 * on EventBus and dismisses. showDialog and dismissDialog choose between normal and
 * state-loss-tolerant fragment transactions, and isShowing4 guards both paths.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.activity.his.HisShopActivity;
import com.bridelia.net.adapter.RelationGoodsAdapter;
import com.bridelia.net.adapter.VideoShopAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.RelationGoodsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoShopModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class VideoShoppingDialog extends DialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_shopping_stop)
    TextView tvShoppingStop;
    @BindView(R.id.tv_shopping_shop)
    TextView tvShoppingShop;
    private VideoShopAdapter shopAdapter;
    /**
     * Trimmed string from the arguments. loadGoods sends it as productIds and loadShops sends it
     * as shopIds.
     */
    private String productIds;
    private List<RelationGoodsModel.DataBean> goodsList = new ArrayList<>();
    private List<VideoShopModel.ListBean> shopList = new ArrayList<>();
    private RelationGoodsAdapter goodsAdapter;
    /**
     * 1 selects the goods list and any other value selects the shop list. 2 also hides the shop
     * button.
     */
    private int contentType;
    private int pageSize = 10;
    private int pageNum = 1;
    private String logId;
    /**
     * From the isOwnLog argument. It only controls whether the stop-promotion button is visible.
     */
    private boolean ownLog;

    /**
     * Looks the dialog up under its class name. A fragment found there is returned with its
     * existing arguments. Otherwise a new untitled, cancelable instance is created, and the caller
     * still has to set its arguments and show it. Later lookups only find it if it was added under
     * that same class-name tag.
     */
    public static VideoShoppingDialog getInstance(Context mContext, FragmentManager getSupportFragmentManager) {
        String tag = VideoShoppingDialog.class.getName();
        Fragment fragment = getSupportFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            VideoShoppingDialog dialog = (VideoShoppingDialog) Fragment.instantiate(mContext, tag);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        return (VideoShoppingDialog) fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent background, zero padding and no dimming let the content fill the full width
        // at the bottom. The height is 45% of the screen, so a 1920-pixel-high screen gives 864
        // pixels.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        params.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.45);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View rootView = inflater.inflate(R.layout.video_shopping_dialog, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read before initRecyclerView because contentType picks the branch
            // there. With no bundle, contentType stays 0, which takes the shop branch.
            productIds = bundle.getString("productIds").trim();
            logId = bundle.getString("logId");
            contentType = bundle.getInt("contentType");
            ownLog = bundle.getBoolean("isOwnLog");
            // Only contentType 2 hides the shop button. 1, 0 and every other value show it.
            if (contentType == 2) {
                tvShoppingShop.setVisibility(View.GONE);
            } else {
                tvShoppingShop.setVisibility(View.VISIBLE);
            }
            if (ownLog) {
                tvShoppingStop.setVisibility(View.VISIBLE);
            } else {
                tvShoppingStop.setVisibility(View.GONE);
            }
        }
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llManager);
        // Each branch sets its own adapter, starts its request and then attaches the click
        // listener. Only the adapter for the chosen type is ever created.
        if (contentType == 1) {
            //商品
            goodsAdapter = new RelationGoodsAdapter(R.layout.item_video_goods, goodsList);
            recyclerView.setAdapter(goodsAdapter);

            loadGoods();
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Acts only when ScreenUtils.isClickAllowed returns true, and passes the row's
                    // productId as a string extra.
                    if (ScreenUtils.isClickAllowed(getActivity())) {
                        startActivity(new Intent(getActivity(), ProductDetialAty.class)
                                .putExtra("productId", String.valueOf(goodsList.get(position).productId)));
                    }
                }
            });
        } else {
            //店铺
            shopAdapter = new VideoShopAdapter(R.layout.item_video_shop, shopList);
            recyclerView.setAdapter(shopAdapter);

            loadShops();
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ScreenUtils.isClickAllowed(getActivity())) {
                        // Compares member id and shop creator as strings. A match opens the user's
                        // own shop by its member id. Otherwise the other shop opens
                        // with that row's shopId.
                        if (TextUtils.equals(UserModel.getUserModel().getMemberId(), shopList.get(position).creater + "")) {
                            startActivity(new Intent(getActivity(), MyShopActivity.class)
                                    .putExtra("memberId", UserModel.getUserModel().getMemberId()));
                        } else {
                            startActivity(new Intent(getActivity(), HisShopActivity.class)
                                    .putExtra("shopId", shopList.get(position).shopId + ""));
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only when the dialog object exists and is currently visible. showDialog and both
     * dismiss overrides use it, which makes them do nothing in the other state.
     */
    public boolean isShowing4() {

        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Does nothing while already showing. With preAllow true it uses show, or show plus commit if
     * already added, and both are subject to the normal state-loss checks. With preAllow false it
     * adds or shows the fragment and commits with commitAllowingStateLoss, which also works after
     * the activity state is saved.
     */
    public void showDialog(FragmentManager manager, String tag, boolean preAllow) {
        if (!isShowing4()) {
            if (preAllow) {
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
     * preAllow picks a normal dismiss or one that tolerates state loss. Both go through the
     * guarded overrides below.
     */
    public void dismissDialog(boolean preAllow) {
        if (preAllow) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Closing a dialog that is not showing does nothing, so the close button and a successful
        // stop can both call this safely.
        if (isShowing4()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShowing4()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Sends the current member id with productIds and appends the result to goodsList. A response
     * the server rejects leaves the list as it was, with no message.
     */
    private void loadGoods() {
        OkGo.post(ApiUrls.RELATION_GOODS)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("productIds", productIds)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null) {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    RelationGoodsModel relationGoodsModel = JSON.parseObject(response.body(), RelationGoodsModel.class);
                                    goodsList.addAll(relationGoodsModel.data);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(R.string.connect_to_server_fail);

                    }
                });
    }

    /**
     * Sends the same productIds string as shopIds and appends the response's list field to
     * shopList.
     */
    private void loadShops() {
        OkGo.post(ApiUrls.VIDEO_SHOPS)
                .tag(this)
                .params("shopIds", productIds)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null) {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    VideoShopModel videoShopModel = JSON.parseObject(response.body(), VideoShopModel.class);
                                    shopList.addAll(videoShopModel.list);
                                    shopAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(R.string.connect_to_server_fail);

                    }
                });

    }

    /**
     * Reached through the ButterKnife binding, which sends clicks on the close, stop and shop
     * views here.
     */
    @OnClick({R.id.iv_close, R.id.tv_shopping_stop, R.id.tv_shopping_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_shopping_stop:
                // Nothing is sent until the prompt returns confirm. Then the prompt is closed
                // first and cancelPromotion runs.
                CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, "停止推广后视频将不再展示商品或店铺信息,是否确定停止推广?", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            cancelPromotion();
                        }
                    }
                });
                dialog.setTitle("温馨提示").show();
                break;
            case R.id.tv_shopping_shop:
                // Opens MyShopActivity with no memberId extra, unlike tapping a shop row that
                // matches the current member.
                startActivity(new Intent(getActivity(), MyShopActivity.class));
                break;
        }
    }

    /**
     * Sends logId as id. On success, a RefreshEvent with updateDate set is posted to the default
     * EventBus for subscribers, and the sheet closes through the guarded dismiss. A failure only
     * shows a toast and leaves the sheet open.
     */
    private void cancelPromotion() {
        OkGo.post(ApiUrls.STOP_PROMOTION)
                .tag(this)
                .params("id", logId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (response != null) {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    RefreshEvent refreshEvent = new RefreshEvent();
                                    refreshEvent.updateDate = true;
                                    EventBus.getDefault().post(refreshEvent);

                                    VideoShoppingDialog.this.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(R.string.connect_to_server_fail);

                    }
                });
    }
}
