/*
 * Shows a paged, three-column grid of diamond listings and lets the user either buy a listing or
 * withdraw one they posted themselves. Pull-to-refresh, load-more, a tap on the empty view and a
 * RefreshEvent from the EventBus each set pageNum and call loadBusinessList. Its callback adds the
 * returned page to businessList, the list the adapter draws from. A tap on a row's buy button
 * stores that row in selectedBean and then calls cancelOrder or buyDiamonds. buyDiamonds first
 * asks for unfinished orders and opens the buy screen only when there are none.
 */
package com.bridelia.net.activity.my;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.DiamondsShopAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DiamondsShopModel;
import com.bridelia.net.model.DiamondsTransactionModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.bridelia.net.view.GridDividerDecoration;
import com.othershe.nicedialog.ViewConvertListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @model 钻石
 */
public class DiamondsShopAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.voucher_icon)
    TextView voucherIcon;

    /**
     * Round resell button; initViews clips it to an oval on API 21 and up, and taps reach
     * onViewClicked through the generated binding.
     */
    @BindView(R.id.cd_sell)
    CardView cdSell;


    /**
     * Handed to the adapter in initViews and always edited in place; each change here is followed
     * by notifyDataSetChanged so the grid redraws.
     */
    ArrayList<DiamondsShopModel.DataBean.BusinessListBean> businessList = new ArrayList<>();
    private DiamondsShopAdapter adapter;


    /**
     * Current member's id, read once in initViews. It is sent with list and cancel requests and
     * compared with a listing's creator id to spot the user's own listings.
     */
    private String memberId;


    /**
     * Page to request next, starting at 1. Refreshes reset it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageNum = 1;

    /**
     * Placeholder the adapter shows when a load leaves the list empty; tapping it requests page 1
     * again.
     */
    private View emptyView;
    /**
     * The last tapped row. cancelOrder and buyDiamonds read selectedBean when their request is
     * sent, and their callbacks use that value.
     */
    private DiamondsShopModel.DataBean.BusinessListBean selectedBean;
    private int selectedPosition;

    /**
     * ButterKnife must fill the view fields before initViews touches them. Registering with
     * EventBus here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_shop);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitleBar();
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, RefreshEvents no longer reach onEvent on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.needRefresh) {
            // The list is cleared here because loadBusinessList clears it only while the layout is
            // in its Refreshing state, and this path starts no refresh. Without this line, page 1
            // would be appended after the old rows.
            businessList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            loadBusinessList();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        memberId = UserModel.getUserModel().getMemberId();

        // Three items per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        // Cells get gaps of 13 across and 26 down, plus 26 on each outer side.
        // setShowLastDivider(true) also asks for a divider after the last item.
        GridDividerDecoration divider = new GridDividerDecoration(
                new GridDividerDecoration.Builder(this)
                        .setHorizontalSize(13)
                        .setVerticalSize(26)
                        .setShowLastDivider(true)
                        .setSideSpacing(26, 26));
        rvRececlerView.addItemDecoration(divider);
        rvRececlerView.setLayoutManager(linearLayoutManager);
        adapter = new DiamondsShopAdapter(R.layout.item_diamonds_shop, businessList);
        rvRececlerView.setAdapter(adapter);

        // View outlines exist only from API 21, so older devices skip the oval clip and the card
        // keeps its normal shape.
        if (Build.VERSION.SDK_INT >= 21) {
            cdSell.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // The oval fills the view's current bounds, so a square card becomes a
                        // circle.
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                }
            });
            // Without clipToOutline the outline would shape only the shadow, not the drawn
            // content.
            cdSell.setClipToOutline(true);
        }


        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Taps on child views such as the buy button go to onItemChildClick.
        adapter.setOnItemChildClickListener(this);

        emptyView = EmptyViewHelper.createEmptyView(this, rvRececlerView);

        // Retry from the empty placeholder: loads page 1 again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                loadBusinessList();
            }
        });

        // First load. The layout is neither refreshing nor loading yet, so the reply is appended
        // to the empty list.
        loadBusinessList();
    }

    /**
     * 初始化title
     */
    private void initTitleBar() {
        showBackButton();
        setCenterHtmlTitle("钻石商店");
        // The right-hand title button opens the order history screen.
        setRightButtonWithListener("订单", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(mContext, DiamondsTransactionRecordAty.class);
            }
        });
    }


    @OnClick({R.id.cd_sell})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any work is done.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cd_sell:                                     //转卖
                // When canOperate returns false, the sell screen is not opened.
                if (!ScreenUtils.canOperate(this)) {
                    return;
                }
                ActivityUtils.startActivity(this, SellDiamondsDialogAty.class);
                break;
        }

    }

    /**
     * 钻石商店分页数据
     */
    private void loadBusinessList() {
        // Posts the list query for the current pageNum, with type fixed at "0" and transInfoType
        // at 1; no page size is sent.
        PostRequest<String> postRequest = OkGo.post(ApiUrls.DIAMONDS_SHOP_LIST);
        postRequest.params("memberId", memberId, new boolean[0]);
        postRequest.params("type", "0", new boolean[0]);
        postRequest.params("pageNum", pageNum, new boolean[0]);
        postRequest.params("transInfoType", 1, new boolean[0]);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // The layout state tells which gesture started the request. On a refresh the
                    // old rows are dropped before the new page is added, and on load-more the page
                    // is appended. In any other state, such as the first load or an event-driven
                    // reload, the page is also appended.
                    if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                        businessList.clear();
                        refreshLayout.finishRefresh();
                    } else if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }

                    // A body that is not a JSON object throws JSONException and lands in the catch
                    // below. Only success set to true lets the body be parsed a second time into
                    // DiamondsShopModel.
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {

                        DiamondsShopModel diamondsShopModel = JSON.parseObject(response.body(), DiamondsShopModel.class);
                        DiamondsShopModel.DataBean dataBean = diamondsShopModel.getData();

                        if (dataBean != null) {
                            //钻石商店集合
                            List<DiamondsShopModel.DataBean.BusinessListBean> businessList = dataBean.getBusinessList();

                            // A missing or empty page leaves the current rows untouched.
                            if (businessList != null && businessList.size() > 0) {
                                DiamondsShopAty.this.businessList.addAll(businessList);
                            }

                            // The empty view is set only when no rows have loaded at all, for
                            // example when page 1 comes back with an empty list.
                            if (DiamondsShopAty.this.businessList.size() == 0) {
                                adapter.setEmptyView(emptyView);
                            }

                            adapter.notifyDataSetChanged();
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Here businessList is the field again; the page list of the same name exists
                    // only inside the try block.
                    if (businessList.size() == 0) {
                        adapter.setEmptyView(emptyView);
                    }
                }
            }

            // Ends whichever gesture is active. A failed load-more lowers pageNum, so the next
            // load-more asks for the same page. Example: at page 3, load-more raises it to 4; the
            // request fails, it drops back to 3, and the next pull asks for 4 again.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }

                if (businessList.size() == 0) {
                    adapter.setEmptyView(emptyView);
                }

                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });


    }


    /**
     * 钻石商店撤销转让订单
     */
    private void cancelOrder(String id) {
        final DiamondsShopModel.DataBean.BusinessListBean bean = selectedBean;
        // Sends the listing id with the member id. The reply carries two flags: the outer success
        // for the request and data.success for the withdrawal itself.
        PostRequest<String> postRequest = OkGo.post(ApiUrls.CANCEL_DIAMONDS_SELL);
        postRequest.params("memberId", memberId, new boolean[0]);
        postRequest.params("id", id, new boolean[0]);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {

                        JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                        // On success this removes the row that was selected when the request was
                        // sent, if it is still in the list.
                        if (jsonObject_data != null && jsonObject_data.optBoolean("success")) {
                            //撤销成功

                            businessList.remove(bean);
                            // remove(Object) finds the row by equals, not by index, so rows that
                            // shifted since the tap do not change which row is removed.
                            adapter.notifyDataSetChanged();
                            ToastUtils.showToast(jsonObject_data.optString("message"));

                        } else {
                            ToastUtils.showToast("撤销失败！");
                        }


                    } else {
                        // Outer success false shows the server's message. Outer true with
                        // data.success false shows a fixed failure text instead.
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged, and no toast is shown.
                    e.printStackTrace();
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
     * 购买钻石
     */
    private void buyDiamonds() {
        final DiamondsShopModel.DataBean.BusinessListBean bean = selectedBean;
        // Unfinished-order check: asks the order endpoint for page 1, up to 10 records, with type
        // 2 and orderStatus 0.
        PostRequest<String> postRequest = OkGo.post(ApiUrls.DIAMONDS_ORDER_LIST);
        // memberId is read fresh from UserModel here rather than from the field.
        postRequest.params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);
        postRequest.params("type", 2, new boolean[0]);
        postRequest.params("orderStatus", 0, new boolean[0]);
        postRequest.params("pageNum", 1, new boolean[0]);
        postRequest.params("pageSize", 10, new boolean[0]);

        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // If a refresh or load-more is still running when this reply arrives, it is ended
                // here.
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
                    refreshLayout.finishLoadMore();
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {

                        DiamondsTransactionModel diamondsTransactionModel = JSON.parseObject(response.body(), DiamondsTransactionModel.class);
                        DiamondsTransactionModel.DataBean dataBean = diamondsTransactionModel.getData();

                        if (dataBean != null) {
                            //未完成订单
                            List<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> busOrderRecords = dataBean.getBusOrderRecords();

                            // Any record blocks the purchase with a notice. Otherwise the buy
                            // screen opens with the listing selected when the check was sent.
                            if (busOrderRecords != null && busOrderRecords.size() > 0) {
                                //有未完成订单

                                com.othershe.nicedialog.NiceDialog.init()
                                        .setLayoutId(R.layout.popup_only_sure)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            public void convertView(com.othershe.nicedialog.ViewHolder holder, com.othershe.nicedialog.BaseNiceDialog dialog) {
                                                // The notice has a fixed title, button text and
                                                // message, and its submit button dismisses it;
                                                // setOutCancel(false) is applied after show.
                                                holder.setText(R.id.title, "提示");
                                                holder.setText(R.id.submit, "知道了");
                                                holder.setText(R.id.content, "你有未完成订单,请支付后再次购买!");

                                                holder.setOnClickListener(R.id.submit, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setMargin(60)
                                        .show(getSupportFragmentManager())
                                        .setOutCancel(false);


                            } else {
                                //没有未完成订单

                                Bundle bundle = new Bundle();
                                // putSerializable needs the bean type to be Serializable for it to
                                // travel in the Bundle.
                                bundle.putSerializable("diamondsBean", bean);
                                ActivityUtils.startActivity(mContext, BuyDiamondsDialogAty.class, bundle);

                            }
                        }


                    } else {
                        // Outer success false gives a generic retry toast, not the server message.
                        ToastUtils.showToast("购买失败,请重试!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Starts again from page 1. The old rows are cleared in the reply callback while the layout is
     * still Refreshing, so they stay visible until the reply arrives.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageNum = 1;
        loadBusinessList();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised before the request goes out; onError in loadBusinessList lowers it if the request
        // fails.
        pageNum++;
        loadBusinessList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is stored before the fast-click check, so even a dropped repeat tap
        // updates selectedBean and selectedPosition.
        selectedBean = businessList.get(position);
        selectedPosition = position;
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            //购买
            case R.id.tv_buy:
                if (!ScreenUtils.canOperate(this)) {
                    return;
                }
                // creatorId is turned into a string to compare with memberId. A match means the
                // user's own listing, so the button withdraws it instead of buying. memberId must
                // be non-null here, or equals throws.
                if (memberId.equals(selectedBean.getCreatorId() + "")) {
                    //要把自己转让的钻石撤下
                    //钻石商店撤销转让订单
                    cancelOrder(selectedBean.getId() + "");
                } else {
                    //购买
                    buyDiamonds();

                }

                break;
        }
    }
}
