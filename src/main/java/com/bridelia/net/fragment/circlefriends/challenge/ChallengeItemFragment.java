/*
 * Shows one tab of the bonus challenge list as a paged, pull-to-refresh RecyclerView filled from
 * the BONUS_CHALLENGE_LIST endpoint. Fragment arguments pick the label, coordinates and index.
 * initViews builds the list and sends the first request only if the fragment is already visible;
 * otherwise setUserVisibleHint sends it once, on first show. onRefresh, onLoadMore and onResume
 * each set the shared page and refreshMode fields and then call requestData. Its callbacks
 * snapshot those two values to decide whether to replace or append to dataList and which refresh
 * animation to finish. Downward scrolls go to a host-set ScrollListener, and the record row opens
 * ChallengeRecordAty.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.adapter.BonusChallengeAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.BonusChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.MyVRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * des: 夺宝挑战Item
 */
public class ChallengeItemFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Binding made in onCreateView. rootUnbinder holds the one made in createContentView, and
     * onDestroyView releases both.
     */
    Unbinder unbinder;
    public Callback callback;
    /**
     * Must be set through setScrollListener before the list can scroll down, because onScrolled
     * calls it without a null check.
     */
    public ScrollListener scrollListener;
    private View rootView;
    private Unbinder rootUnbinder;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.lin_challenge_record)
    LinearLayout linChallengeRecord;

    /**
     * Stays true until the first request is sent, so the initViews path and the setUserVisibleHint
     * path together load at most once.
     */
    private boolean needLoad = true;

    /**
     * One-based page number. onLoadMore increments it, and onRefresh and onResume reset it to 1. A
     * failed load-more steps it back one, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 10;
    private BonusChallengeAdapter2 adapter;
    private List<BonusChallengeModel.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    MyVRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    private String label;
    //纬度
    private String latitude;
    //经度
    private String longitude;
    /**
     * Defaults to 1 when there are no arguments. requestData derives both secondSortMode and the
     * lableId parameter from it.
     */
    private long labelId = 1;
    //刷新模式：0 加载更多  1 刷新
    private int refreshMode = 1;
    private String secondSortMode = "";
    private int index = 0;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item_challenge, container, false);
        // Binds the inflated layout before initViews, which uses recyclerView, refreshLayout and
        // header straight away.
        rootUnbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            labelId = bundle.getLong("labelId");
            label = bundle.getString("label");
            // Coordinates are read only for the "最近" label; for every other label they stay null
            // when passed to the request params.
            if (TextUtils.equals(label, "最近")) {
                latitude = bundle.getString("latitude");
                longitude = bundle.getString("longitude");
            }
            index = bundle.getInt("index");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds the same dataList instance, so the clear and addAll calls in
        // requestData followed by notifyDataSetChanged are what update the rows.
        adapter = new BonusChallengeAdapter2(R.layout.item_challenge_home, dataList, ScreenUtils.getScreenWidth((Context) getActivity()), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (positive dy) notifies the listener; upward and
                // horizontal scrolls are ignored.
                if (dy > 0) {
                    scrollListener.onScroll();
                }
            }
        });
        // Loads here only when the fragment is already visible and still empty. Clearing needLoad
        // stops setUserVisibleHint from sending a second request.
        if (getUserVisibleHint() && dataList.size() == 0) {
            requestData();
            needLoad = false;
        }


        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);

        header.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists. The recyclerView null check
        // postpones loading until initViews has run, and after that the first visible call loads
        // once.
        if (isVisibleToUser && needLoad && recyclerView != null) {
            requestData();
            needLoad = false;
        }
    }

    private void requestData() {
        //按标签确定二级排序方式
        if (labelId == 1) {
            secondSortMode = "9";
        } else if (labelId == 2) {
            secondSortMode = "1";
        } else if (labelId == 3) {
            secondSortMode = "3";
        }else {
            secondSortMode = "1";
        }
        //标签 1~3 只决定排序方式，请求时不传标签
        long requestLabelId = labelId;
        // Labels 1 to 3 all collapse to 1, which the params below turn into an empty lableId. For
        // example, labelId 2 sends lableId "" while labelId 7 sends "7".
        if (labelId == 1 || labelId == 2 || labelId == 3){
            requestLabelId = 1;
        }
        PostRequest<String> request = OkGo.<String>post(ApiUrls.BONUS_CHALLENGE_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("page", page)
                .params("pageSize", pageSize)
                .params("sortMode", 7)
                .params("lableId", requestLabelId == 1 ? "" : requestLabelId + "")
                .params("secondSortMode", secondSortMode)
                .params("longitude", longitude)
                .params("latitude", latitude);

        // Copies taken now, so handling this response does not depend on a refresh or load-more
        // started while it is in flight. If page 3 is loading and the user refreshes, page becomes
        // 1, so a later failure for page 3 will not decrement it.
        final int mode = refreshMode;
        final int requestPage = page;
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // refreshLayout and tvEmpty are nulled by unbind in onDestroyView, so a
                    // response arriving after the view is gone skips the UI calls.
                    if (refreshLayout != null) {
                        if (mode == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // Only the success flag is read here; the full model is parsed only when that
                    // flag is true.
                    SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        BonusChallengeModel bonusChallengeModel = JSON.parseObject(response.body(), BonusChallengeModel.class);
                        // A refresh replaces the list, while a load-more appends to it.
                        if (mode == 1) {
                            dataList.clear();
                        }
                        if (bonusChallengeModel.data != null) {
                            dataList.addAll(bonusChallengeModel.data);
                        }
                        adapter.notifyDataSetChanged();
                        // finishLoadMoreWithNoMoreData() runs only when this page came back empty; dataList may still hold
                        // earlier pages.
                        if (bonusChallengeModel.data == null || bonusChallengeModel.data.size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Checked after the merge, so the empty text appears only when nothing is
                        // shown, not merely when this page was empty.
                        if (dataList == null || dataList.size() == 0) {
                            if (tvEmpty != null) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据哦～");
                            }
                        } else {
                            if (tvEmpty != null) {
                                tvEmpty.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.connect_to_server_fail2);
                        // Rolls back only a load-more, and only if page still equals the number
                        // this request used. For example, a failed page 2 sets page back to 1, and
                        // the next load-more requests page 2 again.
                        if (mode == 0 && page == requestPage) page--;
                        // The server-failure message replaces the list only when it has no rows;
                        // otherwise the toast alone reports the failure.
                        if (tvEmpty != null && dataList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("服务器已断开连接，请重试");
                        }
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged. The refresh animation was already finished
                    // above and dataList is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.connect_to_server_fail);
                // Same rollback rule as on an unsuccessful response. The network-failure text is
                // shown only while the list is empty.
                if (mode == 0 && page == requestPage) page--;
                if (refreshLayout != null) {
                    if (mode == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (tvEmpty != null && dataList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("网络请求失败，请重试");
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the view returned by the superclass a second time; both resulting unbinders are
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, which the null checks in requestData's callbacks depend
        // on for late responses.
        super.onDestroyView();
        unbinder.unbind();
        if (rootUnbinder != null) {
            rootUnbinder.unbind();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refreshMode = 0;
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshMode = 1;
        page = 1;
        requestData();
    }

    /**
     * Host hook stored by setCallback.
     */
    public interface Callback {
        void onDone();
    }

    /**
     * Receives one call per downward scroll event of the list.
     */
    public interface ScrollListener {
        void onScroll();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @OnClick({R.id.lin_challenge_record})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lin_challenge_record:
                // Opens the record screen only when ScreenUtils.checkLogin returns true.
                if (ScreenUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), ChallengeRecordAty.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume once data exists, for example after returning from the
        // record screen. An empty list is left to the visibility-driven first load.
        if (dataList.size() > 0) {
            refreshMode = 1;
            page = 1;
            requestData();
        }
    }

}
