/*
 * Lists the group members whose role is "1" and lets a tap toggle each one's wallet-manager flag
 * on the server. onCreate binds an adapter to the shared admins list, then loads page 1 with a
 * page size of 500 and keeps only the role "1" entries. The empty label shows when none remain.
 * toggle flips the flag from the member's current value and writes the new value into that
 * member's model in the request's OnDone callback.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.AllGroupMemberAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.GroupMemberModel;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 群钱包设置: the administrators of the group ("groupId"), as its master chooses which of them may
 * manage the group's wallet; a tap gives or takes that right.
 */
public class SetMasterWalletsActivity extends VideoActionBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmty;

    private String groupId;
    private final List<GroupMemberModel> admins = new ArrayList<>();
    private AllGroupMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_master_wallets);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("钱包管理员");
        groupId = getIntent().getStringExtra("groupId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on the admins list itself, which the load callback clears and refills
        // in place, so notifyDataSetChanged is enough to show the new rows.
        adapter = new AllGroupMemberAdapter(this, admins, -1, false);
        adapter.setListener(new AllGroupMemberAdapter.MemberActionListener() {
            @Override
            public void onMemberClick(int position) {
                toggle(admins.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // One request covers page 1 with a page size of 500.
        GroupRequests.loadMembers(this, groupId, 1, 500, new GroupRequests.OnMembers() {
            @Override
            public void onMembers(List<GroupMembersModel> members) {
                // The list is cleared before it is filled, so a repeated load does not duplicate
                // rows.
                admins.clear();
                for (GroupMembersModel member : members) {
                    // Only role "1" is kept. Members with any other role, or a null role, are left
                    // out.
                    if ("1".equals(member.getRole())) admins.add(member);
                }
                tvEmty.setVisibility(admins.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void toggle(final GroupMemberModel admin) {
        // Any value other than 1 counts as not a manager, so the request asks for 1. A current
        // value of 1 asks for 0.
        final int manager = admin.getIsWalletManager() == 1 ? 0 : 1;
        GroupRequests.send(this, GroupRequests.post(ApiUrls.SET_WALLET_MANAGER, groupId)
                .params("memberIds", admin.getMemberId()).params("isWalletManager", manager), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                // The model changes only after the request's callback, so a later tap computes its
                // toggle from the value the server accepted.
                admin.setIsWalletManager(manager);
                ToastUtils.show(mContext, (manager == 1 ? "已设为钱包管理员：" : "已取消钱包管理员：") + admin.getMemberName());
            }
        });
    }
}
