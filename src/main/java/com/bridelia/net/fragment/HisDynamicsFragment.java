/*
 * Shows another member's dynamics as a three-column grid of movie items, loaded page by page from
 * HIS_MOVIE_LIST inside a parent HisPersonalHomeFragment. createContentView binds the views,
 * registers on EventBus and calls setupRecyclerView, which reads the fragment arguments, builds
 * the adapter and the empty header, and loads page 1. Later loads come from RefreshEvent posts,
 * from the fragment being shown again and from taps on the empty view. Each of these sets pageNum
 * first, and loadData reads it both for the request and when the reply arrives. Tapping an item
 * opens a picture-text screen or a video screen.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.his.HisPersonalHomeFragment;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.MovieAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.http.ApiUrls;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.ItemDividerDecoration;
import com.bridelia.net.weidget.ScrollableFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

@SuppressLint("ValidFragment")
public class HisDynamicsFragment extends ScrollableFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_receclerView)
    RecyclerView myRecyclerView;


    /**
     * Taken once from IdCounter when the class loads, so all instances share it; it is passed to
     * the detail screens as activityId.
     */
    public static final int activityId = IdCounter.nextTaskCode();
    /**
     * 1 means reload from scratch, because a page-1 reply clears movieList first; higher values
     * append to the list.
     */
    private int pageNum;//当前页数
    private MovieAdapter adapter;
    /**
     * Text view inside the header built by createEmptyView; updateEmptyView shows it only while
     * movieList is empty.
     */
    private DrawableCenterTextView emptyView;

    /**
     * The list handed to the adapter; loadData clears or extends it and then calls
     * notifyDataSetChanged.
     */
    private List<MyMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();

    private String memberId;
    private String visitedMemberId;
    /**
     * Sent as customerType: 2 for commodity pages or for tab index 1, and 1 otherwise; it also
     * picks the videoFlag pair on item clicks.
     */
    private int customerType;
    private int position;

    /**
     * Starts from the status argument (default 1) and becomes 4 when a commodity page is the
     * viewer's own; item clicks send videoFlag 5 or 6 only while it is 1.
     */
    private int status;

    private Unbinder unbinder;
    /**
     * Mirrors onHiddenChanged; while it is true, RefreshEvent posts are ignored.
     */
    private boolean hidden;
    private AutoHeightViewpager viewPager;
    /**
     * -1 means no tab was set, and in that case showing the fragment again does not reload.
     */
    private int tabIndex = -1;
    private int commodityType;
    /**
     * 21 items fill seven full rows of the three-column grid on each page.
     */
    private int pageSize = 21;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setViewPager(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTabIndex(int currentIndex) {
        this.tabIndex = currentIndex;
    }

    /** The owner page's header type (0 personal, 1 shop) picks the tab as setTabIndex does. */
    public void setHeaderType(int headerType) {
        setTabIndex(headerType);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_my_recyclerview, container, false);
        // 初始化butterknife
        unbinder = ButterKnife.bind(this, root);
        // Paired with the unregister in onDestroyView. Binding must already have happened before
        // setupRecyclerView runs, since it uses myRecyclerView.
        EventBus.getDefault().register(this);
        // Without a pager the root is only returned; with one, it is also handed to the pager at
        // the position given earlier through setPosition.
        if (viewPager != null) {
            viewPager.addPageView(root, position);
        }

        //初始化所有view
        setupRecyclerView();

        return root;
    }

    @Override
    public View getScrollableView() {
        // Returns the grid, which is null again after unbind.
        return myRecyclerView;
    }

    private void setupRecyclerView() {

        int transparent = getResources().getColor(R.color.transparent);

        // Position 0 is the empty-view header and gets no flags; after it, position % 3 follows
        // the grid columns, so positions 1, 2 and 3 get flags {2,3}, {0,2,3} and {0,3}, and
        // position 4 repeats the pattern of 1.
        myRecyclerView.addItemDecoration(new ItemDividerDecoration(getContext(), 2, transparent) {
            @Override
            public boolean[] getEdgeFlags(int position) {
                boolean[] edgeFlags = {false, false, false, false};
                if (position != 0) {
                    switch (position % 3) {
                        case 0:
                            edgeFlags[0] = true;
                            edgeFlags[3] = true;
                            break;
                        case 1:
                            edgeFlags[2] = true;
                            edgeFlags[3] = true;
                            break;
                        case 2:
                            edgeFlags[0] = true;
                            edgeFlags[2] = true;
                            edgeFlags[3] = true;
                            break;
                    }
                }
                return edgeFlags;
            }
        });


        // The fragment must be created with arguments and a logged-in member id, because both are
        // dereferenced below.
        memberId = UserModel.getUserModel().getMemberId();
        //被访问者的会员Id
        visitedMemberId = getArguments().getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
        commodityType = getArguments().getInt("isCommodity", 1);
        status = getArguments().getInt("status", 1);

        // Example: isCommodity 2 with the viewer's own id as the visited id gives customerType 2
        // and status 4; isCommodity 1 gives customerType 1 and leaves status as it was passed.
        if (commodityType == 2) {
            customerType = 2;
            if (memberId.equals(visitedMemberId)) {          // 如果访问的是自己的页面
                status = 4;
            }
        } else {
            customerType = 1;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        myRecyclerView.setLayoutManager(gridLayoutManager);
        myRecyclerView.setNestedScrollingEnabled(false);
        myRecyclerView.setHasFixedSize(true);

        adapter = new MovieAdapter<>(R.layout.item_his_yingji, movieList);

        myRecyclerView.setAdapter(adapter);

        pageNum = 1;

        // Item child clicks land in onItemChildClick below.
        adapter.setOnItemChildClickListener(this);

        //添加空页面
        adapter.addHeaderView(createEmptyView());
        pageNum = 1;
        // The first load runs here, right after the adapter and header exist.
        loadData();
    }


    private View createEmptyView() {
        // Inflated against the recycler's parent for layout params but not attached; the caller
        // adds it as the adapter header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) myRecyclerView.getParent(), false);
        emptyView = (DrawableCenterTextView) view.findViewById(R.id.tv_empty);

        // Tapping the empty state retries from page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                loadData();
            }
        });
        return view;
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Any of the three refresh flags reloads page 1; loadMore is checked only when none of
        // them is set. Example: with pageNum 2, a loadMore event requests page 3, whose items are
        // appended.
        if (refreshEvent.refreshDynamics || refreshEvent.doubleClickRefresh || refreshEvent.playCountChanged) {
            if (!hidden) {
                pageNum = 1;
                loadData();
            }
        } else if (refreshEvent.loadMore) {
            //加载更多
            if (!hidden) {
                pageNum++;
                loadData();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // tabIndex 0 and 1 map to customerType 1 and 2; any other index that is set keeps the
        // current type but still reloads page 1.
        if (!hidden) {
            if (tabIndex != -1) {
                if (tabIndex == 0) {
                    customerType = 1;
                } else if (tabIndex == 1) {
                    customerType = 2;
                }
                pageNum = 1;
                loadData();
            }
        }
        HttpLogger.logWarn("hidden===>>>", hidden + "/" + status);
    }

    private void loadData() {
        UserModel userModel = UserModel.getUserModel();
        // When not logged in, no request is sent, and the list, the empty view and the parent are
        // left as they are.
        if (!userModel.getIsLogin()) {   // 登录拦截
            return;
        }
        // tag(this) labels the request with this fragment in OkGo. The parameters take the fields'
        // current values, so callers set pageNum and the type fields before calling.
        OkGo.<String>post(ApiUrls.HIS_MOVIE_LIST)
                .tag(this)
                .params("visitMemberId", memberId, new boolean[0])
                .params("visitedMemberId", visitedMemberId, new boolean[0])
                .params("customerType", customerType, new boolean[0])
                .params("pageSize", pageSize, new boolean[0])
                .params("pageNum", pageNum, new boolean[0])
                .params("status", status, new boolean[0])
                .params("isCommodity", commodityType, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response is ignored entirely.
                        if (response != null) {
                            try {
                                // pageNum is read when the reply arrives. A page-1 reply clears
                                // the list before success is checked, so a failed page-1 reply
                                // still leaves the list empty.
                                if (pageNum == 1) {
                                    //清空原有数据
                                    movieList.clear();
                                }
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                // Example: with 42 items from pages 1 and 2, a successful page-3
                                // reply of 21 items brings movieList to 63; an empty or null list
                                // adds nothing, but the adapter is still refreshed.
                                if (jsonObject.optBoolean("success")) {
                                    Gson gson = new Gson();
                                    // The body is parsed again with Gson into MyMovieModel to get
                                    // the typed movie list; the finishLoadMore casts here and
                                    // below assume that the parent fragment is a
                                    // HisPersonalHomeFragment.
                                    List<MyMovieModel.DataBean.MovieListBean> data = gson.fromJson(response.body(), MyMovieModel.class).getData().getMovieList();

                                    ((HisPersonalHomeFragment) getParentFragment()).finishLoadMore();

                                    if (data != null && data.size() > 0) {
                                        movieList.addAll(data);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageNum == 1) {//必须是1的时候，返回数据报错，才去清空数据
                                        //清空原有数据
                                        movieList.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    ToastUtils.showToast("请求失败，请重试！");
                                }
                                // Runs after both the success and the failure branch, so the empty
                                // text matches the list after every parsed reply.
                                updateEmptyView();
                            } catch (JSONException e) {
                                // A body that is not valid JSON still refreshes the adapter, ends
                                // the parent's load-more and updates the empty view; on page 1 the
                                // list was already cleared.
                                adapter.notifyDataSetChanged();
                                ((HisPersonalHomeFragment) getParentFragment()).finishLoadMore();
                                updateEmptyView();
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server errors leave movieList untouched, end the parent's
                        // load-more, and show the empty view only if the list is empty.
                        super.onError(response);
                        ((HisPersonalHomeFragment) getParentFragment()).finishLoadMore();
                        updateEmptyView();
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    private void updateEmptyView() {
        // Called after each reply that loadData handles.
        if (movieList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls myRecyclerView, so nothing may use it after this until createContentView
        // runs again.
        unbinder.unbind();
        //取消事件监听
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //double click
        if (ClickUtils.isFastClick()) {
            // Taps that ClickUtils judges too quick are dropped.
            return;
        }
        switch (view.getId()) {
            case R.id.rl_all:
                Bundle bundle = new Bundle();
                bundle.putString("toMemberId", "" + visitedMemberId);
                // position indexes movieList directly, and that item's id is sent as contentId.
                bundle.putString("contentId", "" + movieList.get(position).getId());
                bundle.putInt("activityId", activityId);
                bundle.putInt("tab_item", 5);
                // orderNumber is 1-based, so the first item sends 1.
                bundle.putInt("orderNumber", position + 1);

                // Example: a commodity page of one's own has customerType 2 and status 4, so
                // videoFlag is 61; a personal page with status 1 sends 5.
                if (customerType == 1) {
                    if (status == 1) {
                        bundle.putInt("videoFlag", 5);
                    } else {
                        bundle.putInt("videoFlag", 51);
                    }
                } else {
                    if (status == 1) {
                        bundle.putInt("videoFlag", 6);
                    } else {
                        bundle.putInt("videoFlag", 61);
                    }
                }
                // Flag 1 opens the picture-text album; any other flag opens the video screen.
                if (movieList.get(position).getFlag() == 1) {
                    //进入图文详情
                    ActivityUtils.startActivity(getContext(), TuWenAlbumAty.class, bundle);

                } else {
                    //进入视频详情界面
                    ActivityUtils.startActivity(getContext(), CircleVideoActivity.class, bundle);
                }
                break;
        }

    }


}
