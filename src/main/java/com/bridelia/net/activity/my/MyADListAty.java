/*
 * Shows the signed-in member's advertisements as a paged list with pull-to-refresh and load-more.
 * loadData() posts memberId, pageNum and pageSize to ApiUrls.myAdList. Its callback checks whether
 * the refresh layout is refreshing: if so it replaces dataList, otherwise it appends to it, and
 * when a load-more fails it steps pageNum back one page. dataList is the same list the adapter
 * displays, so each change is followed by notifyDataSetChanged(). Tapping a row opens a
 * picture-text or video detail screen depending on the item's flag. Tapping its stop control opens
 * GotoExtendAty for a result.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.AdvertisingAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyADModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的广告
 */
public class MyADListAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built over dataList in setupViews(), so it must exist before loadData() or any callback
     * runs.
     */
    private AdvertisingAdapter adapter;
    private String memberId;
    private View emptyView;
    /**
     * Drawn from IdCounter.nextRequestCode() once per instance and passed to detail screens under
     * "activityId".
     */
    public final int activityId = IdCounter.nextRequestCode();
    /**
     * Shared with the adapter by reference: it is cleared and refilled in place, never reassigned,
     * or the adapter would keep showing the old list.
     */
    ArrayList<MyADModel.DataBean.BeautyLogVOListBean> dataList = new ArrayList<>();
    /**
     * Starts at 1. onLoadMore adds one per call, so after two calls pageNum is 3.
     * onRefresh and a tap on the empty view set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Sent with every request as the number of rows asked for per page.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the bound ids in the
        // window's views and throws if they are absent; init() runs after bind because it uses the
        // bound fields.
        setContentView(R.layout.activity_my_refresh_recyclerview);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        showBackButton();
        setCenterHtmlTitle("我的广告");
        // The member id is read once here, so every later page and refresh is requested for the
        // same member.
        memberId = UserModel.getUserModel().getMemberId();
        setupViews();
        loadData();
    }

    private void setupViews() {

        rvRececlerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdvertisingAdapter<>(R.layout.item_my_extension, dataList);
        rvRececlerView.setAdapter(adapter);
        //下拉刷新

        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.FF3D6F)});
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Inflated against the recycler's parent for layout parameters but not attached; the
        // adapter receives it only through updateEmptyView().
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) rvRececlerView.getParent(), false);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload from here is not a pull-to-refresh, so its response takes the
                // finishLoadMore() branch and appends to dataList instead of clearing it first.
                pageNum = 1;
                loadData();
            }
        });
        adapter.setOnItemChildClickListener(this);
    }

    private void loadData() {
        // tag(this) marks the request with this activity so OkGo can find it by tag; pageNum is
        // read when the request is built, so callers set it before calling.
        OkGo.post(ApiUrls.myAdList).tag(this).params("memberId", memberId).params("pageNum", pageNum).params
                ("pageSize", pageSize).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response changes nothing: there is no finishRefresh() or finishLoadMore() call and no empty-view
                // update.
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());

                        // Checked before the success flag, so a body with success false still
                        // reaches finishRefresh() or finishLoadMore(). Only a response that arrives while refreshing clears
                        // dataList.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // Rolling back keeps the next load-more on the failed page: from
                            // pageNum 3 a failed reply leaves 2, and the next pull asks for 3
                            // again. Page 1 is never decremented.
                            if (!jsonObject.optBoolean("success") && pageNum > 1) {
                                pageNum--;
                            }
                        }

                        // With success false, nothing is added to dataList, and the empty view and
                        // adapter.notifyDataSetChanged() are left untouched here.
                        if (jsonObject.optBoolean("success")) {
                            // The body is parsed a second time, with fastjson into MyADModel, to
                            // get the typed list.
                            MyADModel model = JSON.parseObject(response.body(), MyADModel.class);
                            MyADModel.DataBean data = model.getData();
                            if (data != null) {
                                List<MyADModel.DataBean.BeautyLogVOListBean> beautyLogVOList =
                                        data
                                                .getBeautyLogVOList();
                                // A null or empty list adds nothing, yet the empty-view check and
                                // notifyDataSetChanged() still run.
                                if (beautyLogVOList != null && beautyLogVOList.size() > 0) {
                                    dataList.addAll(beautyLogVOList);
                                }
                            }
                            updateEmptyView();
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // A body that fails to parse takes the same finishRefresh() or finishLoadMore() branch and
                        // empty-view update, but dataList keeps its contents.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        updateEmptyView();
                        e.printStackTrace();
                    }
                }
            }

            // Runs the base handling first, then the same finishRefresh() or finishLoadMore() branch and empty-view update,
            // then shows the connection-failure toast.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                updateEmptyView();
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });

    }

    /**
     * Only ever sets the empty view, and only when dataList is empty; it never removes it.
     */
    private void updateEmptyView() {
        if (dataList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh layout is in its refreshing state when this fires, so the response clears
        // dataList before adding page 1.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request; the callbacks undo it if the page fails, for example 4
        // goes back to 3.
        pageNum++;
        loadData();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Rapid repeat taps, as judged by ClickUtils.isFastClick(), are dropped before any screen
        // is opened.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Views other than rl_item and tv_stop fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_item:
                Bundle bundle = new Bundle();
                // position indexes dataList directly; the member and content ids are turned into
                // strings by concatenation.
                bundle.putString("toMemberId", "" + dataList.get(position).getMemberId());
                bundle.putString("contentId", "" + dataList.get(position).getId());
                bundle.putInt("activityId", activityId);
                bundle.putInt("videoFlag", 10);
                int flag = dataList.get(position).getFlag();
                // Flag 1 opens TuWenAlbumAty; any other value, including 0, opens
                // CircleVideoActivity.
                if (flag == 1) {
                    ActivityUtils.startActivity(this, TuWenAlbumAty.class, bundle);
                } else {
                    ActivityUtils.startActivity(this, CircleVideoActivity.class, bundle);
                }
                break;
            case R.id.tv_stop:
                Bundle b = new Bundle();
                b.putSerializable("ad_info", dataList.get(position));
                // The whole item goes along as a Serializable under "ad_info", and the screen is
                // started for a result with request code 1.
                ActivityUtils.startActivityForResult(this, GotoExtendAty.class, b, 1);
                break;
        }
    }


}
