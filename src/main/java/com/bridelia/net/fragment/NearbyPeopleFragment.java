/*
 * Shows nearby people page by page and lets the user open a profile, start a text chat or start a
 * video call from a row. peopleList is created once with the fragment and shared with
 * PeopleNearbyAdapter. requestPeople clears or extends that list in place, choosing by the
 * RefreshLayout state when the reply arrives. onRefresh and onLoadMore set pageNum before
 * requestPeople, which reads the people filter, city, area and coordinates from static fields of
 * MeiYuFragment.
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
import com.hyphenate.easeui.domain.EaseUser;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.meiyu.VideoChatActivity;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.adapter.PeopleNearbyAdapter;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.PeopleNearbyModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边人
 */
public class NearbyPeopleFragment extends BaseFragment2 {

    private Unbinder unbinder;

    public static NearbyPeopleFragment newInstance() {
        NearbyPeopleFragment nearbyPeopleFragment = new NearbyPeopleFragment();
        return nearbyPeopleFragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PeopleNearbyAdapter adapter;
    /**
     * Next page to request: onRefresh sets 1, onLoadMore adds 1, and a failed load-more takes 1
     * back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Built at field declaration, so it outlives view recreation; each createLazyView builds a new
     * adapter over this same list.
     */
    private List<PeopleNearbyModel.DataBean.ListBean> peopleList = new ArrayList<>();


    @Override
    public View createLazyView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_nearby_people, viewGroup, false);
        // Must run before initRecyclerView, which uses the recyclerView field filled here.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();


        return view;
    }

    private void initRecyclerView() {
        adapter = new PeopleNearbyAdapter(R.layout.item_people_nearby, peopleList);
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //垂直方向
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        //给RecyclerView设置适配器
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Child views are told apart by id; ids other than ivChat and ivVideo are ignored.
                switch (view.getId()) {
                    case R.id.ivChat:
                        //获取环信用户名
                        String easemobUserName = peopleList.get(position).getEasemobUserName();
                        // A row with no chat user name only shows a toast and opens nothing.
                        if (TextUtils.isEmpty(easemobUserName)) {
                            ToastUtils.showToast("此用户不在线");
                        } else {
                            // Caches the row's avatar, nickname and member id under the chat name
                            // only when HuanxinUserManager has no user for it, so an existing
                            // entry stays unchanged. ChatActivity then receives the name as
                            // userId.
                            if (HuanxinUserManager.getInstance().getUser(easemobUserName) == null) {
                                EaseUser easeUser = new EaseUser(easemobUserName);
                                easeUser.setAvatar(peopleList.get(position).getImgUrl());
                                easeUser.setNickname(peopleList.get(position).getNickName());
                                easeUser.setMemberId(peopleList.get(position).getMemberId());
                                HuanxinUserManager.getInstance().saveUser(easemobUserName, easeUser);
                            }
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", easemobUserName);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ivVideo:
                        // The member id is passed on as a string here, while the profile screen
                        // below receives it as a Long.
                        String memberId = String.valueOf(peopleList.get(position).getMemberId());
                        String nickName = peopleList.get(position).getNickName();
                        String headImgUrl = peopleList.get(position).getImgUrl();
                        startVideoCall(memberId, nickName, headImgUrl);
                        break;
                }
            }

        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the profile screen with the row's member id, avatar URL and nickname as
                // extras.
                startActivity(new Intent(context, HisYingJiAty.class)
                        .putExtra("hisMemberId", Long.valueOf(peopleList.get(position).getMemberId()))
                        .putExtra("hisImgUrl", peopleList.get(position).getImgUrl())
                        .putExtra("hisNickName", peopleList.get(position).getNickName()));
            }
        });
    }

    /**
     * Asks the server for the call state between the current member and memberId, then opens
     * VideoChatActivity as the caller with callType "1". A failed reply or an unparsable body only
     * shows a toast.
     */
    private void startVideoCall(String memberId, String nickName, String headImgUrl) {
        PostRequest postRequest = OkGo.post(ApiUrls.videoCallState)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("toMemberId", memberId);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    JSONObject data = jsonObject.optJSONObject("data");


                    if (jsonObject.optBoolean("success")) {
                        // state 0, 1 or 2 means isFriend false, and any other value means true.
                        // For example, 3 gives true, while a missing state reads as 0 through
                        // optInt and gives false.
                        int state = data.optInt("state");
                        boolean isFriend = false;
                        if (state == 0 || state == 1 || state == 2) {
                            isFriend = false;
                        } else {
                            isFriend = true;
                        }

                        //请求成功，进入视频聊天
                        startActivity(new Intent(getActivity(), VideoChatActivity.class)
                                .putExtra("callVideoType", "isCaller")
                                .putExtra("toMemberId", memberId)
                                .putExtra("toMemberName", nickName)
                                .putExtra("toHeadImgUrl", headImgUrl)
                                .putExtra("isFriend", isFriend)
                                .putExtra("callType", "1")
                        );
                    } else {
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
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
     * As in the group list, the parent must be a MeiYuFragment, and it is asked to auto-refresh.
     */
    @Override
    protected void lazyLoad() {
        ((MeiYuFragment) getParentFragment()).autoRefresh();
    }

    /**
     * Posts one page of nearby people and merges the reply; the RefreshLayout's state when the
     * reply arrives tells a refresh from a load-more.
     */
    private void requestPeople(RefreshLayout refreshLayout) {


        // Maps the filter label to gender and onActive. "活跃女" gives gender 2 with onActive 1,
        // "活跃男" gives gender 1 with onActive 1, "只看女" gives gender 2 alone and "只看男" gives gender
        // 1 alone. "全部", an empty filter or any other label leaves both empty.
        String gender = "";
        String onActive = "";
        if (!TextUtils.isEmpty(MeiYuFragment.peopleFilter)) {
            if ("全部".equals(MeiYuFragment.peopleFilter)) {
                gender = "";
                onActive = "";
            } else if ("活跃女".equals(MeiYuFragment.peopleFilter)) {
                gender = "2";
                onActive = "1";
            } else if ("活跃男".equals(MeiYuFragment.peopleFilter)) {
                gender = "1";
                onActive = "1";
            } else if ("只看女".equals(MeiYuFragment.peopleFilter)) {
                gender = "2";
                onActive = "";
            } else if ("只看男".equals(MeiYuFragment.peopleFilter)) {
                gender = "1";
                onActive = "";
            }
        }

        PostRequest postRequest = OkGo.post(ApiUrls.nearbyPeopleList)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("cityCode", MeiYuFragment.cityCode)
                .params("adCode", MeiYuFragment.adCode)
                //经度
                .params("longitude", MeiYuFragment.longitude)
                //纬度
                .params("latitude", MeiYuFragment.latitude)
                .params("onActive", onActive)
                //空表示全部，1表示男生，2表示女生
                .params("gender", gender)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);

        // Besides the coordinates, the request sends cityCode and adCode, with pageSize 10 and the
        // current pageNum.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PeopleNearbyModel model = new Gson().fromJson(response.body(), PeopleNearbyModel.class);

                // A refresh reply empties the list before appending, resets the no-more-data flag
                // and ends the refresh.
                if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    //下拉刷新：清空旧数据
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    peopleList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // In load-more mode, a successful empty page ends paging. A failed reply ends
                    // loading and lowers pageNum, for example from 3 to 2, so the next onLoadMore
                    // retries page 3.
                    if (model.isSuccess() && model.getData().getList().size() == 0) {
                        //上拉加载没有返回数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //上拉加载
                        refreshLayout.finishLoadMore();
                        if (!model.isSuccess()) {
                            pageNum -= 1;
                        }
                    }
                }
                if (model.isSuccess()) {
                    // Appends only on success; after a refresh this fills the just-cleared list
                    // with page 1.
                    peopleList.addAll(model.getData().getList());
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
                    // A failed load-more undoes the increment from onLoadMore, while a failed
                    // refresh leaves pageNum at 1.
                    pageNum -= 1;
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound recyclerView; calling it a second time for the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Restarts from page 1; the list is cleared only when the reply arrives while the layout is
     * refreshing.
     */
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        requestPeople(refreshlayout);
    }

    /**
     * pageNum is raised before the request, and both failure paths lower it again while loading.
     */
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum += 1;
        requestPeople(refreshlayout);
    }
}
