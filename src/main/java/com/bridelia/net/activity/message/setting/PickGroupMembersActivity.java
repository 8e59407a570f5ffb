package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bridelia.net.R;
import com.bridelia.net.adapter.SelectDesignateHeaderAdapter;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What KickOutGroupActivity and DesignateGagActivity share: the group's other members as
 * GroupMembersListActivity lists them; a tap picks a member or drops it again, the picked show in
 * the header row, and the title bar's button acts on them.
 */
public abstract class PickGroupMembersActivity extends GroupMembersListActivity {

    RecyclerView recyclerViewHeader;
    EditText editTextSearch;

    protected final List<GroupMembersModel> picked = new ArrayList<>();
    private SelectDesignateHeaderAdapter headerAdapter;

    /** The label of the title bar's button. */
    protected abstract String action();

    /** Acts on the picked members (never none). */
    protected abstract void onPicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerViewHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new SelectDesignateHeaderAdapter(this, picked);
        recyclerViewHeader.setAdapter(headerAdapter);
        setRightButtonWithListener(action(), R.color.base_FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picked.isEmpty()) {
                    ToastUtils.show(mContext, "请选择群成员");
                } else {
                    onPicked();
                }
            }
        });
    }

    @Override
    protected EditText searchView() {
        return editTextSearch;
    }

    @Override
    protected boolean listed(GroupMembersModel member) {
        return !UserModel.getUserModel().getMemberId().equals(member.getMemberId());
    }

    @Override
    protected void onMember(GroupMembersModel member) {
        if (!picked.remove(member)) {
            picked.add(member);
        }
        headerAdapter.notifyDataSetChanged();
        setRightButtonText(picked.isEmpty() ? action() : action() + "(" + picked.size() + ")", getResources().getColor(R.color.base_FF3D6F));
    }

    /** The picked members' ids, a comma between two. */
    protected String pickedIds() {
        StringBuilder ids = new StringBuilder();
        for (GroupMembersModel member : picked) {
            if (ids.length() > 0) ids.append(',');
            ids.append(member.getMemberId());
        }
        return ids.toString();
    }
}
