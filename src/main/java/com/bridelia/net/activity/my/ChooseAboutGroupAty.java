/*
 * Lets the signed-in member pick related groups from a list fetched from the server, then either
 * hands the picks back to the caller or posts them for a shop. onCreate reads the intent extras
 * and sets up the list. loadGroups then asks for the member's groups, pre-checks any whose id the
 * caller passed in, and fills the shared groupList that the adapter shows. Checkbox taps write
 * their state straight into groupList items, and the title bar's confirm button reads those flags
 * later. If activityId equals GovAboutGroupAty.uniqueRequestCode, the picks are posted by
 * relateGroups and the result is returned only after the server reports success; otherwise the
 * result is returned at once.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GroupAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAboutGroupAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int REQUEST_CODE_CHOOSE = 0x01;

    /**
     * Extra key used in both directions: incoming, it holds the community ids already selected;
     * outgoing, it holds the selected ListBean objects.
     */
    public static final String RESULT_INTENT_KEY = "result_intent";
    /**
     * Key for the outgoing list of selected community ids.
     */
    public static final String RELATED_GROUP_LIST_KEY = "related_group_list";

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    private GroupAdapter adapter;
    private View emptyView;
    /**
     * Backing list handed to the adapter; reloads clear and refill this same instance and then
     * call notifyDataSetChanged.
     */
    private ArrayList<GroupListModel.DataBean.ListBean> groupList = new ArrayList<>();
    private ArrayList<GroupListModel.DataBean.ListBean> selectedGroups = new ArrayList<>(); //选中的群组
    /**
     * Ids preselected by the caller, read from RESULT_INTENT_KEY; this is null when that extra is
     * absent.
     */
    private ArrayList<String> selectedGroupIds;
    private ArrayList<String> relatedGroupIds;
    /**
     * When flag is "1", loadGroups sends an empty type filter; any other value, null included,
     * sends "1,2".
     */
    private String flag ="";
    private String type = "";
    /**
     * Set to -1 when the extra is absent; it is compared with GovAboutGroupAty.uniqueRequestCode
     * to choose between posting to the server and returning the picks directly.
     */
    private int activityId;

    private String shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recyclerview);
        ButterKnife.bind(this);

        initViews();
        loadGroups();
    }

    private void initViews() {
        initTitleBar();
        selectedGroupIds = (ArrayList<String>) getIntent().getSerializableExtra(RESULT_INTENT_KEY);
        flag = getIntent().getStringExtra("flag");

                activityId = getIntent().getIntExtra("activityId", -1);

        shopId = getIntent().getStringExtra("shopId");

        rvRececlerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GroupAdapter<>(R.layout.item_my_aboutgroup, groupList,1);
        rvRececlerView.setAdapter(adapter);

        // Inflated against the RecyclerView's parent for its layout params but not attached; it is
        // set on the adapter only when a load fails or returns nothing, and tapping it runs
        // loadGroups again.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, ((ViewGroup) rvRececlerView.getParent()), false);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGroups();
            }
        });

        adapter.setOnItemChildClickListener(this);

    }

    private void initTitleBar() {
        showBackButton();
        setCenterHtmlTitle("选择相关群组");
        setRightButtonWithListener("确定", R.color.base_FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from scratch on every tap, so repeated confirms don't
                // duplicate entries; for example, checking groups "a" and "c" gives ids "a,c,".
                selectedGroups.clear();
                relatedGroupIds = new ArrayList<>();
                String ids = "";
                for (int i = 0; i < groupList.size(); i++) {
                    GroupListModel.DataBean.ListBean model = groupList.get(i);
                    if (model.isChecked()) {
                        selectedGroups.add(model);
                        String groupId = model.getCommunityId();
                        relatedGroupIds.add(groupId);
                        ids = ids + groupId + ",";
                    }
                }
                // Only the posting branch trims the trailing comma, so "a,c," becomes "a,c"; with
                // nothing checked, ids stays "" and is posted as it is.
                if (activityId == GovAboutGroupAty.uniqueRequestCode) {
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    relateGroups(ids);

                } else {
                    HttpLogger.logList(selectedGroups);
                    returnResult();
                }
            }
        });
    }

    //返回选中的结果
    private void returnResult() {
        // Both lists come from the latest confirm tap, so this must run after the loop that fills
        // them.
        Intent intent = new Intent();
        intent.putExtra(RESULT_INTENT_KEY, selectedGroups);
        intent.putExtra(RELATED_GROUP_LIST_KEY, relatedGroupIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    //关联群组
    private void relateGroups(String ids) {
        // When the member is not logged in, nothing is sent and the screen stays open with no
        // message.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }
        // The request is tagged with this activity, which OkGo uses to find requests to cancel by
        // tag.
        PostRequest request = OkGo.post(ApiUrls.RELATE_SHOP_GROUPS).tag(this)
                .params("shopId", shopId)
                .params("groupList", ids);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject root = new SafeJsonObject(response.body());
                        // Only a true "success" flag closes the screen with the result; any other
                        // reply leaves the selection on screen so the member can retry.
                        if (root.optBoolean("success")) {
                            ToastUtils.showToast("已关联成功！");
                            returnResult();
                        } else {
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
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    //加载群组
    private void loadGroups() {
        if("1".equals(flag)) {
            type = "";
        }else{
            type= "1,2";
        }
        PostRequest request = OkGo.post(ApiUrls.MY_GROUP_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("type",type);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SafeJsonObject root = new SafeJsonObject(response.body());
                    // Two success flags must both hold, the top-level one and the one inside
                    // "data", before the body is parsed a second time with Gson into
                    // GroupListModel.
                    if (root.optBoolean("success")) {
                        JSONObject data = root.optJSONObject("data");
                        if (data != null && data.optBoolean("success")) {
                            List<GroupListModel.DataBean.ListBean> list1 = new Gson().fromJson(response.body(), GroupListModel.class).getData().getList();
                            if (list1 != null && list1.size() > 0) {
                                // groupList is cleared only when the new list is non-empty, so an
                                // empty reply keeps any groups already shown and also sets the
                                // empty view.
                                groupList.clear();
                                //判断是否有之前选中的群组

                                if (selectedGroupIds != null && selectedGroupIds.size() > 0) {
                                    //有
                                    for (int i = 0; i < list1.size(); i++) {
                                        // Each fetched id is compared with every preselected id;
                                        // with preselected ["7"], only the group whose community
                                        // id is "7" starts checked.
                                        for (int j = 0; j < selectedGroupIds.size(); j++) {
                                            if (list1.get(i).getCommunityId().equals(selectedGroupIds.get(j))){
                                                list1.get(i).setChecked(true);
                                            }
                                        }
                                    }

                                }

                                groupList.addAll(list1);
                                adapter.notifyDataSetChanged();

                            } else {
                                adapter.setEmptyView(emptyView);
                            }
                        } else {
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        adapter.setEmptyView(emptyView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.setEmptyView(emptyView);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checkbox state after the tap is copied into the groupList item at the same position,
        // which keeps the model in step with the view so the confirm loop sees it.
        switch (view.getId()) {
            case R.id.check_box:
                HttpLogger.logWarn("checkBox===>>>", "/" + position);
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(rvRececlerView, position, R.id.check_box);
                if (checkBox.isChecked()) {
                    HttpLogger.logWarn("checkBox===>>>", checkBox.isChecked() + "/" + position);
                    groupList.get(position).setChecked(true);
                } else {
                    groupList.get(position).setChecked(false);
                    HttpLogger.logWarn("checkBox===>>>", checkBox.isChecked() + "/" + position);
                }
                break;
        }
    }
}
