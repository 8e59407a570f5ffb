/*
 * Lets the user pick one shop from the list returned for the current member and return it to the
 * caller as an activity result. onCreate binds the views, sets the title and wires the adapter and
 * pull-to-refresh, then starts a refresh. SmartRefreshLayout calls onRefresh, which posts
 * loadShops, and the callback fills shopList, the list the adapter was built with. The shop passed
 * in under EXTRA_SELECTED_SHOP goes to the adapter, and when the adapter reports a pick through
 * onShopSelected, that shop goes back under the same key with RESULT_OK.
 */
package com.bridelia.net.activity.my.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.BaseRecyclerAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyAndContactsShopModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 选择群组关联店铺的页面
 */
public class GroupRelevanceShopAty extends VideoActionBarActivity implements BaseRecyclerAdapter.OnShopSelectListener, OnRefreshLoadMoreListener {


    // 所有店铺
    private List shopList = new ArrayList<>();
    /**
     * Built over shopList, so every change to shopList is followed by adapter.refreshData.
     */
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * Shop handed in by the caller and read once in initViews; it is null when the intent carries
     * no such extra.
     */
    private MyAndContactsShopModel.DataBean.ShopsBean selectedShop;
    /**
     * Also passed to the adapter constructor.
     */
    public static final int REQUEST_CODE = 0x15;

    /**
     * One key serves both ways: the caller puts its current shop here and reads the chosen shop
     * back under the same name.
     */
    public static final String EXTRA_SELECTED_SHOP = "selected_shopinfobean";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refresh_recyclerview);
        ButterKnife.bind(this);

        initTitle();
        initViews();
        // Must run after initViews, because autoRefresh makes the layout call onRefresh, which
        // needs the listener and the adapter to be in place.
        autoRefresh();//自动刷新
    }


    private void initViews() {

        selectedShop = (MyAndContactsShopModel.DataBean.ShopsBean) getIntent().getSerializableExtra(EXTRA_SELECTED_SHOP);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter<>(R.layout.item_group_relevanceshop, shopList, selectedShop, this, REQUEST_CODE);
        rvRececlerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off again after the listener is set, and the later call wins, so
        // only pull-to-refresh fetches data.
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        // The empty view is created once and reused by every later updateEmptyView call.
        emptyView = EmptyViewHelper.createEmptyView(this, rvRececlerView);
        adapter.setOnShopSelectListener(this);
    }


    private void initTitle() {
        showBackButton();
        setCenterHtmlTitle("选择关联店铺");
    }


    private void loadShops() {


        // The member id is appended straight to the URL, so for member 12 the request goes to
        // MY_AND_CONTACTS_SHOPS followed by "12", with no form parameters.
        PostRequest postRequest = OkGo.post(ApiUrls.MY_AND_CONTACTS_SHOPS + UserModel.getUserModel().getMemberId());
        // Tagging with the activity lets OkGo cancel requests by this tag.
        postRequest.tag(this).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The old list is cleared only while a refresh is in progress, so a refresh
                // replaces the shops rather than appending to them. The spinner is stopped before
                // parsing, so a parse error cannot leave it running.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    shopList.clear();
                    refreshLayout.finishRefresh();
                }

                if (response != null) {
                    try {
                        SafeJsonObject object = new SafeJsonObject(response.body());
                        // The success flag is checked with the light JSON object first; the full
                        // fastjson parse only runs when the flag is true.
                        if (object.optBoolean("success")) {
                            MyAndContactsShopModel result = JSON.parseObject(response.body(), MyAndContactsShopModel.class);
                            MyAndContactsShopModel.DataBean data = result.getData();

                            if (data != null) {
                                List<MyAndContactsShopModel.DataBean.ShopsBean> shops = data.getShops();

                                // A null or empty shop list adds nothing, but refreshData still
                                // runs while data is non-null, so a cleared list is redrawn as
                                // empty.
                                if (shops != null && shops.size() > 0) {
                                    shopList.addAll(shops);
                                }
                                adapter.refreshData();
                            }
                        } else {
                            ToastUtils.show("请求失败,请重试!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every path that reaches this point, including a caught JSONException.
                updateEmptyView();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error stops the spinner but keeps the previous shops on screen.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }
                updateEmptyView();
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }

        });
    }

    /**
     * Only installs the empty view when shopList has no items; when items are present it does
     * nothing.
     */
    private void updateEmptyView() {
        if (shopList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadShops();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShopSelected(MyAndContactsShopModel.DataBean.ShopsBean data) {
        // A null selection is ignored and the activity stays open.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SELECTED_SHOP, data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
