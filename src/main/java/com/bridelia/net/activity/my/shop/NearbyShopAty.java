/*
 * Shows a paged list of shops near a location, optionally filtered by an industry passed in the
 * Intent, and opens a shop's page when a row is tapped. onCreate sets the address text, builds the
 * list and refresh layout, then gets coordinates from the Intent or by locating the device, and
 * starts a refresh. Each refresh or load-more from the refresh layout calls requestShopList, which
 * posts the current page, industry and coordinates and merges the result into shopList. shopList
 * is the adapter's data, and pageNum is shared by the pull handlers and the response callbacks. A
 * location picked in another screen replaces the coordinates and reloads from page one.
 */
package com.bridelia.net.activity.my.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.BaseRecyclerAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GroupRelevanceShopModel;
import com.bridelia.net.model.HotIndustryModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.location.LocationHelper;
import com.bridelia.net.view.EmptyViewHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyShopAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Intent extra key for the HotIndustryModel.DataBean that supplies the industry filter and the
     * page title.
     */
    public static String INDUSTRY_BEAN_KEY = "industry_bean";
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_choose_location)
    ImageView ivChooseLocation;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list of the adapter: it is cleared when a refresh response arrives and appended to
     * on every successful response.
     */
    List<GroupRelevanceShopModel.DataBean.ListBean> shopList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;
    /**
     * Paging state: pageNum is 1-based, and each request asks for pageSize (20) rows of that page.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * Stays empty when no industry bean is passed, so the request then sends an empty
     * industryType.
     */
    private String industryId = "";
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shop);
        ButterKnife.bind(this);
        initAddress();
        initRecyclerView();
        // Runs after initRecyclerView: it starts the refresh, whose listener sends the request
        // with the industryId and the coordinates set here.
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // locationHelper is created only when the Intent lacked coordinates, hence the null check.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(layoutManager);
        // The adapter is built on shopList itself, so onItemClick() can index shopList by adapter position.
        adapter = new BaseRecyclerAdapter(R.layout.item_group_relevanceshop, shopList, this, 18);
        rvRececlerView.setAdapter(adapter);
        // refresh layout options
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Load-more runs only when the user pulls up, not automatically at the list end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);// 添加监听
        // Kept for checkEmpty(), which attaches it when a response leaves shopList empty.
        emptyView = EmptyViewHelper.createEmptyView(this,rvRececlerView);
        adapter.setOnItemClickListener(this);
    }

    private void initLocation() {
        HotIndustryModel.DataBean serializableExtra = (HotIndustryModel.DataBean) getIntent().getSerializableExtra(INDUSTRY_BEAN_KEY);
        if (serializableExtra != null) {
            industryId = serializableExtra.getIndustryId();
            setCenterHtmlTitle(serializableExtra.getIndustryName());
        }
        latitude = getIntent().getStringExtra("mLatitude");
        longitude = getIntent().getStringExtra("mLongitude");
        // If either coordinate is missing, both are replaced by a device fix before the first
        // request.
        if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
            // no coordinates were passed in, so locate the device first
            locationHelper = new LocationHelper(this, LocationHelper.MODE_REQUEST);
            // Periodic locating keeps callbacks arriving until one is accepted below and
            // stopLocation() is called.
            locationHelper.getLocationOption().setScanSpan(1000);
            locationHelper.checkPermissionAndLocate();
            locationHelper.startClient();

            locationHelper.setLocationListener(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(BDLocation rsp) {
                    // Only network-type fixes are accepted; any other result shows the toast, and
                    // locating keeps running.
                    if (rsp != null && rsp.getLocType() == BDLocation.TypeNetWorkLocation) {
                        longitude = String.valueOf(rsp.getLongitude());
                        latitude = String.valueOf(rsp.getLatitude());
                        String address = rsp.getAddress().address;
                        tvAddress.setText(address);

                        // Stopped before refreshing so that only the first accepted fix triggers a
                        // load.
                        locationHelper.stopLocation();
                        startRefresh();
                    } else {
                        ToastUtils.showText("定位失败，请检查网络");
                    }
                }
            });
        } else {
            startRefresh();
        }

    }


    private void initAddress() {
        String address = getIntent().getStringExtra("mAddress");
        // Falls back to an empty string whenever StringUtils.isEmpty reports the extra as empty.
        if (StringUtils.isEmpty(address)) {
            address = "";
        }

        showBackButton();
        tvAddress.setText(address);
    }

    private void startRefresh() {
        // autoRefresh puts the layout into its Refreshing state and calls onRefresh, which resets
        // pageNum to 1 and sends the request.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_address, R.id.iv_choose_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the address text does nothing; only the icon opens the picker.
            case R.id.tv_address:
                break;
            case R.id.iv_choose_location:
                Bundle extras = new Bundle();
                extras.putInt("right_button_type", 18);
                // Request code 17 is the one onActivityResult checks for the picked location.
                ActivityUtils.startActivityForResult(this, SelectLocationAty.class, extras, 17);
                break;
        }
    }

    private void requestShopList() {
        // Tagged with this activity; memberId, shopName and maxDistance are always sent empty.
        PostRequest postRequest = OkGo.post(ApiUrls.NEARBY_SHOP_LIST)
                .tag(this)
                .params("memberId", "")
                .params("shopName", "")
                .params("industryType", industryId)//行业类型
                .params("maxDistance", "")
                .params("longitude", longitude)//经度
                .params("latitude", latitude)//纬度
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);//当前页
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The state is read before finishRefresh changes it, and records whether this
                // response answers a load-more.
                boolean loadingMore = refreshLayout.getState() == RefreshState.Loading;
                boolean loaded = false;
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    // The old rows are cleared only once the refresh response arrives, so they
                    // stay visible while it loads.
                    shopList.clear();
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishRefresh();
                }
                if (response != null) {
                    try {
                        SafeJsonObject object = new SafeJsonObject(response.body());
                        // Success needs both the outer "success" flag and data.isSuccess() on the
                        // parsed model; only then is loaded set.
                        boolean success = object.optBoolean("success");
                        if (success) {
                            JSONObject jsonObject = object.optJSONObject("data");
                            if (jsonObject != null) {
                                // The same body is parsed a second time, with fastjson, into the
                                // typed model.
                                GroupRelevanceShopModel groupRelevanceShopModel = JSON.parseObject(response.body(), GroupRelevanceShopModel.class);
                                GroupRelevanceShopModel.DataBean data = groupRelevanceShopModel.getData();
                                if (data != null) {
                                    if (data.isSuccess()) {
                                        loaded = true;

                                        List<GroupRelevanceShopModel.DataBean.ListBean> list = data.getList();
                                        if (list != null && list.size() > 0)
                                            shopList.addAll(list);
                                    } else {
                                        ToastUtils.showText("请求失败，请重试！");
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.showText("请求失败，请重试！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showText("请求失败，请重试！");
                    }
                }
                // Rolls the page back when a load-more brought nothing: pageNum 2 becomes 3 in
                // onLoadMore, the response fails, and it returns to 2 so the next pull asks for
                // page 3 again.
                if (loadingMore && !loaded) {
                    pageNum -= 1;
                }
                adapter.notifyDataSetChanged();
                checkEmpty();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // Same rollback as in onSuccess, so a failed load-more can be retried for the
                    // same page.
                    pageNum -= 1;
                    refreshLayout.finishRefresh();
                }
                checkEmpty();
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }



    /**
     * Attaches the empty view only when shopList has no rows; otherwise the adapter is left
     * unchanged.
     */
    private void checkEmpty() {
        if (shopList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }

    }

    // load the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so requestShopList sends the new page; a failed response
        // rolls it back.
        pageNum += 1;
        requestShopList();
    }

    // reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        requestShopList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; 17 matches the request code sent from onViewClicked.
        if (requestCode == 17 && resultCode == -1 && data != null) {
            BrideLiaPoiInfo poiInfo = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");
            latitude = poiInfo.getLatitude() + "";
            longitude = poiInfo.getLongitude() + "";
            tvAddress.setText(poiInfo.getName());
            // Reloads from page one at the picked location, replacing the current rows.
            startRefresh();
        }
    }

    // opens the page of the tapped shop
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter positions index shopList directly because the adapter was built on this list.
        GroupRelevanceShopModel.DataBean.ListBean listBean = shopList.get(position);
        ShopInfoBean shopInfo = listBean.getShopInfo();
        Bundle bundle = new Bundle();
        // Without shop info the bundle stays empty, but the shop page is still opened.
        if (shopInfo != null) {
            bundle.putString("shopId", shopInfo.getShopId());
            bundle.putString(HisYingJiAty.SHOW_TYPE_KEY, "1");
        }
        ActivityUtils.startActivity(this, HisYingJiAty.class, bundle);
    }
}
