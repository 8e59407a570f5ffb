/*
 * Shows the current member's groups in a pull-to-refresh list and opens a chat when a row is
 * tapped. loadGroups runs on create, on every resume, on pull-to-refresh, and on an
 * "action_group_changed" broadcast while this screen is on top. Each run starts a background sync
 * of joined groups with the Hyphenate chat server and also posts to COMMUNITY_LIST. A successful
 * reply rewrites the local MyGroupEnity store, and the adapter's list is then refilled from that
 * store for the member, so rows come from storage rather than from the raw reply. The static
 * instance points at the live activity between onCreate and onDestroy.
 */
package com.bridelia.net.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GroupListAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表
 */
public class GroupsActivity extends VideoActionBarActivity implements BaseQuickAdapter.OnItemClickListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to the adapter at creation; loadGroups clears and refills this same list object, then
     * notifies the adapter.
     */
    private List<MyGroupEnity> groups;
    private GroupListAdapter adapter;
    private GroupChangedReceiver receiver;

    /**
     * Set in onCreate, and cleared in onDestroy only if it still refers to this activity, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    public static GroupsActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("群组列表");
        instance = this;
        groups = new ArrayList<>();
        rlRecyclerview.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false));
        adapter = new GroupListAdapter(R.layout.item_group_list, groups);
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Overrides the earlier setEnableLoadMore(true), so only pull-to-refresh is active, with
        // this activity as its listener.
        refreshLayout.setEnableLoadMore(false);


        // onResume runs right after onCreate with adapter already set, so a fresh page issues this
        // load and then a second one.
        loadGroups();

        initReceiver();
    }

    /**
     * Listens for the app's "action_group_changed" broadcast until onDestroy unregisters the
     * receiver.
     */
    void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_group_changed");
        receiver = new GroupChangedReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload if onCreate has not assigned the adapter yet.
        if (adapter != null) {
            // 回到页面时刷新群列表
            loadGroups();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter itemAdapter, View v, int position) {
        // A tap that ClickUtils.isFastClick reports as too quick is dropped, so one tap opens one
        // chat screen.
        if (ClickUtils.isFastClick()) return;
        // 进入群聊
        Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        // The row's Easemob group id goes under the "userId" extra; loadGroups only stores rows
        // whose group id is non-empty.
        intent.putExtra("userId", adapter.getItem(position).getEasemobGroupid());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadGroups();
    }

    // 加载群列表
    private void loadGroups() {
        // 同步已加入的群组
        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread because the call goes to the network; the list
                    // request below does not wait for it, and a HyphenateException is caught and
                    // ignored.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (HyphenateException e) {
                }
            }
        }.start();
        // The empty boolean array leaves OkGo's optional replace flag for this param unset.
        OkGo.post(ApiUrls.COMMUNITY_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends the refresh spinner before parsing, so a body that fails the checks
                        // below still stops it.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Gson returns null for an empty body, which skips every update and leaves
                        // the list as it was.
                        GroupListModel groupEnity = new Gson().fromJson(response.body(), GroupListModel.class);
                        if (groupEnity != null) {
                            if (groupEnity.isSuccess()) {
                                // MyGroupEnity.deleteAll runs before any insert; then each row
                                // with a non-empty Easemob group id is tagged with the current
                                // memberId and inserted. For example, a reply of three rows, one
                                // with an empty id, inserts two.
                                MyGroupEnity.deleteAll();
                                if (groupEnity != null) {
                                    if (groupEnity.getData().getList().size() > 0) {
                                        for (int i = 0; i < groupEnity.getData().getList().size(); i++) {
                                            if (!TextUtils.isEmpty(groupEnity.getData().getList().get(i).getEasemobGroupid())) {
                                                MyGroupEnity myGroupEnity = groupEnity.getData().getList().get(i);
                                                myGroupEnity.setMyMemberId(UserModel.getUserModel().getMemberId());
                                                MyGroupEnity.insert(myGroupEnity);
                                            }
                                        }
                                    }
                                }
                                groups.clear();
                                // The adapter's rows are read back from MyGroupEnity.getListModel
                                // for this member after the inserts, not taken from the reply
                                // directly.
                                groups.addAll(MyGroupEnity.getListModel(UserModel.getUserModel().getMemberId()));
                                adapter.notifyDataSetChanged();
                            } else {
                                // When isSuccess is false, neither the stored groups nor the
                                // visible list change; only the raw body is logged.
                                HttpLogger.logWarn("communityList:" + response.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request also calls finishRefresh, so the header does not stay
                        // in its refreshing state.
                        super.onError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        HttpLogger.logWarn("communityList_error:" + response.body());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        // Pairs the registerReceiver call made in initReceiver.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Inner, non-static class, so onReceive can call the enclosing activity's loadGroups.
     */
    class GroupChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_group_changed")) {
                // Reloads only when EaseCommonUtils names this class as the top activity;
                // otherwise the next onResume reloads instead.
                if (EaseCommonUtils.getTopActivity(GroupsActivity.this).equals(GroupsActivity.class.getName())) {
                    loadGroups();
                }
            }
        }
    }
}
