/*
 * Searches groups by name and shows the results in a paged list with pull-to-refresh and
 * load-more. Pressing the keyboard's search action stores the keyword in the adapter and starts a
 * refresh. onRefresh resets pageNum to 1 and onLoadMore increments it; both call requestGroups,
 * which posts the keyword, location and page to the server. groupList is shared with the adapter,
 * and it is cleared only when the layout is still in the Refreshing state as the reply arrives.
 * Tapping a joined group opens a chat; tapping any other group remembers its position and opens
 * the group home, and a later RefreshEvent marks that row as joined.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MyFriendGroupAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.AddGroupModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//添加群聊  也是搜索群组

public class SearchGroupActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view_add_group)
    RecyclerView recyclerViewAddGroup;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    private MyFriendGroupAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; every clear or addAll on it is followed
     * by notifyDataSetChanged so the RecyclerView stays in step with it.
     */
    private List<AddGroupModel.DataBean.ListBean> groupList;

    /**
     * Read from the launching intent's extras and sent with every search; getStringExtra gives
     * null when the extra was not supplied.
     */
    private String longitude;
    private String latitude;

    /**
     * Page size and 1-based page index. onRefresh resets pageNum to 1 and onLoadMore adds one. A
     * failed load-more subtracts one again, so the next attempt asks for the same page: with pages
     * 1 and 2 loaded, a failed request for page 3 puts pageNum back to 2.
     */
    private int  pageSize = 10;
    private int  pageNum = 1;

    /**
     * Position of the last not-yet-joined group opened in GroupHomeAty. It stays -1 until such a
     * tap, and onEvent reads it to mark that row as joined.
     */
    private int clickedPosition=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        // Registered here and unregistered in onDestroy, so onEvent receives RefreshEvent posts
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout and initView uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        longitude = getIntent().getStringExtra("mLongitude");
        latitude = getIntent().getStringExtra("mLatitude");
        groupList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAddGroup.setLayoutManager(layoutManager);
        // The adapter keeps a reference to groupList, so later changes to that list change what it
        // shows.
        adapter = new MyFriendGroupAdapter(2, R.layout.item_my_friends, groupList);
        recyclerViewAddGroup.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //聊天
                if (groupList.get(position).getIsJoin() == 2) {
                    //表示当前已经加入群
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // A joined group opens the chat with chatType 2 and passes the Easemob group
                    // id in the userId extra.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", groupList.get(position).getEasemobGroupid());
                    startActivity(intent);
                } else {

                    // When checkAllowed returns false, the tap is ignored and clickedPosition is
                    // left unchanged.
                    if (!ScreenUtils.checkAllowed(SearchGroupActivity.this)) {
                        return;
                    }
                    // Recorded before leaving this screen, so a RefreshEvent raised from the group
                    // screen can flag this row as joined.
                    clickedPosition = position;
                    Intent intent = new Intent(mContext, GroupHomeAty.class);
                    //grouId　也就是communityId
                    intent.putExtra("groupId", groupList.get(position).getCommunityId());
                    startActivity(intent);
                }
            }
        });

        // 键盘搜索监听
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);

                    // The trimmed keyword goes to the adapter. autoRefresh then starts the
                    // refresh, which calls onRefresh and so requestGroups with pageNum 1.
                    adapter.setKeyword(editSearch.getText().toString().trim());
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        //刷新与加载更多设置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(false);
        // With auto load-more off, the next page is fetched only when the user drags past the end
        // of the list, not merely on reaching it.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);


    }

    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before the cancel view can finish the activity.
        if (ClickUtils.isFastDoubleClick()) {
            return ;
        }
        if (view.getId() == R.id.tv_cancle) {
            finish();
        }
    }


    private void requestGroups() {

        // A blank or whitespace-only keyword sends no request; the refresh it started ends, so a
        // later search can start one again.
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        // The keyword is read again from the field rather than from the adapter. tag(this) groups
        // the request under this activity in OkGo.
        PostRequest mPostRequest = OkGo.post(ApiUrls.SEARCH_GROUP_URL)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())     //用户Id
                .params("communityName",   editSearch.getText().toString().trim())
                .params("longitude", longitude)    //经度
                .params("latitude", latitude)     //纬度
                .params("pageSize", pageSize)
                .params("pageNum", pageNum);
        mPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                AddGroupModel model = new Gson().fromJson(response.body(),
                        AddGroupModel.class);

                // A reply to a refresh resets the list: it ends the refresh, reopens load-more
                // after any earlier no-more-data state, and clears the old rows before the new
                // page is appended. A successful load-more that returns an empty page marks the
                // end, so further drags stop loading.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    groupList.clear();
                    adapter.notifyDataSetChanged();
                } else if (model.isSuccess() && model.getData().getList().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }

                // On success the page is appended. The empty view shows only when the whole list
                // is empty, for example when a refresh returns 0 rows, and not when a later page
                // comes back empty after earlier rows.
                if (model.isSuccess()) {
                    groupList.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();

                    if (groupList.size() == 0) {
                        if(tvEmpty!=null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据哦～");
                        }
                    } else {if(tvEmpty!=null) {
                        tvEmpty.setVisibility(View.GONE);
                    }
                    }
                } else {
                    // On failure the message inside data is shown, and the empty view appears even
                    // if rows from earlier pages are still listed.
                    ToastUtils.showToast(model.getData().getMessage());
                    if(tvEmpty!=null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据哦～");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                if(tvEmpty!=null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(R.string.connect_to_server_fail);
                }
                // A failed refresh empties the list. A failed load-more rolls pageNum back and
                // keeps the rows already shown.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    groupList.clear();
                    adapter.notifyDataSetChanged();

                } else {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    //申请加入群
    private void joinGroup(AddGroupModel.DataBean.ListBean bean) {
        //申请加入群聊
        PostRequest mPostRequest = OkGo.post(ApiUrls.JOIN_GROUP_URL)
                .tag(this)
                .params("cid", bean.getCommunityId())  //群Id
                .params("memberId", UserModel.getUserModel().getMemberId());  //成员Id
        // Posts the group's communityId with the current member id to the join endpoint.
        mPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            // isJoin 1 flips the bean to 2 (joined), 2 flips it back to 1, and 0
                            // only shows the message; other values do nothing. A non-success reply
                            // shows the top-level message, and a body that is not valid JSON is
                            // only logged.
                            switch (jsonObject.optJSONObject("data").optInt("isJoin")) {
                                case 0:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    break;
                                case 1:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    bean.setIsJoin(2);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                    bean.setIsJoin(1);
                                    adapter.notifyDataSetChanged();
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


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; requestGroups rolls this back if the request
        // errors.
        pageNum++;
        requestGroups();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging from the first page. The old rows are cleared only when the reply
        // arrives.
        pageNum = 1;
        requestGroups();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only events with refreshGroup set take effect. The remembered row is set to isJoin 2, so
        // a later tap on it opens the chat instead of the group home.
        if (event.refreshGroup) {
            //刷新列表
            if(clickedPosition>-1){
                groupList.get(clickedPosition).setIsJoin(2);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
