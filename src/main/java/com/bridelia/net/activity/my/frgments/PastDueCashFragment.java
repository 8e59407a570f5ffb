/*
 * Shows a pageable list of lapsed cash awards, with a label giving their formatted total. initView
 * sets up the list and refresh layout and loads page 1. Pull-to-refresh resets pageNum to 1 and
 * load-more increments it before loadCashList posts the request. Both response callbacks return
 * early when refreshLayout is null, which it becomes after onDestroyView unbinds the views, so
 * late responses never touch a released view.
 */
package com.bridelia.net.activity.my.frgments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ExchangeCashAdapter;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.RegisterCashAwardModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PastDueCashFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Kept so onDestroyView can release the bindings. The null checks in loadCashList's callbacks
     * depend on that.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String memberId;
    private ArrayList<RegisterCashAwardModel.DataBean.ListBean> cashList;
    private ExchangeCashAdapter adapter;
    private View emptyView;
    /**
     * A 1-based page index, reset by onRefresh and incremented by onLoadMore.
     */
    private int pageNum = 1;
    private int pageSize = 20;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_pashdue_cash, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        memberId = UserModel.getUserModel().getMemberId();
        cashList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ExchangeCashAdapter<>(R.layout.item_exchange_cash, cashList);
        adapter.refreshNotifyItemChanged(1);
        adapter.isFirstOnly(true);
        mRecyclerView.setAdapter(adapter);
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), mRecyclerView);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableOverScrollBounce(false);
        // This first load runs with the layout idle, so rows are appended and no spinner is
        // finished.
        loadCashList();
    }

    private void loadCashList() {
        OkGo.<String>post(ApiUrls.PAST_DUE_CASH_AWARD_LIST)
                .params("memberId", memberId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        if (refreshLayout == null) return;
                        // On refresh the rows are dropped as soon as any response arrives, before
                        // the body is checked. A failed refresh therefore ends with an empty list
                        // and the empty view.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            cashList.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {

                                RegisterCashAwardModel awardModel = JSON.parseObject(stringHttpResponse.body(), RegisterCashAwardModel.class);
                                if (awardModel != null) {
                                    RegisterCashAwardModel.DataBean data = awardModel.getData();
                                    if (data != null) {
                                        // The total is formatted to two decimals and rewritten
                                        // into the label on every valid page.
                                        String total = StringUtils.formatAmount(data.getTotal(), 2);

                                    tvTotalNum.setText("累计作废："+total+"元");
                                        List<RegisterCashAwardModel.DataBean.ListBean> list = data.getList();
                                        if (list != null && list.size() > 0) {
                                            cashList.addAll(list);
                                        } else {
                                            // An empty page, or an empty first page after refresh,
                                            // switches the footer to its no-more-data state.
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    // Runs whenever the model parsed, even if it has no data.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(R.string.connect_to_server_fail);
                                }

                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshLayout == null) return;
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            // Only load-more rolls the page back, because refresh always restarts
                            // from page 1.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * 更新空布局
     */
    private void updateEmptyView() {
        // Attaches the empty view only while cashList has no rows.
        if (cashList.size() == 0) adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Responses that arrive later hit the refreshLayout null checks and
        // return.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page.
        pageNum = 1;
        loadCashList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before requesting. A failed response rolls it back.
        pageNum++;
        loadCashList();
    }
}
