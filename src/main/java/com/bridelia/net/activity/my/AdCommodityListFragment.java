/*
 * Shows a member's video items in a two-column staggered grid, fetched page by page from
 * VIDEO_LIST_URL. A fetch starts when the fragment becomes visible with an empty list, when a
 * RefreshEvent with refreshAdCommodityList arrives while visible, on pull-to-refresh (from page 1)
 * and on load-more (next page). loadData posts the request, and its callback fills movieList, the
 * same list the adapter displays. On failure the callback rolls pageNum back so the page can be
 * asked for again. Views are bound and the EventBus registered in createContentView, and both are
 * released in onDestroyView, so those calls must stay paired.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.adapter.MovieAdapter2;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.bridelia.net.view.MyStaggeredGridLayoutManager;
import com.bridelia.net.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class AdCommodityListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Assigned by the generated AdCommodityListFragment_ViewBinding during ButterKnife.bind and
     * set to null again by unbinder.unbind(), which is why loadData null-checks refreshLayout.
     */
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MovieAdapter2 adapter;
    private View emptyView;
    /**
     * Number of items asked for per request.
     */
    private int pageSize = 20;
    /**
     * One-based page index sent with each request; onLoadMore raises it before the request and a
     * failed request lowers it back.
     */
    private int pageNum = 1;
    /**
     * Read from the fragment arguments and sent as both visitMemberId and visitedMemberId.
     */
    private String memberId;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place and never
     * reassigned; changes appear after notifyDataSetChanged.
     */
    private List<MyMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();
    private SpaceItemDecoration itemDecoration;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_my_adcommodity_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus refuses to register the same subscriber twice, so this must be matched by the
        // unregister in onDestroyView before the view is created again.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    private void initView() {
        // Without arguments memberId stays null here; setUserVisibleHint reads the arguments again
        // before loading.
        if (getArguments() != null) {
            memberId = getArguments().getString("memberId");
        }
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        rvRececlerView.setLayoutManager(layoutManager);

        //创建并设置Adapter
        adapter = new MovieAdapter2<>(R.layout.item_good_friends, movieList);
        rvRececlerView.setAdapter(adapter);
        itemDecoration = new SpaceItemDecoration(10, 2);
        rvRececlerView.addItemDecoration(itemDecoration);
        rvRececlerView.setItemAnimator(new DefaultItemAnimator());

        // The RecyclerView's own size does not change with its content, so item changes need no
        // full relayout of it.
        rvRececlerView.setHasFixedSize(true);

        //创建空布局
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), rvRececlerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableOverScrollBounce(false);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page is shown and nothing is loaded yet, so switching back to an
        // already filled tab does not fetch again.
        if (isVisibleToUser && movieList.size() == 0) {
            if (memberId == null && getArguments() != null) {
                memberId = getArguments().getString("memberId");
            }
            pageNum = 1;
            movieList.clear();
            loadData();
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Only the visible fragment reloads; a hidden one with a filled list ignores the event and
        // also skips the reload in setUserVisibleHint.
        if (refreshEvent.refreshAdCommodityList && getUserVisibleHint()) {
            pageNum = 1;
            movieList.clear();
            loadData();
        }
    }

    private void loadData() {
        UserModel user = UserModel.getUserModel();
        // When no user is logged in, no request is sent, but any running refresh or load-more
        // animation is ended so the header or footer does not keep spinning.
        if (!user.getIsLogin()) {
            if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
            return;
        }

        // Tagged with this fragment so OkGo can cancel it by tag; the fixed numeric params are
        // sent unchanged with every page.
        OkGo.<String>post(ApiUrls.VIDEO_LIST_URL)
                .tag(this)
                .params("visitMemberId", memberId, new boolean[0])
                .params("visitedMemberId", memberId, new boolean[0])
                .params("customerType", 2, new boolean[0])
                .params("pageSize", pageSize, new boolean[0])
                .params("pageNum", pageNum, new boolean[0])
                .params("status", 5, new boolean[0])
                .params("isCommodity", 2, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A pull-to-refresh keeps the old items until the answer comes; they are
                        // dropped here so page 1 replaces them rather than being appended.
                        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                            movieList.clear();
                            refreshLayout.finishRefresh();
                        }

                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                // The success flag is checked on the raw JSON before Gson parses
                                // the full model.
                                if (jsonObject.optBoolean("success")) {
                                    // Also covers page-1 loads that did not come from
                                    // pull-to-refresh (first show, RefreshEvent), whose state is
                                    // not Refreshing.
                                    if (pageNum == 1) {
                                        movieList.clear();
                                    }

                                    String body = response.body();
                                    Gson gson = new Gson();
                                    List<MyMovieModel.DataBean.MovieListBean> _movieList = gson.fromJson(body, MyMovieModel.class).getData().getMovieList();
                                    // An empty page during load-more marks the footer as having no
                                    // more data; pageNum is kept, e.g. after pages 1 and 2 an
                                    // empty page 3 leaves pageNum at 3.
                                    if (_movieList != null && _movieList.size() > 0) {
                                        movieList.addAll(_movieList);

                                        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // Undo the increment from onLoadMore: a failed page 3 sets
                                    // pageNum back to 2, so the next load-more asks for page 3
                                    // again; page 1 stays 1.
                                    if (pageNum > 1) {
                                        pageNum--;
                                    }
                                    ToastUtils.showText("请求失败，请重试！");
                                }

                                showEmptyView();
                            } catch (JSONException e) {
                                showEmptyView();
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both states are checked because the failed request may have come from
                        // either pull-to-refresh or load-more.
                        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        showEmptyView();
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * BaseQuickAdapter shows the empty view only while its data list is empty, so it is set only
     * once nothing is loaded.
     */
    private void showEmptyView() {
        if (movieList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; any network callback that arrives later relies on
        // the null checks in loadData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advance first so the request asks for the next page; a failed request steps it back.
        pageNum++;
        loadData();
    }

    // 从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is not cleared here; onSuccess clears it when it sees the Refreshing state, so
        // old items stay visible until data arrives.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes movieList directly, which is the adapter's own data list, so both
        // stay in step.
        MyMovieModel.DataBean.MovieListBean movieListBean = movieList.get(position);

        if (movieListBean != null) {
            Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
            // Ids are passed as strings by concatenating them with an empty string.
            intent.putExtra("contentId", "" + movieListBean.getId());
            intent.putExtra("toMemberId", "" + movieListBean.getMemberId());
            intent.putExtra("tab_item", 2);
            intent.putExtra("videoFlag", 161);
            startActivity(intent);
        }
    }
}
