/*
 * Lets the user pick up to three shops to promote, reporting each change to a
 * ShopSelectionListener with the selected ids, one shop and an image. Two requests fill shopList:
 * loadCreatedShop inserts the member's own shop at the top, pre-checked and pre-selected, and
 * loadShops appends paged search results, leaving out shops whose creator is the current member.
 * onRefresh clears list and selection and fires both requests, whose replies may land in either
 * order; the own shop is inserted at index 0 whenever it arrives. The host drives paging through
 * onRefresh and onLoadMore with its RefreshLayout.
 */
package com.bridelia.net.activity.video.complete;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ShopSelectAdapter;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment2;
import com.bridelia.net.model.GroupRelevanceShopModel;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.model.ShopMessageModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * shop
 */
public class RelationShopFragment extends BaseFragment2 {

    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    /**
     * Page size sent to the search request; the created-shop request sends it too.
     */
    private int pageSize = 10;
    private ShopSelectAdapter adapter;
    /**
     * One-based page index: onRefresh resets it, onLoadMore raises it, and failed load-mores step
     * it back.
     */
    private int pageNum = 1;
    /**
     * Sent as the industryType filter of the shop search.
     */
    private String industryType = "";

    /**
     * Backing list shared with the adapter; index 0 holds the member's own shop once
     * loadCreatedShop has inserted it.
     */
    private List<ShopInfoBean> shopList = new ArrayList<>();

    public interface ShopSelectionListener {
        void onSelectionChanged(List<String> selectedShopIds, ShopInfoBean shopInfo, String img);
    }

    /**
     * Selected shop ids in selection order; the first entry decides the image reported to the
     * listener.
     */
    private List<String> selectedShopIds = new ArrayList<>();

    /**
     * Dereferenced without a null check by the click handler and by loadCreatedShop, so it must be
     * set before either can run.
     */
    public ShopSelectionListener listener;

    public static RelationShopFragment newInstance() {
        RelationShopFragment fragment = new RelationShopFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relation, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Sets up the list and the choose-icon handler that toggles shops and reports the new
     * selection.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShopSelectAdapter(R.layout.item_relation_shop, shopList);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // Unchecking always succeeds; checking is refused once three shops are
                        // selected, returning before the listener is told.
                        if (shopList.get(position).isCheck()) {
                            shopList.get(position).setCheck(false);
                            adapter1.notifyItemChanged(position);
                            selectedShopIds.remove(shopList.get(position).getShopId());
                        } else {
                            if (selectedShopIds.size() == 3) {
                                ToastUtils.showToast("最多推广3个店铺哦");
                                return;
                            }
                            shopList.get(position).setCheck(true);
                            adapter1.notifyItemChanged(position);
                            selectedShopIds.add(shopList.get(position).getShopId());
                        }
                        // with a single selection, report the selected shop instead of the clicked one
                        int pos = position;
                        if (selectedShopIds.size() == 1) {
                            pos = 0;
                            for (int i = 0; i < shopList.size(); i++) {
                                if (TextUtils.equals(shopList.get(i).getShopId(), selectedShopIds.get(0))) {
                                    pos = i;
                                }
                            }
                        }
                        // img is the background URL of the shop matching the first selected id,
                        // taking the last match if the list holds duplicates; it stays empty when
                        // nothing is selected.
                        String img = "";
                        for (int i = 0; i < shopList.size(); i++) {
                            if (selectedShopIds.size() > 0 && TextUtils.equals(selectedShopIds.get(0), shopList.get(i).getShopId())) {
                                img = shopList.get(i).getShopBackGroundUrl();
                            }
                        }
                        // Example: select A at 0, then B at 4: listener gets [A, B], shop 4 and
                        // A's image. Unchecking B then reports [A], shop 0 and A's image.
                        listener.onSelectionChanged(selectedShopIds, shopList.get(pos), img);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the member's own shop record; only when customerType is 2 does it pin that shop at
     * the top of shopList as checked, add it to the selection and notify the listener.
     */
    private void loadCreatedShop() {

        PostRequest request = OkGo.post(ApiUrls.MEMBER_SHOP_INFO).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());

                        if (jsonObject.optBoolean("success")) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            if (dataObject != null) {

                                // optInt yields 0 when the field is absent, which falls into the
                                // default branch and changes nothing.
                                int customerType = dataObject.optInt("customerType");
                                switch (customerType) {
                                    case 2:
                                        ShopMessageModel messageModel = JSON.parseObject(response.body(), ShopMessageModel.class);
                                        // Skips the insertion when a shop with this id is already
                                        // listed, so repeated calls without a clear do not pin it
                                        // twice.
                                        if (isListed(messageModel.data.shopInfo.getShopId())) {
                                            break;
                                        }
                                        messageModel.data.shopInfo.setCheck(true);
                                        // Inserted at index 0 ahead of any search results already
                                        // appended, so its position does not depend on which reply
                                        // arrives first.
                                        shopList.add(0, messageModel.data.shopInfo);
                                        adapter.notifyDataSetChanged();
                                        // Added without the three-shop check of the click handler,
                                        // then reported with the shop itself and its background
                                        // URL as the image.
                                        selectedShopIds.add(shopList.get(0).getShopId());
                                        listener.onSelectionChanged(selectedShopIds, messageModel.data.shopInfo, messageModel.data.shopInfo.getShopBackGroundUrl());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

    private void loadShops(RefreshLayout refreshLayout) {
        // Search request with an empty name and distance, the current industry filter and the
        // app-wide longitude and latitude held by MerriApp.
        PostRequest request = OkGo.post(ApiUrls.SEARCH_SHOP_LIST).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("shopName", "")
                .params("industryType", industryType)
                .params("maxDistance", "")
                .params("longitude", MerriApp.longitude)
                .params("latitude", MerriApp.latitude)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // Only the refresh animation is ended here; shopList was already emptied
                        // in onRefresh before the request went out.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);

                        }
                        // new JSONObject throws JSONException for a body that is not a JSON
                        // object, which leads to the catch below.
                        JSONObject object = new JSONObject(response.body());
                        if (object.optBoolean("success")) {
                            // Three success levels are checked: the outer success flag, a non-null
                            // data block, and that block's own isSuccess flag; each failure shows
                            // the empty hint.
                            GroupRelevanceShopModel.DataBean userBase = JSON.parseObject(response.body(), GroupRelevanceShopModel.class).getData();
                            if (userBase != null) {
                                if (userBase.isSuccess()) {
                                    List<GroupRelevanceShopModel.DataBean.ListBean> list = userBase.getList();
                                    if (list != null) {
                                        // shops created by the current member are not listed here
                                        for (int i = 0; i < list.size(); i++) {
                                            if (!TextUtils.equals(String.valueOf(list.get(i).getShopInfo().getCreater()), UserModel.getUserModel().getMemberId())) {
                                                shopList.add(list.get(i).getShopInfo());
                                            }
                                        }
                                    }
                                    // An empty page marks the end of data; a null list or a
                                    // non-empty page just finishes the load-more.
                                    if (refreshLayout.getState() == RefreshState.Loading) {
                                        if (list != null && list.size() == 0) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                    // The empty hint follows the whole accumulated list, so a page
                                    // whose shops were all filtered out keeps earlier rows
                                    // visible.
                                    if (shopList.size() == 0) {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.VISIBLE);
                                            tvEmpty.setText("暂无数据哦～");
                                        }
                                    } else {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.GONE);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (refreshLayout.getState() == RefreshState.Loading) {
                                        // Undoes the onLoadMore increment so the same page is
                                        // asked for again on the next load-more.
                                        pageNum--;
                                        refreshLayout.finishLoadMore();
                                    }
                                    if (tvEmpty != null) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据哦～");
                                    }
                                }
                            } else {
                                if (refreshLayout.getState() == RefreshState.Loading) {
                                    pageNum--;
                                    refreshLayout.finishLoadMore();
                                }
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                }
                            }

                        } else {
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                pageNum--;
                                refreshLayout.finishLoadMore();
                            }
                            if (tvEmpty != null) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据哦～");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Ends whichever of refresh or load-more is still running so the layout
                        // does not stay busy.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Shows the failure hint and ends the running state; a failed load-more also steps
                // pageNum back.
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("网络请求失败，请重试");
                }
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increment happens before the request so loadShops sends the next page number.
        pageNum++;
        loadShops(refreshLayout);
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging, drops the selection and all rows and redraws the emptied list before both
        // requests start.
        pageNum = 1;
        selectedShopIds.clear();
        shopList.clear();
        adapter.notifyDataSetChanged();
        // Runs without the refresh layout, so only loadShops ends the refresh animation.
        loadCreatedShop();
        loadShops(refreshLayout);
    }

    @Override
    protected void onLazyLoad() {
        loadCreatedShop();
        ((RelationGoodsAty) getActivity()).finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; callbacks arriving later check tvEmpty for null.
        unbinder.unbind();
    }

    public void setSelectionListener(ShopSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Linear scan by shop id with TextUtils.equals, so two null ids also count as a match.
     */
    private boolean isListed(String shopId) {
        for (ShopInfoBean shop : shopList) {
            if (TextUtils.equals(shop.getShopId(), shopId)) {
                return true;
            }
        }
        return false;
    }
}
