/*
 * Shows a shop's entries in a three-column grid, loaded page by page from ApiUrls.SHOP_MOVIES with
 * type 3, and opens TuWenAlbumAty or CircleVideoActivity when an item is tapped. Loading starts
 * when the view is built. It is triggered again by a tap on the empty view, by RefreshEvent posts
 * while the fragment is not hidden, by becoming visible with an empty list, and by the refresh
 * layout's load-more callback. All of these share pageNum: page 1 replaces the list, later pages
 * append to it, and a failed later page steps pageNum back. The parent fragment must be a
 * HisShopHomeFragment, because every response calls its finishLoadMore.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bridelia.net.activity.his.HisShopHomeFragment;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.MovieAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.HisShopMovieModel;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 扩展视频相册
 */
@SuppressLint("ValidFragment")
public class HisShopExtendFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,OnLoadMoreListener{
    /**
     * Taken from IdCounter once, when the class loads, and shared by every instance; it is passed
     * to the opened screen as "activityId".
     */
    public static final int activityId=  IdCounter.nextId();
    private Unbinder unbinder;
    @BindView(R.id.rv_receclerView)
    RecyclerView recyclerView;
    private int pageNum;
    /**
     * 21 items fill seven full rows of the three-column grid.
     */
    private int pageSize = 21;
    private String memberId;
    private String filter = "";
    /**
     * Mirrors onHiddenChanged and blocks event-driven loads while the fragment is hidden.
     */
    private boolean hidden;
    private MovieAdapter movieAdapter;
    private int pagePosition;
    private AutoHeightViewpager viewPager;
    private ArrayList<HisShopMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();
    private int state;
    private DrawableCenterTextView emptyView;
    private int extraCount;
    private String shopId;
    private String fromType;
    Unbinder rootUnbinder;

    /**
     * 设置当前的position
     *
     * @param pagePosition position
     */
    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;

    }

    /**
     * Both this and setPagePosition must be called before createContentView; if viewPager is still
     * null, the page view is never registered with it.
     */
    public void setViewPager(AutoHeightViewpager viewpager) {
        this.viewPager = viewpager;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so RefreshEvent is only handled while
        // the view exists.
        EventBus.getDefault().register(this);
        if (viewPager != null) {
            viewPager.addPageView(view, pagePosition);
        }
        initView();
        return view;
    }

    private void initView() {

        int transparent = getResources().getColor(R.color.transparent);
        // Position 0 gets no flags; other positions choose flags by position % 3, e.g. position 4
        // gives remainder 1 and sets flags 2 and 3.
        recyclerView.addItemDecoration(new ItemDividerDecoration(getContext(), 2, transparent) {
            @Override
            public boolean[] getSpanBorders(int position) {
                boolean[] borders = {false, false, false, false};
                if (position != 0) {
                    switch (position % 3) {
                        case 0:
                            borders[0] = true;
                            borders[3] = true;
                            break;
                        case 1:
                            borders[2] = true;
                            borders[3] = true;
                            break;
                        case 2:
                            borders[0] = true;
                            borders[2] = true;
                            borders[3] = true;
                            break;
                    }
                }
                return borders;
            }

        });
        memberId = UserModel.getUserModel().getMemberId();
        // The arguments bundle must be set before the view is built; a null bundle throws here.
        shopId=getArguments().getString("shopId");
        fromType = getArguments().getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // With a fixed size, changes to the adapter's contents do not resize the RecyclerView
        // itself.
        recyclerView.setHasFixedSize(true);
        movieAdapter = new MovieAdapter<>(R.layout.item_his_yingji, movieList);
        recyclerView.setAdapter(movieAdapter);
        movieAdapter.isFirstOnly(true);
        pageNum = 1;
        movieAdapter.setOnItemChildClickListener(this);
        // The empty view is added as a header, so it sits inside the grid and refreshEmptyView
        // only toggles its visibility.
        movieAdapter.addHeaderView(createEmptyView());
        pageNum = 1;
        loadMovies();



    }
    private View createEmptyView() {
        // Inflated with the RecyclerView's parent for layout params but not attached, because the
        // adapter adds it as a header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        emptyView = view.findViewById(R.id.tv_empty);
        // Tapping the empty view retries from page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                loadMovies();
            }
        });
        return view;
    }


    /**
     * 收到刷新事件时重新加载第一页或加载下一页
     *
     * @param event 刷新事件
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Any refresh flag reloads page 1; loadMore is used only when no refresh flag is set.
        if (event.refreshList || event.refreshData || event.refreshPage) {
            if (!hidden) {
                pageNum = 1;
                loadMovies();
            }
        } else if (event.loadMore) {
            if (!hidden) {
                pageNum++;
                loadMovies();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Covers a fragment that was hidden when refresh events arrived: once it is shown with
        // nothing loaded, it fetches page 1.
        if (!hidden && movieList.size() == 0) {
            pageNum = 1;
            loadMovies();
        }
        HttpLogger.log("hidden===>>>", hidden + "/" + state);
    }

    private void loadMovies() {
        OkGo.<String>post(ApiUrls.SHOP_MOVIES).tag(this)
                .params("shopId", shopId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("type", 3)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ((HisShopHomeFragment)getParentFragment()).finishLoadMore();
                        try {
                            // Page 1 is cleared before the success check, so a failed first page
                            // also leaves the list empty.
                            if (pageNum == 1) {
                                movieList.clear();
                            }
                            SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                            // An empty or null movie list adds nothing and pageNum stays advanced,
                            // so the next load-more asks for the page after it.
                            if (jsonObject.optBoolean("success")) {
                                HisShopMovieModel movieModel = new Gson().fromJson(response.body(), HisShopMovieModel.class);
                                List<HisShopMovieModel.DataBean.MovieListBean> movieListModel = movieModel.getData().getMovieList();
                                if (movieListModel != null&&movieListModel.size()>0) {
                                    movieList.addAll(movieListModel);
                                }
                                movieAdapter.notifyDataSetChanged();
                            } else {
                                if (pageNum == 1) {
                                    movieList.clear();
                                    movieAdapter.notifyDataSetChanged();
                                }
                                ToastUtils.showToast("请求失败，请重试！");
                            }
                            refreshEmptyView();
                        } catch (JSONException e) {
                            refreshEmptyView();
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back the page that failed, so the next load-more asks for it
                        // again, e.g. pageNum 3 fails, becomes 2, and the next onLoadMore requests
                        // 3. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ((HisShopHomeFragment)getParentFragment()).finishLoadMore();
                        refreshEmptyView();
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    private void refreshEmptyView() {
        // Driven only by movieList, so it stays correct after clears, appends and failures alike.
        if (movieList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Converted to a String so it can be compared with the logged-in user's memberId below.
        String memberIdStr = movieList.get(position).getMemberId() + "";
        if (view.getId() == R.id.rl_all) {
            Bundle bundle = new Bundle();
            bundle.putString("toMemberId", memberIdStr);
            bundle.putString("contentId", movieList.get(position).getId()+"");
            bundle.putInt("activityId", activityId);
            bundle.putInt("tab_item", 5);
            bundle.putInt("type", 3);
            bundle.putInt("isCommodity", 2);
            // One-based, e.g. adapter position 0 is sent as orderNumber 1.
            bundle.putInt("orderNumber", position + 1);
            // The videoFlag value depends on whether the entry belongs to the logged-in user (4)
            // or to someone else (6).
            if (memberId.equals(memberIdStr)) {
                bundle.putInt("videoFlag", 4);
            } else {
                bundle.putInt("videoFlag", 6);
            }
            // Flag 1 opens the album screen; any other flag opens the video screen.
            if (movieList.get(position).getFlag() == 1) {
                ActivityUtils.startActivity(getContext(), TuWenAlbumAty.class, bundle);
            } else {
                ActivityUtils.startActivity(getContext(), CircleVideoActivity.class, bundle);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the same fields again against the root view returned by BaseFragment and keeps
        // that handle in rootUnbinder.
        View views = super.onCreateView(inflater, container, savedInstanceState);
        rootUnbinder = ButterKnife.bind(this, views);
        return views;
    }

    /**
     * Each call asks for the next page; a request that fails steps pageNum back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        loadMovies();
    }
}
