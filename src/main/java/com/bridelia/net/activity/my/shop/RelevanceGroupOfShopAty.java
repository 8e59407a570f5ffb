/*
 * Lists the groups linked to one shop and lets the user join a group or unlink it from the shop.
 * The intent supplies memberId, shopId and communityIdList. shopGroups is the list behind the
 * adapter: loadShopGroups fills it on start, loadCommunityGroups fills it after a pick returns
 * through onActivityResult, and removeGroup shortens it once the server accepts. Row clicks go
 * through onItemChildClick, which stores the row in the position field so the one shared delete
 * dialog acts on the latest clicked row. Every request is tagged with the activity, and the load
 * callbacks stop a running load-more spinner and refresh the empty view on success, parse failure
 * and network error.
 */
package com.bridelia.net.activity.my.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GroupAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GovAboutGroupModel;
import com.bridelia.net.model.GovAboutGroupShopModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联群组
 */

public class RelevanceGroupOfShopAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener {

    /**
     * Request code checked in onActivityResult; a result with this code and RESULT_OK carries the
     * newly chosen related groups.
     */
    public static final int RELATED_GROUP_REQUEST_CODE = 1;
    public static final int uniqueRequestCode = IdCounter.nextRequestCode();

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private GroupAdapter adapter;
    /**
     * Passed as the Context when the delete CommonDialog is first built inside the click listener.
     */
    private final Context context = this;

    private String memberId;
    private String shopId;
    private CommonDialog dialog;
    /**
     * Row index of the latest child click. The delete dialog's listener reads this field when
     * confirmed, not when the dialog was built.
     */
    private int position;
    /**
     * True when the memberId from the intent is the logged-in user's; passed to GroupAdapter along
     * with the layout and shopGroups.
     */
    private boolean isSelf;
    private View emptyView;
    /**
     * Sent to COMMUNITY_GROUP_LIST. It starts from the intent and is replaced by a JSON array
     * string in onActivityResult.
     */
    private String communityIdList;
    private int activityId;
    /**
     * Read only by updateEmptyState; the loaders write their rows into shopGroups instead.
     */
    private ArrayList<GovAboutGroupModel.DataBean.ListBean> communityGroups = new ArrayList<>();
    /**
     * Rows shown by the adapter. The loaders, removeGroup and onActivityResult change this list
     * and then notify the adapter.
     */
    private ArrayList<GovAboutGroupShopModel.DataBean.ListBean> shopGroups = new ArrayList<>();
    private ArrayList<String> groupNames = new ArrayList<>();
    /**
     * Page number sent only by loadCommunityGroups; onLoadMore raises it and onActivityResult
     * resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refresh_recyclerview);
        // Binding must come after setContentView, so the views exist, and before initData, which
        // uses all three bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // memberId must be in the intent, because equals is called on it to work out isSelf.
        memberId = getIntent().getStringExtra("memberId");
        shopId = getIntent().getStringExtra("shopId");
        communityIdList = getIntent().getStringExtra("communityIdList");
        // Defaults to -1 when the extra is absent.
        activityId = getIntent().getIntExtra("activityId", -1);
        isSelf = memberId.equals(UserModel.getUserModel().getMemberId());

        initTitle();

        rvRececlerView.setLayoutManager(new LinearLayoutManager(RelevanceGroupOfShopAty.this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given shopGroups, the same list that the loaders and removeGroup later
        // change before calling notify.
        adapter = new GroupAdapter(R.layout.item_gov_aboutgroup, shopGroups, isSelf, 3);
        rvRececlerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.FF3D6F)});
        // Pull-to-refresh is off, so the only refresh callback is load more at the bottom, which
        // goes to onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        //设置监听器给刷新控件
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);
        adapter.setOnItemChildClickListener(this);

        // Inflated with the RecyclerView's parent for layout params but not attached;
        // updateEmptyState hands it to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvRececlerView.getParent(), false);
        emptyView.setVisibility(View.VISIBLE);
        // Tapping the empty view retries the shop list load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadShopGroups();
            }
        });
        //新增关联群列表
        loadShopGroups();
    }

    private void initTitle() {
        setStatusBar();
        setCenterTitle("官方群组");
    }

    /**
     * Does nothing when no user is logged in; otherwise posts one page of groups for
     * communityIdList.
     */
    private void loadCommunityGroups() {
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        OkGo.<String>post(ApiUrls.COMMUNITY_GROUP_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("communityIdList", communityIdList)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                // The spinner is stopped before parsing, so it ends even if
                                // parsing throws; the state check keeps finishLoadMore from
                                // running when no load more is active.
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                HttpLogger.logWarn("connectionCommunity=======>>>>>>", response.body());

                                // A body without success true shows a failure toast and leaves the
                                // list unchanged.
                                if (jsonObject.optBoolean("success")) {
                                    GovAboutGroupModel.DataBean dataBean = JSON.parseObject(response.body(), GovAboutGroupModel.class).getData();
                                    if (dataBean != null) {
                                        List<GovAboutGroupModel.DataBean.ListBean> list = dataBean.getList();
                                        // Results are appended to the shown list. onActivityResult
                                        // clears it before the first page, so reloads start empty.
                                        // adapter.notifyDataSetChanged() still runs for a null or empty list, but not
                                        // when data is null.
                                        if (list != null && list.size() > 0) {
                                            shopGroups.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
                                }
                                // Runs whatever the success flag was, so the empty view is
                                // refreshed after every parsed reply.
                                updateEmptyState();
                            } catch (JSONException e) {
                                // A body that cannot be parsed gets the same treatment as a
                                // network error: empty state, toast, spinner stopped.
                                updateEmptyState();
                                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and server errors leave the list as it was and only refresh the
                        // empty state and stop the spinner.
                        updateEmptyState();
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }


    /**
     * Fetches the full group list of shopId. With no shopId it only refreshes the empty state and
     * sends no request.
     */
    private void loadShopGroups() {
        if (StringUtils.isEmpty(shopId)) {
            updateEmptyState();
            return;
        }

        // Only shopId is sent, with no page, so each call, including each load more, gets the same
        // full list.
        OkGo.<String>post(ApiUrls.SHOP_GROUP_LIST)
                .tag(this)
                .params("shopId", shopId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                HttpLogger.logWarn("connectionCommunity=======>>>>>>", response.body());

                                // Failure here shows a toast and keeps the rows already shown.
                                if (jsonObject.optBoolean("success")) {
                                    GovAboutGroupShopModel.DataBean dataBean = JSON.parseObject(response.body(), GovAboutGroupShopModel.class).getData();
                                    if (dataBean != null) {
                                        List<GovAboutGroupShopModel.DataBean.ListBean> list = dataBean.getList();
                                        // The shop's list comes whole, not in pages, so a load more
                                        // replaces the rows instead of listing every group again.
                                        shopGroups.clear();
                                        if (list != null && list.size() > 0) {
                                            shopGroups.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
                                }
                                updateEmptyState();
                            } catch (JSONException e) {
                                updateEmptyState();
                                ToastUtils.showToastRes(R.string.connect_to_server_fail);
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        updateEmptyState();
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Hands emptyView to the adapter when communityGroups has no entries. The check does not look
     * at shopGroups, and nothing here takes the view away again.
     */
    private void updateEmptyState() {
        if (communityGroups.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }


    /**
     * 加入群组
     */
    private void joinGroup(final GovAboutGroupShopModel.DataBean.ListBean bean, final int position) {
        // Asks the server to add the logged-in member to bean's group. bean and position are final
        // so the callback can update that exact row.
        OkGo.<String>post(ApiUrls.JOIN_GROUP)
                .tag(this)
                .params("cid", bean.getId())
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    // isJoin 1：已申请，置为待审核；2：已加入，置为群成员
                                    switch (jsonObject.optJSONObject("data").optInt("isJoin")) {
                                        // isJoin 0 only shows the server message and leaves the
                                        // row as it was.
                                        case 0:
                                            ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                            break;

                                        case 1:
                                            ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                            // Local joinSetUp swaps the server's numbers: isJoin 1
                                            // (applied) becomes 2, which onItemChildClick treats
                                            // as waiting for approval.
                                            bean.setJoinSetUp(2);
                                            adapter.notifyItemChanged(position);
                                            break;

                                        case 2:
                                            ToastUtils.showToast(jsonObject.optJSONObject("data").optString("message"));
                                            // isJoin 2 (joined) becomes 1, which onItemChildClick
                                            // treats as already a member.
                                            bean.setJoinSetUp(1);
                                            adapter.notifyItemChanged(position);
                                            break;
                                    }
                                } else {
                                    // On failure the top-level message is shown, not the one under
                                    // data.
                                    ToastUtils.showToast(jsonObject.optString("message"));
                                }
                            } catch (JSONException e) {
                                // A body that cannot be parsed is only logged; the row keeps its
                                // state.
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
     * Unlinks the group at position by sending the shop's whole remaining group list rather than
     * deleting one id.
     */
    private void removeGroup(int position) {
        String map = "";
        for (int i = 0; i < shopGroups.size(); i++) {
            if (i != position) {
                String s = shopGroups.get(i).getCommunityId() + "";
                // Example: communityIds 5, 7, 9 with position 1 build "5,9," and the trim below
                // gives "5,9". With only one row, map stays empty and groupList is sent empty.
                map += (s + ",");
            }
        }
        // 去掉末尾的逗号
        String substring = map.length() > 0 ? map.substring(0, map.length() - 1) : map;
        // The login check runs after the list string is built; when logged out no request is sent
        // and the row stays.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        OkGo.<String>post(ApiUrls.UPDATE_SHOP_GROUPS)
                .tag(this)
                .params("shopId", shopId)
                .params("groupList", substring)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    // Uses the position captured at call time. The row is removed
                                    // locally only after the server accepts the new list.
                                    shopGroups.remove(position);
                                    adapter.notifyDataSetChanged();
                                    ToastUtils.showToast("已删除该关联群组！");
                                } else {
                                    // On refusal the row stays and the user is told to retry.
                                    ToastUtils.showToast("请求失败，请重试！");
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
        // Raises pageNum, which only loadCommunityGroups sends; loadShopGroups then refetches and
        // replaces the full shop list.
        pageNum++;
        loadShopGroups();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Stored in a field because the reused delete dialog reads it later, when confirmed.
        this.position = position;
        // The row is read before the fast-click check, so position must be a valid index into
        // shopGroups.
        GovAboutGroupShopModel.DataBean.ListBean listBean1 = shopGroups.get(this.position);
        // Clicks that ClickUtils.isFastClick() flags are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_to_join://加入该群

                // The join is skipped when ScreenUtils.canOperate returns false.
                if (!ScreenUtils.canOperate(RelevanceGroupOfShopAty.this)) {
                    return;
                }

                // joinSetUp 0 (not joined) sends a join request; 1 and 2 only tell the user the
                // current state; any other value does nothing.
                switch (listBean1.getJoinSetUp()) {
                    case 0:
                        joinGroup(listBean1, position);
                        break;
                    case 1:
                        ToastUtils.showToast("您已经是该群成员");
                        break;

                    case 2:
                        ToastUtils.showToast("已申请,等待管理员同意");
                        break;
                }
                break;
            case R.id.btnDelete:// 点击了删除
                // The dialog is built on the first delete and reused after that. Its listener
                // reads the position field, so it always removes the most recently clicked row.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new CommonDialog(context, R.style.dialog, "您确定要删除该关联群组吗？",
                            new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Only a confirm dismisses the dialog here and starts the
                                    // removal.
                                    if (confirm) {
                                        dialog.dismiss();
                                        removeGroup(RelevanceGroupOfShopAty.this.position);
                                    }
                                }
                            }).setTitle("提示");
                    dialog.show();
                }
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the related-group result with RESULT_OK and non-null data is handled; anything else
        // is ignored.
        if (requestCode == RELATED_GROUP_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //添加了新的关联群组
            ArrayList<String> related_group_list = data.getStringArrayListExtra("related_group_list");
            // The chosen ids become a JSON array string, used as the next communityIdList request
            // parameter and saved under "gov_link_group".
            communityIdList = JSON.toJSONString(related_group_list);
            PreferenceHelper.put((Context) RelevanceGroupOfShopAty.this, "gov_link_group", (Object) communityIdList);
            // The list is cleared and pageNum reset so that loadCommunityGroups starts from page 1
            // into an empty list.
            shopGroups.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            loadCommunityGroups();
        }
    }
}
