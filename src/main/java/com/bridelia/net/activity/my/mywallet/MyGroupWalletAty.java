/*
 * Lists the groups that MY_GROUP_LIST returns for the signed-in member and opens
 * MasterWalletsActivity for the tapped one. onCreate gives the adapter the activity's groups list
 * and then starts loadGroups. The response refills that same list object in place, so the adapter
 * sees the new rows once notifyDataSetChanged runs. Taps come back through onGroupClick as
 * positions into that same list.
 */
package com.bridelia.net.activity.my.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.setting.MasterWalletsActivity;
import com.bridelia.net.adapter.MyGroupWalletAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 群钱包: the groups the user manages (MY_GROUP_LIST); a tap opens that group's wallet.
 */
public class MyGroupWalletAty extends BaseActivity implements MyGroupWalletAdapter.OnGroupClickListener {
    ImageView ivBack;
    TextView tvTitleText;
    RelativeLayout rlTitle;
    RecyclerView recyclerView;
    DrawableCenterTextView tvEmpty;

    /**
     * Final and handed to the adapter once: it is cleared and refilled, never replaced, so the
     * adapter always reads current rows.
     */
    private final List<GroupListModel.DataBean.ListBean> groups = new ArrayList<>();
    private MyGroupWalletAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_wallet);
        ButterKnife.bind(this);
        tvTitleText.setText("群钱包");
        adapter = new MyGroupWalletAdapter(this, groups);
        // The activity is the adapter's click listener, which is how onGroupClick receives
        // positions.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadGroups();
    }

    private void loadGroups() {
        PostRequest request = OkGo.post(ApiUrls.MY_GROUP_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("type", "1,2");
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GroupListModel model = new Gson().fromJson(response.body(), GroupListModel.class);
                // Cleared before the null checks, so a response without data still empties the
                // list and shows the empty view.
                groups.clear();
                if (model != null && model.getData() != null && model.getData().getList() != null) {
                    groups.addAll(model.getData().getList());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request keeps the previous rows and the empty view's state, and only
                // shows a toast.
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    public void onGroupClick(int position) {
        // A numeric isMaster string is passed on as an int and anything else as 0; for example "1"
        // goes as 1, and a non-numeric string goes as 0.
        String isMaster = groups.get(position).getIsMaster();
        startActivity(new Intent(this, MasterWalletsActivity.class)
                .putExtra("isMaster", ScreenUtils.isNumeric(isMaster) ? Integer.parseInt(isMaster) : 0)
                .putExtra("groupId", groups.get(position).getCommunityId())
                .putExtra("communityAccountId", groups.get(position).getAccountId()));
    }

    /**
     * Takes no view argument, so every click routed here closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
