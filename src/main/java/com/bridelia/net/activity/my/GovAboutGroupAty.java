/*
 * Shows a paged list of groups whose ids arrive in the intent, loading pages of up to 10 from the
 * server as the user pulls up, and lets a row be removed from the shop's link list or joined. Each
 * page is appended to groupList, which the adapter reads directly; pageIndex moves forward on each
 * pull-up and back one step when a page fails. Deleting a row posts the shop id with every other
 * linked id, and only after the server reports success does it drop the row from groupList and its
 * id from linkedIds. A result with request code 1 replaces the linked ids, saves them to
 * preferences and reloads from page 1.
 */
package com.bridelia.net.activity.my;

import android.app.Dialog;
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
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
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
 * @explain 官方群组
 */
public class GovAboutGroupAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener {

    public static final int uniqueRequestCode = IdCounter.nextRequestCode();
    /**
     * Matched in onActivityResult; a result with any other request code is ignored there.
     */
    public static final int REQUEST_CODE_RELATED_GROUP = 0x1;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View emptyView;
    private CommonDialog deleteDialog;

    /**
     * This list is handed to the adapter by reference, so every change here is followed by
     * adapter.notifyDataSetChanged(). The empty view decision also looks only at this list.
     */
    private ArrayList<GovAboutGroupModel.DataBean.ListBean> groupList = new ArrayList<>();
    private ArrayList<GovAboutGroupShopModel.DataBean.ListBean> shopList = new ArrayList<>();


    private GroupAdapter adapter;
    private int activityId;
    /**
     * True when the memberId extra equals the logged-in user's id; it is passed to the adapter
     * when the adapter is built.
     */
    private boolean isOwnMember;


    //分页
    private int pageIndex = 1;
    /**
     * Each request asks for pageSize rows of page pageIndex, which counts from 1. pageIndex is
     * advanced by onLoadMore, stepped back after a failed page and reset to 1 in onActivityResult.
     */
    private int pageSize = 10;
    private ArrayList<String> pendingNames = new ArrayList<>();
    /**
     * Written on every row click and read by the reused delete dialog when the user confirms, so
     * the dialog always acts on the row tapped last.
     */
    private int clickedPosition;
    private String memberId;
    /**
     * Sent with the remaining ids in deleteGroup.
     */
    private String shopId;
    /**
     * The group ids as JSON array text, sent unchanged as communityIdList. For example,
     * ["12","34"] gives linkedIds ["12","34"].
     */
    private String communityIds;
    /**
     * The ids in communityIds, those of every linked group whether its page is loaded or not,
     * less the ones deleted here. deleteGroup sends what is left.
     */
    private List<String> linkedIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refresh_recyclerview);
        // Binding must come after setContentView so the views exist, and before initData, which
        // uses the bound views at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        memberId = getIntent().getStringExtra("memberId");
        shopId = getIntent().getStringExtra("shopId");
        communityIds = getIntent().getStringExtra("communityIdList");
        linkedIds = JSON.parseArray(communityIds, String.class);
        activityId = getIntent().getIntExtra("activityId", -1);

        // The intent must carry memberId, because equals is called on it directly.
        isOwnMember = memberId.equals(UserModel.getUserModel().getMemberId());
        initTitle();

        rvRececlerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter keeps groupList itself, so later addAll, remove and clear calls on that list
        // are what the adapter shows once notified.
        adapter = new GroupAdapter<>(R.layout.item_gov_aboutgroup, groupList,isOwnMember, 2);
        rvRececlerView.setAdapter(adapter);

        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.FF3D6F)});
        // Pull-to-refresh is off. Only the load-more footer is active, so new rows come only from
        // pull-up, a tap on the empty view or onActivityResult.
        mRefreshLayout.setEnableRefresh(false);
        // Registers this activity, whose onLoadMore advances pageIndex and loads the next
        // page.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);

        // Registers this activity, whose onItemChildClick(BaseQuickAdapter, View, int) handles the delete and join buttons in
        // each row.
        adapter.setOnItemChildClickListener(this);

        // The parent is passed only for layout params (attachToRoot false). The view is attached
        // later through adapter.setEmptyView().
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvRececlerView.getParent(), false);
        emptyView.setVisibility(View.VISIBLE);
        // A tap retries with the current pageIndex. After an initial failure that is still page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGroupList();
            }
        });
        // First load, for page 1. It does not put the refresh layout into Loading state.
        loadGroupList();
    }

    /**
     * @explain 初始化Title
     */
    private void initTitle() {
        showBackButton();
        setCenterHtmlTitle("官方群组");
    }

    /**
     * @explain 分页加载官方群组列表
     */
    private void loadGroupList() {
        // With no logged-in user it returns without a request, so neither the empty view nor a
        // toast appears.
        if (UserModel.getUserModel().getIsLogin() == false) {
            return;
        }
        OkGo.<String>post(ApiUrls.GOV_GROUP_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("communityIdList", communityIds, new boolean[0])
                .params("pageNum", pageIndex, new boolean[0])
                .params("pageSize", pageSize, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                // Only a pull-up puts the layout into Loading. The initial load
                                // and the empty-view retry skip this, since no footer is running.
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                SafeJsonObject object = new SafeJsonObject(response.body());
                                HttpLogger.log("connectionCommunity=======>>>>>>", response.body());
                                if (object.optBoolean("success")) {
                                    GovAboutGroupModel model = JSON.parseObject(response.body(), GovAboutGroupModel.class);
                                    GovAboutGroupModel.DataBean data = model.getData();
                                    if (data != null) {
                                        List<GovAboutGroupModel.DataBean.ListBean> list = data.getList();
                                        // New rows are appended after earlier pages. An empty or
                                        // null page leaves groupList as it was, but the adapter is
                                        // still notified.
                                        if (list != null && list.size() > 0) {
                                            groupList.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A false success flag does not step pageIndex back. Only the
                                    // JSONException path and onError do that.
                                    ToastUtils.showRes(R.string.connect_to_server_fail);
                                }
                                // Attaches the empty view when no rows are loaded after this
                                // response, for example when page 1 comes back with an empty list.
                                showEmptyViewIfNeeded();
                            } catch (JSONException e) {
                                // Undoes the increment from onLoadMore, so a retry asks for the
                                // same page. For example, a failed pull-up to page 3 sets
                                // pageIndex back to 2, and the next pull-up asks for page 3 again.
                                // Page 1 is never lowered.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                showEmptyViewIfNeeded();
                                ToastUtils.showRes(R.string.connect_to_server_fail);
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
                        // Same rollback as the parse-failure path: network and server errors leave
                        // pageIndex pointing at the last page that loaded.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        showEmptyViewIfNeeded();
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * @explain 加载店铺关联的群组
     */
    private void loadShopGroupList() {
        if (StringUtils.isEmpty(shopId)) {
            showEmptyViewIfNeeded();
            return;
        }
        OkGo.<String>post(ApiUrls.SHOP_GROUP_LIST)
                .tag(this)
                .params("shopId", shopId, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                if (mRefreshLayout.getState() == RefreshState.Loading) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                SafeJsonObject object = new SafeJsonObject(response.body());
                                HttpLogger.log("connectionCommunity=======>>>>>>", response.body());
                                if (object.optBoolean("success")) {
                                    GovAboutGroupShopModel model = JSON.parseObject(response.body(), GovAboutGroupShopModel.class);
                                    GovAboutGroupShopModel.DataBean data = model.getData();
                                    if (data != null) {
                                        List<GovAboutGroupShopModel.DataBean.ListBean> list = data.getList();
                                        if (list != null && list.size() > 0) {
                                            shopList.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showRes(R.string.connect_to_server_fail);
                                }
                                showEmptyViewIfNeeded();
                            } catch (JSONException e) {
                                showEmptyViewIfNeeded();
                                ToastUtils.showRes(R.string.connect_to_server_fail);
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
                        showEmptyViewIfNeeded();
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Once set, the view stays the adapter's empty view. The adapter shows it whenever groupList
     * has no rows.
     */
    private void showEmptyViewIfNeeded() {
        if (groupList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }


    /**
     * 申请加入群组
     */
    private void joinGroup(GovAboutGroupModel.DataBean.ListBean bean,int position) {
        OkGo.<String>post(ApiUrls.APPLY_JOIN_GROUP)
                .tag(this)
                .params("cid", bean.getCommunityId(), new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    // Read from data. 0 leaves the row unchanged, so the join
                                    // button can be tapped again. 1 and 2 are stored on the row.
                                    // Any other value shows nothing.
                                    int isJoin = jsonObject.optJSONObject("data").optInt("isJoin");
                                    switch (isJoin){
                                        case 0:
                                            ToastUtils.show(jsonObject.optJSONObject("data").optString("message"));
                                            break;
                                        case 1:
                                            ToastUtils.show(jsonObject.optJSONObject("data").optString("message"));
                                            bean.setIsJoin(isJoin);
                                            // The payload tells the adapter to rebind only this
                                            // row rather than the whole list.
                                            adapter.notifyItemChanged(position, Integer.valueOf(position));
                                            break;
                                        case 2:
                                            ToastUtils.show(jsonObject.optJSONObject("data").optString("message"));
                                            bean.setIsJoin(isJoin);
                                            adapter.notifyItemChanged(position, Integer.valueOf(position));
                                            break;
                                    }
                                } else {
                                    ToastUtils.show(jsonObject.optString("message"));
                                }
                            } catch (JSONException e) {
                                ToastUtils.showRes(R.string.connect_to_server_fail);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * @param i 要删除的群组位置
     * @explain 删除群组信息
     */
    private void deleteGroup(final int i) {
        String groupIds = "";
        // Adding "" turns the id into a String, so it can be matched with equals against the
        // String entries of linkedIds.
        final String deletedId = this.groupList.get(i).getCommunityId() + "";
        // Joins every linked id except the deleted one. For example, ["12","34","56"] with "34"
        // deleted gives "12,56,".
        for (int j = 0; j < this.linkedIds.size(); j++) {
            if (!this.linkedIds.get(j).equals(deletedId)) {
                String groupId = this.linkedIds.get(j);
                groupIds = groupIds + groupId + ",";
            }
        }
        // Cuts the trailing comma, so "12,56," becomes "12,56". If no other id remains, groupIds
        // stays empty and this step is skipped.
        if (groupIds.length() > 0) {
            groupIds = groupIds.substring(0, groupIds.length() - 1);
        }

        String finalGroupList = groupIds;

        // The remaining-id string is built first, but with no logged-in user nothing is sent and
        // nothing is removed.
        if (UserModel.getUserModel().getIsLogin() == false) {
            return;
        }

        OkGo.<String>post(ApiUrls.UPDATE_SHOP_GROUP_LIST)
                .tag(this)
                .params("shopId", shopId, new boolean[0])
                .params("groupList", finalGroupList, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject object = new SafeJsonObject(response.body());
                                if (object.optBoolean("success")) {
                                    // The row goes by index, using the i captured when deleteGroup
                                    // was called. The id goes by value, because deletedId is a
                                    // String and so remove(Object) is chosen.
                                    groupList.remove(i);
                                    linkedIds.remove(deletedId);
                                    adapter.notifyDataSetChanged();

                                    ToastUtils.show("已删除该关联群组！");
                                } else {
                                    ToastUtils.show("请求失败，请重试！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * @param refreshlayout
     * @explain 设置上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request, so loadGroupList asks for the next page. The failure paths
        // step it back.
        pageIndex++;
        loadGroupList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
        // The row is read before the fast-click check, so a position outside groupList throws even
        // for a tap that would be ignored.
        GovAboutGroupModel.DataBean.ListBean bean = groupList.get(clickedPosition);
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnDelete:
                // The dialog is built on the first delete tap and reused afterwards. Its listener
                // calls deleteGroup with clickedPosition only on confirm.
                if (deleteDialog != null) {
                    deleteDialog.show();
                } else {
                    deleteDialog = new CommonDialog(mContext, R.style.dialog, "您确定要删除该关联群组吗？", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                deleteGroup(clickedPosition);
                            }
                        }
                    }).setTitle("提示");
                    deleteDialog.show();
                }
                break;
            case R.id.tv_to_join:
                if (!ScreenUtils.canOperate(this)) {
                    return;
                }
                // 0 sends a join request. 1 and 2 only show a toast. Any other value does nothing.
                switch (bean.getIsJoin()) {
                    case 0:
                        joinGroup(bean,clickedPosition);
                        break;
                    case 1:
                        ToastUtils.show("您已经是该群成员");
                        break;
                    case 2:
                        ToastUtils.show("已申请,等待管理员同意");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Intent is handled.
        if (requestCode==REQUEST_CODE_RELATED_GROUP && resultCode==RESULT_OK && data!=null){
            List<String> relatedGroups = data.getStringArrayListExtra("related_group_list");
            // The returned list is turned back into JSON text, so the next loadGroupList sends the
            // same format, for example ["12","56"]. linkedIds then uses the returned list itself.
            communityIds = JSON.toJSONString(relatedGroups);
            linkedIds = relatedGroups;
            // Saves the new id text in preferences under the key gov_link_group.
            PreferenceHelper.put(this,"gov_link_group",(Object) communityIds);

            // Rows must be cleared and pageIndex reset before loading, because loaded pages are
            // appended. Without this the new list would follow the old rows.
            groupList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadGroupList();
        }
    }
}
