/*
 * Shows one tab of the member's diamond transaction records as a paged, pull-to-refresh list and
 * lets the user cancel or pay for a listed order. The tab index given to newInstance selects an
 * order-status filter when the fragment becomes visible. Becoming visible, pull-down, pull-up and
 * a RefreshEvent for the first tab all call loadRecords. loadRecords posts the filter, pageNum and
 * pageSize, then replaces (page 1) or extends the records list that the adapter displays directly.
 * Item button clicks record the chosen order, then either confirm and send a cancel request or
 * open the pay screen.
 */
package com.bridelia.net.activity.my;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.DiamondsPayActivity;
import com.bridelia.net.adapter.DiamondsTransactionAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.DiamondsTransactionModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.EmptyViewHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：钻石交易记录
 */
public class DiamondsTransactionRecordFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadmoreListener {

    /**
     * Key under which newInstance stores the tab index and setUserVisibleHint reads it back.
     */
    private static final String POSITION_KEY = "position";
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Assigned once when the class is initialised and passed to the pay screen under "activityId".
     */
    public static final int ACTIVITY_ID = IdCounter.nextTaskCode();

    Unbinder unbinder;
    /**
     * Filter sent with each load, set from the tab index: tab 0 sends 0, tab 1 sends 4, tab 2
     * sends 5.
     */
    private int orderStatus;
    /**
     * 1-based page of the latest request; load-more advances it before loading and failed loads
     * step it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * The adapter is built with this same list instance, so edits here show up after
     * notifyDataSetChanged without handing it a new list.
     */
    private List<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> records = new ArrayList<>();
    private DiamondsTransactionAdapter adapter;
    private View emptyView;
    /**
     * Stays -1 until the fragment is first shown, and while it is -1 onEvent ignores refresh
     * events.
     */
    private int position = -1;

    private CommonDialog cancelDialog;
    /**
     * Set on every item click and read when the cancel request is sent, so the dialog acts on the
     * most recently clicked row.
     */
    private String selectedOrderId;
    private int selectedPosition;


    /**
     * setUserVisibleHint reads the tab index from these arguments, so the fragment must be created
     * here to have them.
     */
    public static Fragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        DiamondsTransactionRecordFragment fragment = new DiamondsTransactionRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in createContentView, so each new view
        // registers once.
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound views; the network callbacks check refreshLayout for null
        // because of this.
        unbinder.unbind();
    }

    //fragment执行时的创建方法
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_refresh_recyclerview, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Created once and attached to the adapter only when a load leaves the list empty.
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), rvRececlerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(manager);
        adapter = new DiamondsTransactionAdapter(R.layout.item_diamonds_transcation, records);
        rvRececlerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        // Both pull gestures are handled by this fragment's onRefresh and onLoadmore.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) this);
    }

    /**
     * Only the first tab reloads on refreshTransactionRecords, and it restarts at page 1 so the list is
     * replaced rather than appended to.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (position == 0 && event.refreshTransactionRecords) {
            pageNum = 1;
            loadRecords();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible the list reloads from page 1, so pages appended
        // earlier are dropped. Indices outside 0 to 2 leave orderStatus at its previous value,
        // which starts at 0.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            position = getArguments().getInt(POSITION_KEY);
            switch (position) {
                case 0:
                    orderStatus = 0;
                    break;
                case 1:
                    orderStatus = 4;
                    break;
                case 2:
                    orderStatus = 5;
                    break;
            }
            pageNum = 1;
            loadRecords();
        }
    }


    /**
     * 钻石交易记录
     */
    private void loadRecords() {
        // Sends type 0 with the current filter and page; the callbacks below merge the result into
        // records and end any running refresh or load-more animation.
        OkGo.<String>post(ApiUrls.DIAMOND_ORDER_RECORDS)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("type", 0)
                .params("orderStatus", orderStatus)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // refreshLayout is null once the view is unbound, so a response arriving
                        // after onDestroyView is ignored before any view is touched.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Ends whichever gesture started this request; for loads started by
                        // visibility or an event the state is neither, and nothing is finished.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadmore();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                // Page 1 replaces the list and later pages append: after two pages
                                // of 20 there are 40 rows, and a refresh clears them before adding
                                // the new first page.
                                if (pageNum == 1) {
                                    records.clear();
                                }
                                DiamondsTransactionModel model = JSON.parseObject(response.body(), DiamondsTransactionModel.class);
                                DiamondsTransactionModel.DataBean data = model.getData();
                                if (data != null) {
                                    List<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> busOrderRecords = data.getBusOrderRecords();
                                    // A missing or empty page adds nothing and leaves the existing
                                    // rows in place.
                                    if (busOrderRecords != null && busOrderRecords.size() > 0) {
                                        records.addAll(busOrderRecords);
                                    }
                                }
                                // The empty view is set only when there is nothing at all to show.
                                if (records.size() == 0) {
                                    adapter.setEmptyView(emptyView);
                                }
                                adapter.setOrderType(orderStatus);
                                adapter.notifyDataSetChanged();
                            } else if (pageNum > 1) {
                                // A failed load-more undoes its increment, so pageNum 3 drops back
                                // to 2 and the next pull-up asks for page 3 again; page 1 is never
                                // decremented.
                                pageNum -= 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON keeps any rows already shown.
                            if (records.size() == 0) {
                                adapter.setEmptyView(emptyView);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as an unsuccessful reply; it runs before the null check,
                        // so it still happens after the view is gone.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        if (records.size() == 0) {
                            adapter.setEmptyView(emptyView);
                        }

                        if (refreshLayout == null) {
                            return;
                        }
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadmore();
                        }
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }


    /**
     * Acts on selectedOrderId as it is at confirm time, i.e. from the most
     * recent item click.
     */
    private void cancelOrder() {
        // Copied into a final local so that clicking another row while the request is pending does
        // not change which row is removed.
        final String orderId = selectedOrderId;
        OkGo.<String>post(ApiUrls.CANCEL_DIAMOND_ORDER)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("orderId", orderId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // getBoolean throws JSONException when "data" has no "success"
                                // key; the catch below then shows the connection-failure toast.
                                if (data != null && data.getBoolean("success")) {
                                    // The row is removed locally instead of reloading. The posted
                                    // event carries orderCancelled, not refreshTransactionRecords, so this
                                    // fragment's own onEvent does not reload.
                                    for (int i = records.size() - 1; i >= 0; i--) {
                                        // The scan runs from the end and removes only the first
                                        // match; a null orderId matches nothing, yet the event and
                                        // message are still sent.
                                        if (orderId != null && orderId.equals(records.get(i).getOrderId())) {
                                            records.remove(i);
                                            break;
                                        }
                                    }
                                    RefreshEvent event = new RefreshEvent();
                                    event.orderCancelled = true;
                                    // Other EventBus subscribers are told a cancel succeeded; this
                                    // fragment's own onEvent ignores the event because
                                    // refreshTransactionRecords is not set.
                                    EventBus.getDefault().post(event);
                                    if (records.size() == 0) {
                                        adapter.setEmptyView(emptyView);
                                    }
                                    adapter.notifyDataSetChanged();
                                    ToastUtils.showMessage(data.optString("message"));
                                } else {
                                    // Prefers the message inside "data" and falls back to the
                                    // top-level message when "data" is missing.
                                    ToastUtils.showMessage(data != null ? data.optString("message") : jsonObject.optString("message"));
                                }
                            } else {
                                ToastUtils.showMessage(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        pageNum += 1;
        // The page is advanced before the request, and loadRecords steps it back if the load
        // fails.
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        pageNum = 1;
        // Restarting at page 1 makes a successful load clear the list before adding rows.
        loadRecords();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the shared records list directly.
        DiamondsTransactionModel.DataBean.BusOrderRecordsBean bean = records.get(position);
        // The selection is recorded before the isFastClick check, so even a click that returns
        // early changes which order a later confirm cancels.
        selectedPosition = position;
        selectedOrderId = bean.getOrderId();
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The dialog is built once and reused; its listener calls cancelOrder, which reads
                // selectedOrderId at confirm time.
                if (cancelDialog != null) {
                    cancelDialog.show();
                } else {
                    cancelDialog = new CommonDialog(context, R.style.dialog, "您确定要取消订单吗？", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // When isFastClick is true on confirm, the handler returns without
                                // dismissing the dialog or sending a request.
                                if (ClickUtils.isFastClick()) {
                                    return;
                                }
                                dialog.dismiss();
                                cancelOrder();
                            }
                        }
                    }).setTitle("取消订单").setCancelText("取消").setSubmitText("确定");
                    cancelDialog.show();
                }
                break;
            case R.id.tv_to_pay:
                String busId = bean.getBusId();
                String tradeTotalAmount = bean.getTradeTotalAmount();
                // The "" + concatenations turn each value into a String, and a null value becomes
                // the text "null".
                String number = "" + bean.getNumber();

                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + selectedOrderId);
                bundle.putString("creatorUrl", bean.getSellerHeadUrl());
                bundle.putString("creatorNick", bean.getSellerNick());
                bundle.putString("id", "" + busId);
                bundle.putString("buyNum", "" + number);
                bundle.putString("totalNum", "" + tradeTotalAmount);
                bundle.putInt("activityId", ACTIVITY_ID);
                // The pay screen receives the order, seller and amount fields as strings, plus
                // ACTIVITY_ID as an int.
                ActivityUtils.startActivity(getActivity(), DiamondsPayActivity.class, bundle);
                break;
        }
    }
}
