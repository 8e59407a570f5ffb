/*
 * Lists commodities from a paged POST request inside a pull-to-refresh layout and lets the user
 * pick exactly one item to hand back to the caller. onRefresh resets the page to 1 and onLoadMore
 * advances it, and both call loadPrizes. That callback reads the layout's current state
 * (refreshing or loading) to decide whether to clear the list and which animation to finish.
 * selectedPosition is shared by the row click handler, the OK button and the refresh path, which
 * resets it. On OK, the chosen item's productId and img go into the result extras and the activity
 * finishes.
 */
package com.bridelia.net.activity.challenge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.GoodsSelectAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.CommodityListsModel;
import com.bridelia.net.model.RelationGoodsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 功能说明：选择奖品
 */
public class ChoosePrizesAty extends BaseActivity implements OnRefreshLoadMoreListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.header)
    MaterialHeader materialHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    /**
     * Sent with every request. pageNum is 1-based: it is set to 1 on refresh, raised by one before
     * each load-more, and lowered again when a load-more fails.
     */
    private int pageSize = 10;
    private int pageNum = 1;


    /**
     * The adapter holds this same list, so clear or addAll here shows on screen after a notify
     * call on the adapter.
     */
    private List<RelationGoodsModel.DataBean> dataList = new ArrayList<>();
    private GoodsSelectAdapter adapter;
    /**
     * Index into dataList of the single checked item, or -1 when nothing is checked. The click
     * handler keeps at most one item checked at a time.
     */
    private int selectedPosition =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_prizes);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {

        tvTitleText.setText("选择奖品");

        // This activity receives both onRefresh and onLoadMore, and each of them calls loadPrizes.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setPrimaryColorId(R.color.base_111823).setAccentColorId(R.color.base_888888));
        materialHeader.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});


        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GoodsSelectAdapter(R.layout.item_relation_goods, dataList);
        recyclerView.setAdapter(adapter);
        // Fires onRefresh from code, which loads the first page. Nothing else loads data when the
        // screen opens.
        smartRefreshLayout.autoRefresh();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // Tapping the row that is already checked unchecks it and frees the single
                        // selection slot.
                        if(dataList.get(position).isCheck){
                            dataList.get(position).isCheck =false;
                            adapter.notifyItemChanged(position);
                            selectedPosition =-1;
                        }else {
                            // If another row is already checked, the tap is refused instead of
                            // moving the selection. For example, with row 2 checked, tapping row 5
                            // shows a toast and row 2 stays checked, so the user must uncheck row
                            // 2 first.
                            if (selectedPosition != -1) {
                                ToastUtils.showToast("最多选择1个商品哦");
                                return;
                            }
                            dataList.get(position).isCheck = true;
                            adapter.notifyItemChanged(position);
                            selectedPosition = position;
                        }
                        break;
                }

            }
        });
    }



    @OnClick({R.id.iv_back, R.id.btnOk})
    public void onViewClicked(View view) {
        // Ignores a tap that ClickUtils judges too close to the previous one.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnOk:
               // Pressing OK with nothing selected only shows a hint and keeps the screen open.
               if(selectedPosition == -1){
                   ToastUtils.showToast("请选择1个商品哦");
                   return;
               }
              // productId is made a String by concatenating it with "", so the caller must read it
              // with getStringExtra. productUrl carries the item's img.
              setResult(Activity.RESULT_OK,new Intent().putExtra("productId",""+ dataList.get(selectedPosition).productId).putExtra("productUrl",dataList.get(selectedPosition).img));
               finish();
                break;
        }
    }

    /**
     * Whether this call is a refresh or a load-more is not passed in. The callback reads it from
     * refreshLayout.getState(), so this must run while the layout is in the matching state.
     */
    private void loadPrizes(RefreshLayout refreshLayout){
        OkGo.post(ApiUrls.COMMODITY_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response != null) {
                            try {
                                // On refresh, the old rows and the selection are dropped before
                                // the body is parsed, so page 1 replaces the list instead of
                                // adding to it. This happens even when the response then reports
                                // failure.
                                if (refreshLayout.getState() == RefreshState.Refreshing) {
                                    refreshLayout.finishRefresh();
                                    // Turns load-more back on after an earlier empty page had
                                    // switched it off.
                                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                                    dataList.clear();
                                    selectedPosition =-1;
                                }

                                SafeJsonObject object = new SafeJsonObject(response.body());
                                if (object.optBoolean("success")) {

                                    CommodityListsModel.DataBean data = JSON.parseObject(response.body(), CommodityListsModel.class).getData();
                                    // New rows go after the existing ones, so on load-more the
                                    // rows of page 3 follow those of page 2.
                                    if (data.getList() != null) {
                                        dataList.addAll(data.getList());
                                    }
                                    if (refreshLayout.getState() == RefreshState.Loading) {
                                        // An empty page during load-more marks the end of the
                                        // data, so the footer stops offering more. A null list
                                        // ends the load normally instead.
                                        if (data.getList() != null && data.getList().size() == 0) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }

                                    // The empty message appears and the list and OK button hide
                                    // only when no rows are loaded at all.
                                    if (dataList.size() == 0) {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.VISIBLE);
                                            tvEmpty.setText("暂无数据哦～");
                                            btnOk.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    }else {
                                        if (tvEmpty != null) {
                                            tvEmpty.setVisibility(View.GONE);
                                            btnOk.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Refreshes the whole adapter, because rows may have been both
                                    // cleared and added in this callback.
                                    adapter.notifyDataSetChanged();

                                } else {
                                    // When a load-more gets an unsuccessful reply, pageNum is
                                    // stepped back so the next load-more asks for the same page
                                    // again. For example, if pageNum went from 2 to 3 and the
                                    // reply fails, it returns to 2.
                                    if (refreshLayout.getState() == RefreshState.Loading) {
                                        refreshLayout.finishLoadMore();
                                        pageNum--;
                                    }
                                    // Any unsuccessful reply hides the list and the OK button,
                                    // even when earlier pages are still held in dataList.
                                    if (tvEmpty != null) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据哦～");
                                        btnOk.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                // On a parse error, only the running animation is finished before
                                // the empty state is shown.
                                e.printStackTrace();
                                if (refreshLayout.getState() == RefreshState.Refreshing) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                                } else if (refreshLayout.getState() == RefreshState.Loading) {
                                    refreshLayout.finishLoadMore();
                                }
                                if (tvEmpty != null) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据哦～");
                                    btnOk.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure, the running animation is finished, the page is
                        // stepped back for a load-more, and a network error message is shown
                        // instead of the no-data message.
                        super.onError(response);
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        } else if (refreshLayout.getState() == RefreshState.Loading) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("网络请求失败，请重试");
                            btnOk.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request is sent. loadPrizes lowers it again if the request
        // fails.
        pageNum++;
        loadPrizes(refreshLayout);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 does not clear the list here. loadPrizes clears it when the
        // response arrives.
        pageNum =1;
        loadPrizes(refreshLayout);
    }
}
