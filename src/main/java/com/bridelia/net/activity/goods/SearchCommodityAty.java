/*
 * Searches products by keyword and shows the results in a RecyclerView with pull-to-refresh and
 * load-more. A tap on the search button or a pull to refresh resets pageNum to 1, clears items and
 * calls requestData. Load-more raises pageNum first, and the callbacks lower it again if that page
 * fails. The intent's activityId picks one of two POST endpoints. The response callbacks append
 * each page to the shared items list, end the refresh and load indicators, and show the empty view
 * once nothing is loaded. Tapping a row opens the product detail screen with that row's productId.
 */
package com.bridelia.net.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.MyShopActivity;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.CommodityListAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.CommodityListsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.InputMethodUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 商品列表
 */
public class SearchCommodityAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.search_button)
    TextView searchButton;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built over items, so each change to that list is shown after notifyDataSetChanged.
     */
    private CommodityListAdapter2 adapter;
    private View emptyView;
    private String keyword;
    /**
     * Sent only with the shop search; it comes from the intent or, failing that, the logged-in
     * user.
     */
    private String memberId;
    /**
     * Chooses the endpoint in requestData by comparing it with the screen IDs of CommodityListsAty
     * and MyShopActivity.
     */
    private int activityId;
    /**
     * Holds every page loaded since the last search or refresh; its positions are the adapter
     * positions that onItemClick receives.
     */
    List<CommodityListsModel.DataBean.ListBean> items = new ArrayList<>();
    /**
     * 1-based number of the page being requested; it is reset to 1 by a search or refresh and
     * raised by load-more.
     */
    private int pageNum = 1;
    private int pageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_commodity);
        ButterKnife.bind(this);
        hideActionBar();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("memberId");
        }

        // An empty or missing extra falls back to the logged-in member's ID.
        if (StringUtils.isEmpty(memberId)) {
            memberId = UserModel.getUserModel().getMemberId();
        }
        //显示软键盘
        InputMethodUtils.showKeyboard(this, searchContent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CommodityListAdapter2(R.layout.item_listview_goodthing, items);
        mRecyclerView.setAdapter(adapter);
        // Created here but attached only by showEmptyViewIfEmpty after a response.
        emptyView = EmptyViewHelper.createEmptyView(this, mRecyclerView);

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        // Read with -1 as the default when the intent has no such extra.
        activityId = getIntent().getIntExtra("activityId", -1);
    }


    /**
     * Sends keyword, pageNum and pageSize to the endpoint chosen by activityId. For example, a
     * shop search on page 2 posts memberId, productName, pageNum=2 and pageSize=20.
     */
    private void requestData() {
        PostRequest request = null;

        if (activityId == CommodityListsAty.activityId) {//搜索 商品列表
            request = OkGo.post(ApiUrls.SEARCH_PRODUCT_LIST)
                    .params("productName", keyword)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
        } else if (activityId == MyShopActivity.activityId) {//搜索 我的店铺
            request = OkGo.post(ApiUrls.SEARCH_SHOP_PRODUCT_LIST)
                    .params("memberId", memberId)
                    .params("productName", keyword)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
        }

        // When activityId matches neither screen, nothing is sent and this method leaves any
        // running refresh or load indicator as it is.
        if (request == null) {
            return;
        }

        request.tag(this)
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner is stopped before the body is checked, so it ends
                        // whatever the result is.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        // A null response leaves items, pageNum and any load indicator unchanged.
                        if (response != null) {
                            try {
                                // The body is parsed once only to read the success flag; the typed
                                // model is parsed only when it is true. On false, items and
                                // adapter stay untouched and a failed load-more is ended.
                                JSONObject jsonObject = new JSONObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    CommodityListsModel model = JSON.parseObject(response.body(), CommodityListsModel.class);
                                    CommodityListsModel.DataBean data = model.getData();
                                    if (data != null) {
                                        List<CommodityListsModel.DataBean.ListBean> list = data.getList();
                                        // A non-empty page is appended. An empty page during
                                        // load-more ends paging instead. For example, with 45
                                        // results: pages 1 and 2 add 20 each, page 3 adds 5, and
                                        // page 4 comes back empty, which calls
                                        // finishLoadMoreWithNoMoreData.
                                        if (list != null && list.size() > 0) {
                                            if (refreshLayout.getState() == RefreshState.Loading) {
                                                refreshLayout.finishLoadMore();
                                            }
                                            items.addAll(list);
                                        } else {
                                            if (refreshLayout.getState() == RefreshState.Loading) {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        }
                                    }
                                    // This runs even when data is null, so the list redraws after
                                    // every successful response.
                                    adapter.notifyDataSetChanged();
                                } else if (refreshLayout.getState() == RefreshState.Loading) {
                                    // This undoes the increment from onLoadMore, so the next
                                    // load-more asks for the same page again. For example, a
                                    // failed page 3 puts pageNum back to 2, and the retry requests
                                    // page 3.
                                    pageNum--;
                                    refreshLayout.finishLoadMore();
                                }
                                showEmptyViewIfEmpty();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (refreshLayout.getState() == RefreshState.Loading) {
                                    pageNum--;
                                    refreshLayout.finishLoadMore();
                                }
                                showEmptyViewIfEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both states are checked because an error can arrive during either a
                        // refresh or a load-more.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.getState() == RefreshState.Loading) {
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        showEmptyViewIfEmpty();
                    }
                });
    }

    /**
     * Attaches the empty view only when no item is loaded at all; with any items present it does
     * nothing.
     */
    private void showEmptyViewIfEmpty() {
        if (items.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @OnClick({R.id.iv_close, R.id.search_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.search_button:
                // The input is trimmed, so text made only of spaces is sent as an empty product
                // name.
                keyword = this.searchContent.getText().toString().trim();
                // a new search starts from the first page
                pageNum = 1;
                // The list is cleared before the request so results of the new keyword do not mix
                // with the previous ones.
                items.clear();
                adapter.notifyDataSetChanged();
                requestData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum is raised before the request; the failure paths in the callbacks roll it back.
        pageNum++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // This reset matches a new search but keeps the current keyword and does not read the
        // input field again.
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        // The position indexes items directly, and the productId is concatenated with an empty
        // string to pass it as a String extra.
        bundle.putString("productId", items.get(i).productId + "");
        ActivityUtils.startActivity(this, ProductDetialAty.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard that initView opened for the search field.
        InputMethodUtils.hideKeyboard(this);
    }


}
