/*
 * Shows nearby groups page by page and opens a group's home screen when a row is tapped. groupList
 * is handed to GroupListAdapter2 and is later changed in place, with a notify call after each
 * change. onRefresh and onLoadMore set pageNum and then call requestGroups. requestGroups reads
 * the group filter and the coordinates from static fields of MeiYuFragment, posts them, and merges
 * the reply according to whether the given RefreshLayout is refreshing or loading at that moment.
 */
package com.bridelia.net.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.GroupHomeAty;
import com.bridelia.net.adapter.GroupListAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.AddGroupModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边群
 */
public class NearbyGroupFragment extends BaseFragment2 {

    private Unbinder unbinder;

    public static NearbyGroupFragment newInstance() {
        NearbyGroupFragment nearbyGroupFragment = new NearbyGroupFragment();
        return nearbyGroupFragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GroupListAdapter2 adapter;
    /**
     * Rows shown by the adapter; a fresh list is made each time initRecyclerView runs.
     */
    private List<AddGroupModel.DataBean.ListBean> groupList;
    /**
     * Next page to request: onRefresh sets it to 1, onLoadMore raises it, and onError lowers it
     * again when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public View createLazyView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_nearby_group, viewGroup, false);
        // Binding must come before initRecyclerView, which uses the recyclerView field filled
        // here; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        groupList = new ArrayList<>();
        // The adapter is built over groupList, and requestGroups changes that same list and then
        // calls notifyDataSetChanged.
        adapter = new GroupListAdapter2(R.layout.item_group_nearby, groupList);
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //垂直方向
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        //给RecyclerView设置适配器
        recyclerView.setAdapter(adapter);
        //条目点击事件
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Ignores the tap when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, GroupHomeAty.class);
                // position indexes groupList directly; the extras carry the row's community id as
                // groupId and its join state as isJoin.
                intent.putExtra("groupId", groupList.get(position).getCommunityId());
                intent.putExtra("isJoin", groupList.get(position).getIsJoin());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                view.getId();

            }
        });
    }

    /**
     * Casts the parent to MeiYuFragment and asks it to auto-refresh. Any other parent type throws
     * ClassCastException, and a null parent throws NullPointerException.
     */
    @Override
    protected void lazyLoad() {
        ((MeiYuFragment) getParentFragment()).autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound recyclerView; a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Posts one page request and merges the reply. The state of refreshLayout when the reply
     * arrives tells a pull-to-refresh from a load-more.
     */
    private void requestGroups(RefreshLayout refreshLayout) {
        // Maps the filter label to the server's type code: "全部" or an empty filter gives "", "交流群"
        // gives "0", "电商群" gives "1" and "团购群" gives "2". Any other label also leaves type empty.
        String type = "";
        if (!TextUtils.isEmpty(MeiYuFragment.groupFilter)) {
            if ("全部".equals(MeiYuFragment.groupFilter)) {
                type = "";
            } else if ("交流群".equals(MeiYuFragment.groupFilter)) {
                type = "0";
            } else if ("电商群".equals(MeiYuFragment.groupFilter)) {
                type = "1";
            } else if ("团购群".equals(MeiYuFragment.groupFilter)) {
                type = "2";
            }
        }


        //附近群列表
        PostRequest postRequest = OkGo.post(ApiUrls.nearbyGroupList).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("longitude", MeiYuFragment.longitude)
                .params("latitude", MeiYuFragment.latitude)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .params("type", type);
        // The request is tagged with this fragment and carries the member id, the coordinates,
        // pageSize 10 and pageNum. For example, the second load-more after a refresh sends pageNum
        // 3.
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                AddGroupModel model = new Gson().fromJson(httpResponse.body(), AddGroupModel.class);

                // On refresh the old rows are cleared before the new page is appended below, and
                // the no-more-data flag is reset so loading can resume.
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    //下拉刷新：清空旧数据
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    groupList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // In load-more mode, an empty successful page marks the end of the list. Any
                    // other reply, a failed one included, just finishes the loading state.
                    if (model.isSuccess() && model.getData().getList().size() == 0) {
                        //上拉加载没有返回数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //上拉加载
                        refreshLayout.finishLoadMore();
                    }
                }
                if (model.isSuccess()) {
                    groupList.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
                    // Only a failed load-more rolls pageNum back, so the next onLoadMore asks for
                    // the same page. For example, 3 drops to 2, and the retry requests 3 again.
                    pageNum -= 1;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Asks the server to add the member to community communityId and updates the row at position
     * from the reply. position is used as given when the reply arrives, so it must still point at
     * the same group then.
     */
    private void joinGroup(String communityId, final int position) {
        //申请加入群

        PostRequest postRequest = OkGo.post(ApiUrls.applyJoinGroup).tag(this)
                .params("cid", communityId)
                .params("memberId", UserModel.getUserModel().getMemberId());
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                if (httpResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.body());

                        if (jsonObject.optBoolean("success")) {

                            // isJoin 0, 1 and 2 each show the server's data.message. Only 1 also
                            // sets the row's isJoin to 2 and redraws that one row; other values
                            // show nothing.
                            switch (jsonObject.optJSONObject("data").optInt("isJoin")) {
                                case 0:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    break;
                                case 1:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    groupList.get(position).setIsJoin(2);
                                    adapter.notifyItemChanged(position);
                                    break;
                                case 2:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    break;
                            }
                        } else {
                            ToastUtils.showToast(jsonObject.optString("message"));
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

    /**
     * Starts over from page 1; the reply clears the list only if the layout is then in the
     * refreshing state.
     */
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        requestGroups(refreshlayout);
    }


    /**
     * pageNum is raised before the request, so onError can roll it back if loading fails.
     */
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum += 1;
        requestGroups(refreshlayout);
    }
}
