/*
 * Shows a paged, pull-to-refresh list of challenge records loaded from CHALLENGE_RECORD_LIST.
 * initViews wires the refresh layout and adapter and sends the first request at once. onRefresh
 * and onLoadMore set pageNum and refreshMode before calling requestData. Its callbacks read
 * refreshMode when the response arrives to choose between clearing and appending. The row layout,
 * the adapter's record type and the filter params are protected members, so a subclass can change
 * what is requested and how rows look without touching the paging code.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ChallengeRecordAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.ChallengeRecordModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * des: 夺宝挑战中奖记录
 */
public class ChallengeRecordLeftFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;


    private int pageSize = 10;
    /**
     * One-based page number. onRefresh resets it and onLoadMore advances it, and onError steps it
     * back after a failed load-more.
     */
    private int pageNum = 1;
    private ChallengeRecordAdapter adapter;
    private List<ChallengeRecordModel.DataBean> records = new ArrayList<>();
    //刷新模式：0 加载更多  1 刷新
    private int refreshMode = 1;
    /** The rows' layout and ChallengeRecordAdapter's record type (1: winning records). */
    protected int itemLayout = R.layout.item_challenge_record_left, recordType = 1;

    /** The list's filter params, sent before the paging ones. */
    protected PostRequest<String> filter(PostRequest<String> request) {
        // Sends an empty memberId and lotteryAwardStatus 1, then returns the same request so
        // paging params can be chained after it.
        return request.params("memberId", "").params("lotteryAwardStatus", 1);
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceUtil) {
        View contentView = inflater.inflate(R.layout.fragment_challenge_record, container, false);
        // Views are bound before initViews, which uses refreshLayout and recyclerView immediately.
        ButterKnife.bind(this, contentView);
        initViews();
        return contentView;
    }

    private void initViews() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // itemLayout and recordType are read only here, so they must hold their final values
        // before the view is created.
        adapter = new ChallengeRecordAdapter(itemLayout, records, recordType);
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the view is built, whether or not its tab is
        // currently shown.
        requestData();
    }

    private void requestData() {
        // filter runs first, so its params precede pageSize and pageNum on the same tagged
        // request.
        PostRequest<String> request = filter(OkGo.<String>post(ApiUrls.CHALLENGE_RECORD_LIST)
                .tag(this))
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // refreshMode is read when the response arrives, not when the request was
                        // sent.
                        if (refreshMode == 1) {
                            // A refresh clears the list before the success flag is checked. A
                            // refresh answered with success false therefore leaves the list empty
                            // without showing the empty text.
                            records.clear();
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null)
                                refreshLayout.finishRefresh();
                        } else {
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMore();
                        }
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ChallengeRecordModel challengeRecordModel = JSON.parseObject(response.body(), ChallengeRecordModel.class);
                            // Appended to whatever the refresh branch above left, which is nothing
                            // after a refresh and the earlier pages after a load-more.
                            records.addAll(challengeRecordModel.data);
                            // An empty result shows tvEmpty and skips adapter.notifyDataSetChanged().
                            if (records.size() == 0) {
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                }
                            } else {
                                if (tvEmpty != null)
                                    tvEmpty.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                            // After any successful load-more, however many rows it returned, the
                            // layout is told there is no more data.
                            if (refreshLayout != null && refreshMode == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } catch (JSONException e) {
                        // A body that cannot be read as JSON is logged and shown as the empty
                        // message.
                        e.printStackTrace();
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据哦～");
                        }
                    }
                } else {
                    // A null response is handled like an empty list.
                    if (tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据哦～");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed refresh keeps pageNum at 1. A failed load-more steps pageNum back so
                // the next load-more retries the same page; for example, a failed page 3 returns
                // pageNum to 2.
                if (refreshMode == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                } else {
                    pageNum--;
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(R.string.connect_to_server_fail);
                // The failure text is shown even when earlier records are still in the list.
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("服务器连接失败,请重试～");
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // refreshMode 0 makes the response append to records and finish the load-more animation.
        refreshMode = 0;
        pageNum++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Restarts from page 1, and refreshMode 1 makes the response clear records first.
        refreshMode = 1;
        pageNum = 1;
        requestData();
    }
}
