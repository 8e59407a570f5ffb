/*
 * Shows posts fetched for memberId from the nearby-news endpoint as a three-column grid, with a
 * tappable placeholder as the header. Paging state lives in pageNum and newsList: page 1 replaces
 * the list, later pages append, and a failed later page steps pageNum back. Loads come from view
 * creation, becoming visible with an empty list, the placeholder tap, RefreshEvents and
 * onLoadMore. Each response ends the parent HisShopHomeFragment's load-more. Tapping a post opens
 * an image-text or a video screen depending on its flag.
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

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.his.HisShopHomeFragment;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.MovieAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.NearbyNews;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.ItemDividerDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class HisShopDynamicsFragment extends BaseFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Drawn once from IdCounter when the class loads and sent as activityId with every post click.
     */
    public static final int activityId = IdCounter.nextTaskCode();


    @BindView(R.id.rv_receclerView)
    RecyclerView recyclerView;


    private String memberId;
    private ArrayList<NearbyNews.DataBean.ListBean> newsList = new ArrayList<>();
    private MovieAdapter adapter;
    private DrawableCenterTextView emptyView;

    /**
     * pageNum is one-based. pageSize 21 fills seven rows of the three-column grid. status and
     * commodityFlag come from the arguments and default to 1.
     */
    private int pageNum, pageSize = 21, status, commodityFlag;
    private String longitude, latitude, gender = "";
    private Unbinder binding;
    Unbinder parentBinding;
    private String userMemberId;
    private boolean hidden;
    private int tabPosition;
    /**
     * Set by the host before the view is created; createContentView then registers the inflated
     * page with it at tabPosition.
     */
    private AutoHeightViewpager viewPager;

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setViewPager(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public HisShopDynamicsFragment() {
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_my_recyclerview, container, false);
        binding = ButterKnife.bind(this, v);
        // Registers for RefreshEvent here; onDestroyView unregisters, pairing the two per view.
        EventBus.getDefault().register(this);
        // setViewPager and setTabPosition must be called before this runs, or the page is not
        // added to the pager.
        if (viewPager != null)
            viewPager.addPageView(v, tabPosition);
        setupViews();
        return v;
    }

    private void setupViews() {

        int color = getResources().getColor(R.color.transparent);
        // getEdgeFlags returns four flags chosen by itemPosition % 3, whose meaning
        // ItemDividerDecoration defines. Position 0 gets none set.
        ItemDividerDecoration itemDivider = new ItemDividerDecoration(getContext(), 2, color) {

            @Override
            public boolean[] getEdgeFlags(int itemPosition) {
                boolean[] flags = {false, false, false, false};

                int spanCount = 3;

                if (itemPosition == 0) {
                    return flags;
                }

                // Examples: position 3 gives 0, setting flags 0 and 3; position 4 gives 1, setting
                // flags 2 and 3; position 5 gives 2, setting flags 0, 2 and 3.
                switch (itemPosition % spanCount) {
                    //在第一列
                    case 0:
                        flags[0] = true;
                        flags[3] = true;
                        break;
                    case 1:
                        flags[2] = true;
                        flags[3] = true;
                        break;
                    //在第三列（最后一列）
                    case 2:
                        flags[0] = true;
                        flags[2] = true;
                        flags[3] = true;

                }

                return flags;
            }
        };
        recyclerView.addItemDecoration(itemDivider);
        userMemberId = UserModel.getUserModel().getMemberId();
        // getArguments() must be non-null; isCommodity and status fall back to 1 when absent.
        longitude = getArguments().getString("longitude");
        latitude = getArguments().getString("latitude");
        memberId = getArguments().getString(HisYingJiAty.HIS_MEMBER_ID_KEY);
        commodityFlag = getArguments().getInt("isCommodity", 1);
        status = getArguments().getInt("status", 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);//创建布局管理
        recyclerView.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not scroll by itself and moves with the
        // enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // newsList is handed to the adapter, and requestNews mutates newsList and then calls
        // notifyDataSetChanged.
        adapter = new MovieAdapter(R.layout.item_his_yingji, newsList);
        recyclerView.setAdapter(adapter);

        adapter.isFirstOnly(true);

        pageNum = 1;
        adapter.setOnItemChildClickListener(this);
        // The placeholder is a header above the grid, so its visibility, not its presence, follows
        // the list's size.
        adapter.addHeaderView(createEmptyView());

        pageNum = 1;
        requestNews();

    }

    /**
     * 创建空白占位图
     *
     * @return emptyView
     */
    private View createEmptyView() {
        // Inflated with the RecyclerView's parent for layout params but not attached. The
        // emptyView field keeps the inner DrawableCenterTextView for visibility changes.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        this.emptyView = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);

        //为空按钮点击事件
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder reloads from page 1.
                pageNum = 1;
                requestNews();
            }
        });
        return emptyView;
    }


    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // refresh, reload and resetList restart at page 1, and loadMore moves one page on. Both
        // are ignored while hidden.
        if (refreshEvent.refresh || refreshEvent.reload || refreshEvent.resetList) {
            if (!hidden) {
                pageNum = 1;
                requestNews();
            }
        } else if (refreshEvent.loadMore) {
            if (!hidden) {
                pageNum++;
                requestNews();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Reloads from page 1 only when shown with nothing loaded; a list that already has posts
        // is kept.
        if (!hidden && newsList.size() == 0) {
            pageNum = 1;
            requestNews();
        }
        HttpLogger.logWarn("hidden===>>>", hidden + "/" + status);
    }

    /**
     * 加载更多-获取数据
     */
    private void requestNews() {
        // pageNum is read when the request is built, so later changes do not alter the page this
        // request asks for.
        OkGo.<String>post(ApiUrls.NEARBY_NEWS).tag(this)
                .params("memberId", memberId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("gender", gender)
                .params("type", 1)
                .execute(new ResponseCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NearbyNews model = gson.fromJson(response.body(), NearbyNews.class);
                        ((HisShopHomeFragment) getParentFragment()).finishLoadMore();
                        // If the outer flag fails, the generic server error is shown; if the inner
                        // flag fails, the server's message is shown. In both cases newsList is
                        // unchanged.
                        if (model.isSuccess()) {
                            if (model.getData().isSuccess()) {
                                // Page 1 replaces and later pages append; e.g. 21 posts plus a
                                // page 2 of 21 gives 42.
                                if (pageNum == 1) {
                                    newsList.clear();
                                }
                                newsList.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showMessage(model.getData().getMessage());
                            }
                        } else {
                            ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                        }
                        //更新emptyView状态
                        updateEmptyState();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                        // Steps back so the next load-more asks for the same page again. Example:
                        // page 3 fails, pageNum becomes 2, and the next onLoadMore requests page
                        // 3. Page 1 stays 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ((HisShopHomeFragment) getParentFragment()).finishLoadMore();
                        updateEmptyState();
                    }

                });
    }

    /**
     * Hides the placeholder when any post is loaded and shows it otherwise; it runs after every
     * response, success or failure.
     */
    private void updateEmptyState() {
        if (newsList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Returns at once when isFastDoubleClick reports a repeat, so one burst of taps opens one
        // screen.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // Only the rl_all child opens a post; other child views are ignored.
        if (view.getId() == R.id.rl_all) {
            Bundle bundle = new Bundle();
            bundle.putString("toMemberId", newsList.get(position).getMemberId() + "");
            bundle.putString("contentId", newsList.get(position).getId()+"");
            bundle.putInt("activityId", activityId);
            bundle.putInt("tab_item", 5);
            bundle.putInt("videoFlag", 2);
            // orderNumber is one-based: position 0 sends 1.
            bundle.putInt("orderNumber", position + 1);
            // Flag 1 opens TuWenAlbumAty; any other flag opens CircleVideoActivity with the same
            // bundle.
            if (newsList.get(position).getFlag() == 1) {
                // 1 图文
                ActivityUtils.startActivity(getContext(), TuWenAlbumAty.class, bundle);
            } else {
                ActivityUtils.startActivity(getContext(), CircleVideoActivity.class, bundle);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        parentBinding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        pageNum++;
        requestNews();
    }
}
