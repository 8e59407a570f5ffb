/*
 * Lets the user pick up to three products from one shop's goods, showing that shop's cover, name,
 * address and up to two industry tags in a header above a paged product list. The host hands over
 * the shop with setShopInfo, which is drawn when the fragment becomes visible, and drives paging
 * through onRefresh and onLoadMore with its RefreshLayout. Server pages are appended into
 * goodsList, which the adapter reads directly. Each accepted tap on a row's choose icon updates
 * selectedProductIds and reports the ids plus one image to the SelectionListener.
 */
package com.bridelia.net.activity.video.complete;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.adapter.GoodsSelectAdapter;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment2;
import com.bridelia.net.model.RelationGoodsModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopInfoBean;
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

public class RelationGoodsFragment extends BaseFragment2 {

    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.simple_cover)
    SimpleDraweeView simpleCover;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_des)
    TextView tvShopDes;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.lin_top_shop)
    RelativeLayout linTopShop;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private View rootView;
    /**
     * Rows requested per page; also the page size sent to the server.
     */
    private int pageSize = 10;
    private GoodsSelectAdapter adapter;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it before the request,
     * and a failed load-more in onError steps it back.
     */
    private int pageNum = 1;

    /**
     * Backing list handed to the adapter by reference, so every add or clear here must be followed
     * by a notify call on the adapter.
     */
    private List<RelationGoodsModel.DataBean> goodsList = new ArrayList<>();
    /**
     * Ids of checked products in tap order; capped at three by the click handler and emptied
     * together with goodsList on a refresh.
     */
    private List<Long> selectedProductIds = new ArrayList<>();

    /**
     * Callback for the host; it gets the live selectedProductIds list and the image of the first
     * selected product, or an empty string.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<Long> selectedProductIds, String img);
    }

    /**
     * Dereferenced without a null check on every accepted tap, so setSelectionListener must be
     * called before the list can be tapped.
     */
    public SelectionListener listener;

    /**
     * Binds the bound views to this fragment before initView, which uses them; unbinder is
     * released in onDestroyView.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relation, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        linTopShop.setBackgroundResource(R.color.base_172030);
        // INVISIBLE rather than GONE keeps the icon's space in the header layout while hiding it.
        ivChoose.setVisibility(View.INVISIBLE);
        linTop.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on goodsList itself, so later changes to goodsList show up on the
        // next notify.
        adapter = new GoodsSelectAdapter(R.layout.item_relation_goods, goodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Only the choose icon inside a row is handled; clicks on other child views fall
                // through the switch.
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // Toggles the row: unchecking always succeeds, checking is refused when
                        // three are already selected.
                        if (goodsList.get(position).isCheck) {
                            goodsList.get(position).isCheck = false;
                            adapter1.notifyItemChanged(position);
                            selectedProductIds.remove(goodsList.get(position).productId);
                        } else {
                            // At the limit the toast is shown and the method returns before the
                            // listener, so the host sees no change. Example: with ids 5, 8, 9
                            // checked, tapping a fourth row leaves the list as is.
                            if (selectedProductIds.size() == 3) {
                                ToastUtils.showToast("最多推广3个商品哦");
                                return;
                            }
                            goodsList.get(position).isCheck = true;
                            adapter1.notifyItemChanged(position);
                            selectedProductIds.add(goodsList.get(position).productId);
                        }
                        // The reported image belongs to the earliest-selected product, found by
                        // scanning goodsList; it stays empty if nothing is selected or that
                        // product is not in goodsList.
                        String img = "";
                        if (selectedProductIds.size() > 0 && goodsList.size() > 0) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                if (selectedProductIds.get(0) == goodsList.get(i).productId) {
                                    img = goodsList.get(i).img;
                                    break;
                                }
                            }
                        }
                        // Fires after every check or uncheck, including when the selection becomes
                        // empty.
                        listener.onSelectionChanged(selectedProductIds, img);
                        break;

                }

            }
        });
    }


    private String shopId;
    private ShopInfoBean shopInfo;

    /**
     * Only stores the values; nothing is drawn until the fragment becomes visible and
     * setUserVisibleHint calls bindShopInfo.
     */
    public void setShopInfo(String shopId, ShopInfoBean shopInfo) {
        this.shopId = shopId;
        this.shopInfo = shopInfo;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (shopInfo != null) {
                bindShopInfo();
            }
            ((RelationGoodsAty) getActivity()).finishRefresh();
        }
    }

    /**
     * Fills the header from shopInfo; llType is emptied first so repeated visibility changes do
     * not pile up tags.
     */
    private void bindShopInfo() {
        simpleCover.setImageURI(shopInfo.getShopBackGroundUrl());
        tvShopName.setText(shopInfo.getShopName());
        tvShopDes.setText(shopInfo.getShopAddress());

        //店铺行业类型
        String industryType = shopInfo.getIndustryType();
        llType.removeAllViews();
        // industryType is parsed as a JSON array of industry entries; a null or empty result hides
        // the tag row.
        List<ShopClassificationModel.DataBean.ChildInfoBean> childInfo = JSON.parseArray(industryType, ShopClassificationModel.DataBean.ChildInfoBean.class);
        // One LayoutParams object, sized 200 by 48 pixels with a 40-pixel right margin, is shared
        // by all tag views.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 48);
        layoutParams.setMargins(0, 0, 40, 0);
        if (childInfo != null && childInfo.size() > 0) {
            int count;
            int childCount = childInfo.size();
            // Shows at most two tags: with three industries count is 2, with one it is 1.
            if (childCount > 2) {
                count = 2;
            } else {
                count = childCount;
            }
            for (int i = 0; i < count; i++) {
                TextView textView = new TextView(getActivity());
                textView.setPadding(30, 0, 30, 0);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(getActivity().getResources().getColor(R.color.white));
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_solid_121d2f_8dp));
                textView.setText(childInfo.get(i).getIndustryName());
                llType.addView(textView);
            }
            llType.setVisibility(View.VISIBLE);
        } else {
            llType.setVisibility(View.GONE);
        }
    }

    /**
     * Posts one page request for the shop set by setShopInfo and merges the reply into goodsList
     * according to the layout's current refresh or load-more state.
     */
    private void loadGoods(RefreshLayout refreshLayout) {
        // Tagged with this fragment so requests can be looked up or cancelled by that tag in OkGo.
        PostRequest request = OkGo.post(ApiUrls.SHOP_GOODS_LIST).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("shopId", shopId)
                .params("onandOffType", 1)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // Clearing is tied to the Refreshing state, read before finishRefresh() and setNoMoreData(false)
                        // run, so a load more never drops rows.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            goodsList.clear();
                            selectedProductIds.clear();
                        }
                        // The SafeJsonObject constructor is the call in this block that can throw
                        // org.json.JSONException, which sends a malformed body to the catch below.
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());

                        // On success the whole body is re-parsed into RelationGoodsModel and its
                        // data appended after the rows already present.
                        if (jsonObject.optBoolean("success")) {
                            RelationGoodsModel shopMessageModel = JSON.parseObject(response.body(), RelationGoodsModel.class);
                            if (shopMessageModel.data != null) {
                                goodsList.addAll(shopMessageModel.data);
                            }
                            // Only a load-more is finished here, since a refresh was already ended
                            // above; an empty page marks the end of data, while a null data field
                            // is treated as maybe-more.
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                if (shopMessageModel.data != null && shopMessageModel.data.size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            // The empty hint depends on the whole accumulated list, not on this
                            // page, so an empty later page keeps earlier rows visible.
                            if (goodsList.size() == 0) {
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
                            // When the server reports failure, the list is left as it is and the
                            // empty hint is shown over it.
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                            if (tvEmpty != null) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据哦～");
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Ends whichever of refresh or load-more is still running so the layout
                        // does not stay in a loading state.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                        }
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据哦～");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. Example: page 3 fails, pageNum returns to 2, next load-more
                    // requests 3.
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("网络请求失败，请重试");
                }

            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the request callbacks check tvEmpty for null because they
        // can arrive after this.
        unbinder.unbind();
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increment happens before the request so loadGoods sends the next page number.
        pageNum++;
        loadGoods(refreshLayout);
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging; clearing of goodsList and the selection is done by loadGoods once the
        // reply arrives in the Refreshing state.
        pageNum = 1;
        loadGoods(refreshLayout);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
