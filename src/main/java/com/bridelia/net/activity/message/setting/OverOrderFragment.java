/*
 * Shows a paged, pull-to-refresh list of sale orders for one group. The list comes from the
 * order-list endpoint, with order status and source both fixed at 4. initView reads the group id
 * from the host activity's intent, wires the adapter to the orders list and starts the first page
 * load. onRefresh, onLoadMore and a tap on the empty view each set currentPage and loadType and
 * then call loadOrders. loadOrders posts the query as JSON, and its callbacks use the captured
 * load type to decide whether to clear the list and which refresh animation to finish.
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
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.grouporder.ChaKanWuLiuActivity;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.adapter.ToBeDeliveredAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryOrderJsonModel;
import com.bridelia.net.model.SellOrderModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.toast.ToastHelper;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OverOrderFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Set by ButterKnife.bind in createContentView; calling unbind on it sets the three annotated
     * view fields below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    /**
     * The same list instance is handed to the adapter in initView and after that is only cleared
     * or appended to, never reassigned.
     */
    private List<SellOrderModel.DataBean> orders;//查询到的订单
    private LinearLayoutManager layoutManager;
    private ToBeDeliveredAdapter adapter;
    //数据加载类型
    private int refreshType = 1;//刷新
    private int loadMoreType = 2;
    /**
     * Holds the marker of the most recent request.
     */
    private int loadType;//当前加载类型
    /**
     * Sent as the order-status filter of every query; being protected, it can be set from
     * subclasses or from this package.
     */
    protected int orderStatus = 4;
    private final String queryKey = "sale";
    private int pageSize = 10;
    /**
     * One-based page counter. Refresh and the empty-view tap reset it to 1, and load-more
     * increments it before requesting. A failed load-more request steps it back.
     */
    private int currentPage = 1;
    /**
     * Replaced in initView by the host activity's "groupId" extra, which is null when that extra
     * is absent. It is sent with each query and passed on to the detail screen.
     */
    private String groupId = "";
    /**
     * Passed to the adapter and to the detail screen as the "source" extra.
     */
    protected int source = 4;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_to_be_grouped, container, false);
        // Binding has to come before initView, which uses rlRecyclerview and swipeRefreshLayout
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Needs the fragment to be attached, since getActivity() is used directly.
        groupId = getActivity().getIntent().getStringExtra("groupId");
        orders = new ArrayList<>();
        // Declares that adapter changes never alter the RecyclerView's own size, so it can skip
        // re-measuring itself on updates.
        rlRecyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerview.setLayoutManager(layoutManager);
        adapter = new ToBeDeliveredAdapter(context, orders, source);
        rlRecyclerview.setAdapter(adapter);

        // The fragment itself handles both gestures; see onRefresh and onLoadMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);

        // The first load runs as a refresh with currentPage still 1, so the success path clears
        // the list and finishes the refresh state.
        loadType = refreshType;
        loadOrders(loadType);

        // Every callback indexes orders with the adapter position, so positions must match indices
        // in that list.
        adapter.setOrderActionListener(new ToBeDeliveredAdapter.OrderActionListener() {
            @Override
            public void onItemClick(int position) {
                //点击item
                Intent intent = new Intent(context, GroupOrderDetailActivity.class);
                intent.putExtra("source", source);
                intent.putExtra("groupId", groupId);
                // The order id travels under the "serialNumber" key.
                intent.putExtra("serialNumber", orders.get(position).getOrderId());
                startActivity(intent);
            }

            @Override
            public void onContactShop(int position) {
                //发起聊天
                Intent intent = new Intent(context, SingleChatActivity.class);
                // Opens a chat with the shop member of the tapped order, passing an empty string
                // as the avatar URL.
                intent.putExtra("receiverMemberId", orders.get(position).getShopMemberId());
                intent.putExtra("receiverName", orders.get(position).getShopMemberName());
                intent.putExtra("receiverHeadUrl", "");
                startActivity(intent);
            }

            @Override
            public void onContactCustomer(int position) {
                //一键联系客户
                Intent intent = new Intent(context, SingleChatActivity.class);
                intent.putExtra("receiverMemberId", orders.get(position).getMemberId());
                intent.putExtra("receiverName", orders.get(position).getMemberName());
                intent.putExtra("receiverHeadUrl", "");
                startActivity(intent);
            }

            @Override
            public void onViewLogistics(int position) {
                //查看物流
                if (orders.get(position).getSendType() == 1) {//物流
                    startActivity(new Intent(context, ChaKanWuLiuActivity.class).putExtra("orderId", orders.get(position).getOrderId()));
                } else if (orders.get(position).getSendType() == 2) {//自取
                    ToastUtils.show(context, "此订单自取");
                } else if (orders.get(position).getSendType() == 3) {//上门
                    ToastUtils.show(context, "此订单送货上门");
                }
            }
        });
    }

    @OnClick(R.id.tv_empty)
    public void onViewClicked(View view) {
        // Ignores rapid repeated taps, as judged by ClickUtils.isFastClick.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_empty:
                // Retrying from the empty view restarts at page 1 as a full refresh.
                currentPage = 1;
                loadType = refreshType;
                loadOrders(loadType);
                break;
        }
    }

    /**
     * Builds the query from the current fields, so currentPage must already hold the wanted page.
     * The callbacks capture type to tell a refresh from a load-more.
     */
    private void loadOrders(final int type) {
        QueryOrderJsonModel paramAllOrder = new QueryOrderJsonModel();
        paramAllOrder.setOrderStatus(orderStatus);
        paramAllOrder.setKey(queryKey);
        paramAllOrder.setPageSize(pageSize);
        paramAllOrder.setCurrentPage(currentPage);
        paramAllOrder.setGroupId(groupId);
        paramAllOrder.setMemberId(UserModel.getUserModel().getMemberId());
        // The whole query is sent as one JSON string in the "jsObject" form parameter.
        String orderParam = JSON.toJSONString(paramAllOrder);

        // Tagging with the fragment lets OkGo cancel the request by that tag.
        PostRequest getAllOrder = OkGo.post(ApiUrls.QUERY_ORDER_LIST).tag(this);
        getAllOrder.params("jsObject", orderParam, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // While the views are still bound, a refresh clears the old list before
                        // the body is read. A failed parse or an unsuccessful response therefore
                        // leaves it empty, while a load-more keeps the existing items.
                        if (swipeRefreshLayout != null) {
                            if (type == refreshType) {
                                orders.clear();
                                // Notifies right after clearing, so the RecyclerView never reads
                                // positions the list no longer has.
                                adapter.notifyDataSetChanged();
                                swipeRefreshLayout.finishRefresh();
                            } else if (type == loadMoreType) {
                                swipeRefreshLayout.finishLoadMore();
                            }
                        }
                        //解析返回数据
                        SafeJsonObject obj = new SafeJsonObject(response.body());
                        boolean isSuccess = obj.optBoolean("success");

                        if (isSuccess) {
                            //数组model
                            SellOrderModel rsp = com.alibaba.fastjson.JSON.parseObject(response.body(), SellOrderModel.class);
                            List<SellOrderModel.DataBean> dataBeans = rsp.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {//有数据
                                orders.addAll(dataBeans);
                            }
                            // Visibility follows the whole list. For example, if page 3 returns no
                            // items while 20 orders are already shown, the empty view stays
                            // hidden.
                            if (orders.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful response shows the empty view and the server-failure
                            // toast.
                            tvEmpty.setVisibility(View.VISIBLE);
                            ToastHelper.show(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvEmpty.setVisibility(View.VISIBLE);
                ToastHelper.show(R.string.connect_to_server_fail);
                if (swipeRefreshLayout != null) {
                    // A failed refresh also empties the list, so no orders remain behind the empty
                    // view.
                    if (type == refreshType) {
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.finishRefresh();
                    } else if (type == loadMoreType) {
                        swipeRefreshLayout.finishLoadMore();
                        // Steps the page back, for example from 3 to 2, so the next load-more asks
                        // for page 3 again.
                        currentPage--;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh always restarts from page 1.
        currentPage = 1;
        loadType = refreshType;
        loadOrders(loadType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page before the request. For example, after pages 1 and 2 this asks for
        // page 3 with a pageSize of 10.
        currentPage++;
        loadType = loadMoreType;
        loadOrders(loadType);
    }
}
