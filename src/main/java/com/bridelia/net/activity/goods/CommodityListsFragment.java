/*
 * Shows one category's products as a paged, pull-to-refresh list in one or two columns. The pager
 * puts a category in each page's arguments. When the page becomes visible while it has no items,
 * the fragment reads that category and loads page 1. Pulling down reloads from page 1 and
 * scrolling to the end fetches the next page, and each request ends by notifying the adapter and
 * switching between the list and the empty view. The column count comes from the preference shared
 * with CommodityListsAty and follows the RefreshEvents posted when it changes, for as long as the
 * view exists.
 */
package com.bridelia.net.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.adapter.GoodThingAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.CommodityListsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoGoodsModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.LoginUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.view.MyStaggeredGridLayoutManager;
import com.bridelia.net.view.SpacingItemDecoration;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityListsFragment extends BaseFragment
        implements GoodThingAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    Unbinder unbinder, secondaryUnbinder;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    View emptyView;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    /**
     * Handed to the adapter, which is notified after each change made here. Pages are appended in
     * order, and a refresh empties the list once its reply arrives.
     */
    List items = new ArrayList<>();
    private GoodThingAdapter adapter;
    /**
     * The page last requested. onLoadMore raises it before the request, and a failure during a
     * load-more lowers it again, so the next attempt asks for the same page.
     */
    private int pageNum = 1;

    private String classificationId;
    private String classificationName;

    private MyStaggeredGridLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;
    private FragmentActivity activity;

    /**
     * Stores the category at position under "listLabel". With a null or empty list no arguments
     * are set, and the fragment then requests with a null category id.
     */
    public static Fragment newInstance(List<VideoGoodsModel.DataBean.ClassificationsBean> classifications, int position) {
        CommodityListsFragment fragment = new CommodityListsFragment();
        if (classifications != null && classifications.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listLabel", classifications.get(position));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_refresh_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering with the view, and unregistering in onDestroyView, means style events reach
        // only fragments that have a list to change.
        EventBus.getDefault().register(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        activity = getActivity();
        // The stored style is used directly as the span count: 1 gives a single column and 2 gives
        // two.
        int listType = PreferenceHelper.getInt(activity, CommodityListsAty.listTypeKey, 1);
        layoutManager = new MyStaggeredGridLayoutManager(listType, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps by itself; the scroll
        // listener below clears span assignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRececlerView.setLayoutManager(layoutManager);
        // One instance is created and kept so that onEvent can remove and re-add this same
        // decoration when the style changes.
        itemDecoration = new SpacingItemDecoration(20, 2);
        if (listType == 2) {//如果是双列展示
            rvRececlerView.addItemDecoration(itemDecoration);
        }
        rvRececlerView.setItemAnimator(new DefaultItemAnimator());
        rvRececlerView.setHasFixedSize(true);
        adapter = new GoodThingAdapter(activity, items, layoutManager);
        rvRececlerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvRececlerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clearing the cached span assignments on each scroll-state change lets the next
                // layout place items in columns afresh.
                layoutManager.invalidateSpanAssignments();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableOverScrollBounce(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                VideoGoodsModel.DataBean.ClassificationsBean bean = (VideoGoodsModel.DataBean.ClassificationsBean) getArguments().getSerializable("listLabel");
                if (bean != null) {
                    classificationId = bean.id;
                    classificationName = bean.classificationName;
                }
            }
            if (items.size() == 0) {
                pageNum = 1;
                loadProductList();
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.listStyleChanged) {
            int listType = PreferenceHelper.getInt(activity, CommodityListsAty.listTypeKey, 1);

            if (itemDecoration != null) {
                if (listType == 1) {//如果是单列展示
                    rvRececlerView.removeItemDecoration(itemDecoration);
                } else if (listType == 2) {//如果是双列展示
                    rvRececlerView.removeItemDecoration(itemDecoration);
                    rvRececlerView.addItemDecoration(itemDecoration);
                }
            }
            layoutManager.setSpanCount(listType);
        }
    }

    /**
     * Fetches page pageNum of the current category. The refresh layout's state tells the callbacks
     * what started the request: Refreshing means onRefresh, Loading means onLoadMore, and any
     * other state means the first load from setUserVisibleHint.
     */
    private void loadProductList() {
        HttpLogger.logWarn("getPageProductList===>>>", classificationName);
        // No request is sent when no member id is stored and LoginUtils.checkLogin returns false.
        if (StringUtils.isEmpty(UserModel.getUserModel().getMemberId()) && !LoginUtils.checkLogin(getActivity())) {
            return;
        }

        OkGo.post(ApiUrls.pageProductListUrl).tag(this)
                .params("cid", classificationId, new boolean[0]).params("pageNum", pageNum, new boolean[0])
                .execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A refresh drops the old items only once a reply has arrived, so the list stays
                // on screen while the new first page loads.
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    items.clear();
                    refreshLayout.finishRefresh();
                }
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean isSuccess = jsonObject.optBoolean("success");
                    if (isSuccess) {
                        CommodityListsModel model = JSON.parseObject(response.body(), CommodityListsModel.class);
                        if (model != null) {
                            CommodityListsModel.DataBean dataBean = model.getData();
                            if (dataBean != null) {
                                List<CommodityListsModel.DataBean.ListBean> newItems = dataBean.getList();
                                // A non-empty page is appended. During a load-more, an empty or
                                // missing page calls finishLoadMoreWithNoMoreData, which tells the
                                // layout there is nothing more to load.
                                if (newItems != null && newItems.size() > 0) {//还有更多数据
                                    items.addAll(newItems);

                                    if (refreshLayout != null) {
                                        if (refreshLayout.getState() == RefreshState.Loading) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                } else {
                                    if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        }
                    } else if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
                        // Example: onLoadMore raised pageNum from 2 to 3 and the server reports
                        // failure, so pageNum goes back to 2 and the next load-more asks for page
                        // 3 again.
                        pageNum--;
                        refreshLayout.finishLoadMore();
                    }
                    // These run even when success is false, so a refresh that cleared the items
                    // is shown and a failed first page shows the empty view.
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON is handled the same way as a network error in
                    // onError.
                    if (refreshLayout != null) {
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            items.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                // Only a load-more had raised pageNum, so only then is it lowered;
                                // finishLoadMore is still called in any state other than
                                // Refreshing.
                                pageNum--;
                            }
                            refreshLayout.finishLoadMore();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout != null) {
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        items.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        if (refreshLayout.getState() == RefreshState.Loading) {
                            pageNum--;
                        }
                        refreshLayout.finishLoadMore();
                    }
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();

            }
        });
    }

    /**
     * Shows exactly one of the list and the empty view. The null checks make a reply that arrives
     * after onDestroyView return here without touching views.
     */
    private void updateEmptyState() {
        if (emptyView == null || rvRececlerView == null) {
            return;
        }
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvRececlerView.setVisibility(View.GONE);
        } else {
            rvRececlerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the request callbacks check before they use
        // refreshLayout.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int viewId, CommodityListsModel.DataBean.ListBean item) {
        Bundle bundle = new Bundle();
        // Both clickable areas open the same detail screen, passing the product id as a string
        // built by concatenation.
        bundle.putString("productId", "" + item.productId);

        switch (viewId) {
            case R.id.ll_xiangqing:
                ActivityUtils.startActivity(getActivity(), ProductDetialAty.class, bundle);
                break;
            case R.id.ll_item_all:
                ActivityUtils.startActivity(getActivity(), ProductDetialAty.class, bundle);
                break;
        }
    }

    // Load the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request so loadProductList sends the next page number.
        pageNum++;
        loadProductList();
    }

    // Reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Items are not cleared here; the success callback clears them when it sees the Refreshing
        // state.
        pageNum = 1;
        loadProductList();
    }

}
