/*
 * Shows a paged, pull-to-refresh list of sale orders with status 2 for the group id passed to the
 * host activity, with row actions that open order detail or a chat. createContentView binds the
 * views and calls initView, which sets up a ToBeDeliveredAdapter over the orders list and starts a
 * page-1 load. Refresh, load-more and a tap on the empty view set currentPage and loadMode and
 * then call loadOrders. That method posts the query, and its callback clears the list or appends
 * to it before notifying the adapter.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.adapter.ToBeDeliveredAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryOrderJsonModel;
import com.bridelia.net.model.SellOrderModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.toast.ToastHelper;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Both pull gestures of the SmartRefreshLayout arrive here, through onRefresh and onLoadMore.
 */
public class ToBeDeliveredFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    /**
     * After unbind the bound views are null, so the network callbacks check swipeRefreshLayout
     * before touching the refresh state.
     */
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private ToBeDeliveredAdapter adapter;
    /**
     * The adapter is built over this same list; loadOrders only clears it or adds to it and then
     * calls notifyDataSetChanged.
     */
    private List<SellOrderModel.DataBean> orders;
    /**
     * Holds refreshMode (1) or loadMoreMode (2). The callback compares the mode passed to
     * loadOrders, not this field.
     */
    private int loadMode;
    private int refreshMode = 1;
    private int loadMoreMode = 2;
    /**
     * Sent unchanged with key in every order query; source below is passed to the adapter and to
     * the detail screen.
     */
    private final int orderStatus = 2;
    private final String key = "sale";
    private int pageSize = 10;
    /**
     * Starts at 1; refresh and the empty view reset it to 1, load-more adds one, and a failed
     * load-more subtracts one.
     */
    private int currentPage = 1;
    /**
     * Overwritten in initView by the intent's groupId extra, which is null when the extra is
     * absent.
     */
    private String groupId = "";
    private int source = 2;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife has to bind before initView, because initView uses the bound RecyclerView
        // and refresh layout.
        View view = inflater.inflate(R.layout.fragment_to_be_grouped, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        groupId = getActivity().getIntent().getStringExtra("groupId");
        orders = new ArrayList<>();
        //使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        rlRecyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerview.setLayoutManager(layoutManager);

        adapter = new ToBeDeliveredAdapter(context, orders, source);
        rlRecyclerview.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // The first load is a refresh, so the callback clears the list and ends the refresh state.
        loadMode = refreshMode;
        //加载分组订单
        loadOrders(loadMode);
        adapter.setOrderActionListener(new ToBeDeliveredAdapter.OrderActionListener() {
            @Override
            public void onOrderClick(int position) {
                //跳转到订单详情
                Intent intent = new Intent(context, GroupOrderDetailActivity.class);
                // The detail screen gets source, the group id, and the order id under the key
                // serialNumber.
                intent.putExtra("source", source);
                intent.putExtra("groupId", groupId);
                intent.putExtra("serialNumber", orders.get(position).getOrderId());
                startActivity(intent);
            }

            @Override
            public void onContactShop(int position) {
                //跳转到客服
                Intent intent = new Intent(context, SingleChatActivity.class);
                // Opens a one-to-one chat with the row's shop member, with an empty string as the
                // avatar URL.
                intent.putExtra("receiverMemberId", orders.get(position).getShopMemberId());
                intent.putExtra("receiverName", orders.get(position).getShopMemberName());
                intent.putExtra("receiverHeadUrl", "");
                startActivity(intent);
            }

            @Override
            public void onContactBuyer(int position) {
                //跳转到买家
                Intent intent = new Intent(context, SingleChatActivity.class);
                // Same as onContactShop, but addressed to the buyer's member id and name.
                intent.putExtra("receiverMemberId", orders.get(position).getMemberId());
                intent.putExtra("receiverName", orders.get(position).getMemberName());
                intent.putExtra("receiverHeadUrl", "");
                startActivity(intent);
            }

            // Logistics taps from this list do nothing.
            @Override
            public void onViewLogistics(int position) {

            }
        });
    }

    @OnClick(R.id.tv_empty)
    public void onViewClicked(View view) {
        // Taps that come too quickly are ignored, so one tap cannot start two page-1 loads.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_empty:
                // A tap on the empty view reloads from page 1 in refresh mode.
                currentPage = 1;
                loadMode = refreshMode;
                //加载分组订单
                loadOrders(loadMode);
                break;
        }
    }

    private void loadOrders(int mode) {
        // The query carries the fixed status and key, page size 10, the current page, the group id
        // and the signed-in member id, and is posted as JSON in the jsObject field.
        QueryOrderJsonModel queryOrderJsonModel = new QueryOrderJsonModel();
        queryOrderJsonModel.setOrderStatus(orderStatus);
        queryOrderJsonModel.setKey(key);
        queryOrderJsonModel.setPageSize(pageSize);
        queryOrderJsonModel.setCurrentPage(currentPage);
        queryOrderJsonModel.setGroupId(groupId);
        queryOrderJsonModel.setMemberId(UserModel.getUserModel().getMemberId());
        String jsonString = JSON.toJSONString(queryOrderJsonModel);
        // The request is tagged with this fragment so that OkGo can cancel it by tag.
        OkGo.<String>post(ApiUrls.orderListUrl).tag(this).params("jsObject", jsonString).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // The refresh state ends before parsing, so the spinner stops even when
                        // the body is invalid. Clearing happens only on refresh, so load-more rows
                        // are added after the earlier pages.
                        if (swipeRefreshLayout != null) {
                            if (mode == refreshMode) {
                                orders.clear();
                                swipeRefreshLayout.finishRefresh();
                            } else if (mode == loadMoreMode) {
                                swipeRefreshLayout.finishLoadMore();
                            }
                        }
                        // The SafeJsonObject constructor can throw JSONException; the catch shows
                        // the empty view and logs the trace.
                        SafeJsonObject maintain = new SafeJsonObject(response.body());
                        boolean isSuccess = maintain.optBoolean("success");
                        if (isSuccess) {
                            //成功
                            SellOrderModel sellOrderModel = JSON.parseObject(response.body(), SellOrderModel.class);
                            // Empty or missing data adds no rows but leaves currentPage raised:
                            // after an empty page 4, the next load-more requests page 5.
                            List<SellOrderModel.DataBean> data = sellOrderModel.getData();
                            if (data != null && data.size() > 0) {
                                orders.addAll(data);
                            }
                            // The empty view depends on the whole list, so earlier pages stay on
                            // screen when a later page is empty.
                            if (orders.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            //失败
                            tvEmpty.setVisibility(View.VISIBLE);
                            ToastHelper.showToast(R.string.connect_to_server_fail);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvEmpty.setVisibility(View.VISIBLE);
                ToastHelper.showToast(R.string.connect_to_server_fail);
                if (swipeRefreshLayout != null) {
                    // A failed refresh clears the list. A failed load-more keeps the rows and
                    // lowers currentPage, so after a failed request for page 2 the page is back at
                    // 1 and the next load-more retries page 2.
                    if (mode == refreshMode) {
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.finishRefresh();
                    } else if (mode == loadMoreMode) {
                        currentPage--;
                        swipeRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pulling down restarts at page 1, and the callback replaces the list with that page.
        currentPage = 1;
        loadMode = refreshMode;
        loadOrders(loadMode);
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before loadOrders reads it; onError lowers it again if the request
        // fails.
        currentPage++;
        loadMode = loadMoreMode;
        loadOrders(loadMode);
    }
}
