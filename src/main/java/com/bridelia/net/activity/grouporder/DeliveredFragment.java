/*
 * Shows one page at a time of this member's orders in a pull-to-refresh RecyclerView, and reloads
 * from page 1 whenever the fragment becomes visible, a RefreshEvent asks for it, or the empty view
 * is tapped. Pull-to-refresh and load-more set refreshState and currentPage before calling
 * queryOrders. Its callback ends the matching animation, appends the reply to dataList, the same
 * list the adapter shows, and toggles the empty view. Row buttons open a chat, the order detail,
 * or the logistics screen, depending on the order's sendType. The protected fields hold the
 * status, key, labels and detail target that the query and the row clicks read.
 */
package com.bridelia.net.activity.grouporder;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.adapter.PendingDeliveryAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.PendingDeliveryModel;
import com.bridelia.net.model.QueryOrderJsonModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 已发货
 */
public class DeliveredFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * Filled by ButterKnife.bind in createContentView and set back to null by unbind, which is why
     * the network callbacks check them for null.
     */
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    /**
     * Created in createContentView and used once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Null until initView runs, hence the null checks in onEvent and setUserVisibleHint.
     */
    private PendingDeliveryAdapter adapter;

    /**
     * Query filter: status 3 here (the other tabs set theirs) with key "sale" (the buyer's tabs
     * "buy"); fragmentId and detailClass are what a row's detail click opens; the labels are a
     * row's two buttons'.
     */
    protected int orderStatus = 3;
    protected String fragmentId = "已发货";
    protected Class<?> detailClass = DeliveredOrderDetailAty.class;
    protected String contactLabel = "联系买家";
    protected String actionLabel = "查看物流";

    protected String orderKey = "sale";

    /**
     * The adapter holds this same list, so a clear or addAll here followed by notifyDataSetChanged
     * updates the rows.
     */
    private ArrayList<PendingDeliveryModel.DataBean> dataList = new ArrayList<>();

    /**
     * Page numbers are 1-based. onLoadMore raises this before the request, and onError steps it
     * back on a failed load-more past page 1.
     */
    private int currentPage = 1;

    private int pageSize = 10;

    /** 5: pull to refresh, 6: load more, -1: neither */
    private int refreshState = -1;

    @Override
    public void onDestroyView() {
        // Undoes both bind and the EventBus registration made in initView; after this, a late
        // reply sees null views.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent passed in is used for layout parameters only; the returned view is attached
        // by the caller.
        View inflate = layoutInflater.inflate(R.layout.fragment_pending_regiment, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // Runs after bind because initView uses the bound views.
        initView();
        return inflate;
    }

    private void initView() {
        // Every createContentView registers, so the unregister in onDestroyView is required before
        // the view can be created again.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PendingDeliveryAdapter<>(R.layout.item_pending_delivery, dataList, contactLabel, actionLabel);
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // dataList is a field of the fragment and outlives its view, so a recreated view can start
        // with rows already present.
        if (dataList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Events with refreshOrders false are ignored.
        if (refreshEvent.refreshOrders) {
            // Old rows are cleared before the request, so page 1 is not appended after them.
            this.dataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            currentPage = 1;
            queryOrders();
        }
    }

    @OnClick({R.id.tv_empty})
    public void onViewClicked(View view) {
        // A click too soon after the previous one is dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_empty:
                this.dataList.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                queryOrders();
                return;
            default:
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            this.dataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            currentPage = 1;
            queryOrders();
        }
    }

    /**
     * Requests one page of this member's sale orders with orderStatus and appends the reply to
     * dataList. Without a member id it only shows a login prompt and sends no request.
     */
    private void queryOrders() {
        QueryOrderJsonModel queryOrderJsonModel = new QueryOrderJsonModel();
        UserModel userModel = UserModel.getUserModel();
        String memberId = userModel.getMemberId();
        if (StringUtils.isEmpty(memberId)) {
            ToastUtils.showToast("请登录后查看！");
            return;
        }
        // Sends the page number and size held at call time. For example, after two load-mores
        // currentPage is 3 and pageSize is 10.
        queryOrderJsonModel.setOrderStatus(this.orderStatus);
        queryOrderJsonModel.setKey(this.orderKey);
        queryOrderJsonModel.setPageSize(this.pageSize);
        queryOrderJsonModel.setCurrentPage(this.currentPage);
        queryOrderJsonModel.setMemberId(memberId);
        // The model is serialized with fastjson and sent as a single form parameter named
        // jsObject.
        String jSONString = JSON.toJSONString(queryOrderJsonModel);
        // Tagging the request with this fragment lets OkGo identify its requests by that tag.
        OkGo.post(ApiUrls.queryOrderList).tag(this).params("jsObject", jSONString, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                if (httpResponse != null) {
                    try {
                        if (DeliveredFragment.this.swipeRefreshLayout != null) {
                            // refreshState keeps its last value after each reply, so a later
                            // reload from visibility, an event or the empty view also takes the
                            // branch matching the last gesture. After a pull, the old rows stay on
                            // screen until the reply arrives.
                            if (DeliveredFragment.this.refreshState == 5) {
                                DeliveredFragment.this.dataList.clear();
                                DeliveredFragment.this.adapter.notifyDataSetChanged();
                                DeliveredFragment.this.swipeRefreshLayout.finishRefresh();
                            } else if (DeliveredFragment.this.refreshState == 6) {
                                DeliveredFragment.this.swipeRefreshLayout.finishLoadMore();
                            }
                        }
                        // A JSONException from parsing the body is handled by the catch below,
                        // which shows the empty view.
                        SafeJsonObject jSONObject = new SafeJsonObject(httpResponse.body());
                        if (jSONObject.optBoolean("success")){
                            // The body is parsed twice: once to read the success flag, then by
                            // fastjson into the model.
                            PendingDeliveryModel requestBean = JSON.parseObject(httpResponse.body(), PendingDeliveryModel.class);
                            List<PendingDeliveryModel.DataBean> data = requestBean.getData();
                            // A null or empty page adds nothing. On load-more, currentPage stays
                            // advanced: if page 2 comes back empty, the next load-more asks for
                            // page 3.
                            if (data != null && data.size() > 0) {
                                DeliveredFragment.this.dataList.addAll(data);
                            }
                            if (DeliveredFragment.this.tvEmpty != null) {
                                if (DeliveredFragment.this.dataList.size() > 0) {
                                    DeliveredFragment.this.tvEmpty.setVisibility(View.GONE);
                                } else {
                                    DeliveredFragment.this.tvEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            DeliveredFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            // On a failed reply the rows already shown are kept, but the empty
                            // view is shown over them and a toast appears.
                            if (DeliveredFragment.this.tvEmpty != null) {
                                DeliveredFragment.this.tvEmpty.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        if (DeliveredFragment.this.tvEmpty != null) {
                            DeliveredFragment.this.tvEmpty.setVisibility(View.VISIBLE);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                // For example, a load-more from page 1 sets currentPage to 2. If it fails,
                // currentPage returns to 1, so the next load-more asks for page 2 again.
                if (DeliveredFragment.this.refreshState == 6 && DeliveredFragment.this.currentPage > 1) {
                    DeliveredFragment.this.currentPage--;
                }
                if (DeliveredFragment.this.tvEmpty != null) {
                    DeliveredFragment.this.tvEmpty.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                if (swipeRefreshLayout != null) {
                    // A failed pull-to-refresh also empties the list.
                    if (DeliveredFragment.this.refreshState == 5) {
                        DeliveredFragment.this.dataList.clear();
                        DeliveredFragment.this.adapter.notifyDataSetChanged();
                        DeliveredFragment.this.swipeRefreshLayout.finishRefresh();
                    } else if (DeliveredFragment.this.refreshState == 6) {
                        DeliveredFragment.this.swipeRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's position indexes dataList directly because both share one list. The row is
        // read before the fast-click check.
        PendingDeliveryModel.DataBean dataBean = dataList.get(position);
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contact_seller:
                Intent kk = new Intent(getActivity(), SingleChatActivity.class);
                // The row's member becomes the chat receiver.
                kk.putExtra("receiverMemberId", dataBean.getMemberId());
                kk.putExtra("receiverHeadUrl", dataBean.getMemberUrl());
                kk.putExtra("receiverName", dataBean.getMemberName());
                startActivity(kk);
                break;
            case R.id.lay_detial:
                Bundle bundle3 = new Bundle();
                // The detail screen receives the order id under "serialNumber", together with the
                // tab name and the query key, so it knows which tab opened it.
                bundle3.putString("serialNumber", dataBean.getOrderId());
                bundle3.putString("fragmentId", fragmentId);
                bundle3.putString("hisMemberId", dataBean.getMemberId());
                bundle3.putString("key", orderKey);
                ActivityUtils.startActivity(getActivity(), detailClass, bundle3);
                break;
            case R.id.tv_contact_cancle:
                // The switch is on a String, so a null sendType throws a NullPointerException, and
                // any value other than "1", "2" or "3" does nothing.
                switch (dataBean.getSendType()) {
                    case "1"://发货
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", dataBean.getOrderId());
                        ActivityUtils.startActivity(getActivity(), ChaKanWuLiuActivity.class, bundle);
                        break;
                    case "2"://到店自取
                        ToastUtils.showToast("此订单自取！");
                        break;
                    case "3"://送货上门
                        ToastUtils.showToast("此订单送货上门！");
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always asks for page 1. The old rows are dropped in the callback, not
        // here.
        refreshState = 5;
        currentPage = 1;
        queryOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshState = 6;
        // The page number advances before the request is sent; onError undoes this if the request
        // fails.
        currentPage++;
        queryOrders();
    }
}
