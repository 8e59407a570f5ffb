/*
 * Shows the signed-in member's extension entries in a vertical list with pull-to-refresh and
 * load-more, and opens MyADListAty from the title bar's right icon. onCreate binds the views, then
 * initViews sets the title, reads the member id, sets up the list and sends the first request.
 * loadExtensionList posts the current pageNum and appends the returned entries to extensionList.
 * It clears the list first only when the refresh layout is in its Refreshing state. onRefresh and
 * onLoadMore set pageNum before calling it, and an empty list gets an empty view that reloads page
 * 1 when tapped.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ExtensionAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.MyExtensionModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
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

public class MyExtensionAty extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    private ExtensionAdapter adapter;
    private View emptyView;
    private String memberId;
    private ArrayList<MyExtensionModel.DataBean.ExtensionInfoLitBean> extensionList = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refresh_recyclerview);
        // Views must be bound before initViews, which uses them at once.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        showBackButton();
        setCenterHtmlTitle("我的推广");
        setRightIcon(R.mipmap.jiahao_xiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.start(MyExtensionAty.this, MyADListAty.class);
            }
        });
        // Read once; every later request reuses this id.
        memberId = UserModel.getUserModel().getMemberId();
        initRecyclerView();
        // The first load runs outside a refresh, so its reply takes the load-more branch and
        // appends to the still-empty list.
        loadExtensionList();
    }

    private void initRecyclerView() {

        rvRececlerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExtensionAdapter<MyExtensionModel.DataBean.ExtensionInfoLitBean>(R.layout.item_my_extension, extensionList);
        rvRececlerView.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.FF3D6F)});
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Inflated but not attached; updateEmptyView installs it on the adapter only when the list
        // is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvRececlerView.getParent(),
                false);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This view appears only when the list is empty, and this load is not a refresh,
                // so the page-1 reply is appended to an empty list.
                pageNum = 1;
                loadExtensionList();
            }
        });
    }

    private void loadExtensionList() {
        PostRequest postRequest = OkGo.post(ApiUrls.EXTENSION_LIST)
                .tag(this)
                .params("memberId", memberId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject safeJson = new SafeJsonObject(response.body());
                        // Clearing depends on the layout still reporting Refreshing when the reply
                        // arrives, not on pageNum. It happens before success is checked, so a
                        // refresh that returns success false leaves the list empty.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            extensionList.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            // Every other state is finished as a load-more, including the first
                            // load and a retry from the empty view.
                            refreshLayout.finishLoadMore();
                        }
                        // Success false adds nothing and leaves pageNum as it was; only onError
                        // moves it back.
                        if (safeJson.optBoolean("success")) {
                            MyExtensionModel.DataBean data = JSON.parseObject(response.body(), MyExtensionModel.class).getData();
                            if (data != null) {
                                List<MyExtensionModel.DataBean.ExtensionInfoLitBean> extensionInfoLit = data.getExtensionInfoLit();
                                if (extensionInfoLit != null && extensionInfoLit.size() > 0) {
                                    extensionList.addAll(extensionInfoLit);
                                }
                            }
                        }
                        updateEmptyView();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A body that fails to parse still ends the pull animation, so the layout
                        // does not stay in its refreshing or loading state.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network failure the list is kept, a failed load-more page is handed back, and
                // the pull state and empty view are updated.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                }
                updateEmptyView();
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    private void updateEmptyView() {

        // Only installs the empty view when nothing is held; it never detaches it when entries
        // arrive.
        if (extensionList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNum alone does not clear the list; the reply clears it because the layout
        // is then in its Refreshing state.
        pageNum = 1;
        loadExtensionList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before sending. A network failure lowers it again.
        pageNum += 1;
        loadExtensionList();
    }
}
