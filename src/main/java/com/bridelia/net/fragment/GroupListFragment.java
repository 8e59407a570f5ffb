/*
 * Lists the signed-in member's groups that have an IM group id. createContentView binds the views,
 * attaches the adapter to the groups list and starts the first load. loadGroups posts the member
 * id to the community list endpoint and, on a success reply, refills that list in place and shows
 * the empty text when no group is left. A tap on a row opens the chat with chatType 2 and that
 * group's IM id.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.adapter.GroupListAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表: the groups of the signed-in member; a tap opens the group chat, a tap on the empty
 * text loads again.
 */
public class GroupListFragment extends BaseFragment {

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    private Unbinder unbinder;
    /**
     * The click handler reads this list by position, so its order must match the rows shown;
     * loadGroups clears and refills it instead of swapping in a new list.
     */
    private final List<MyGroupEnity> groups = new ArrayList<>();
    private GroupListAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        rlRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new GroupListAdapter(R.layout.item_group_list, groups);
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter itemAdapter, View v, int position) {
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", groups.get(position).getEasemobGroupid());
                startActivity(intent);
            }
        });
        loadGroups();
        return view;
    }

    @OnClick(R.id.tv_empty)
    public void onViewClicked(View view) {
        loadGroups();
    }

    private void loadGroups() {
        OkGo.post(ApiUrls.COMMUNITY_LIST).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GroupListModel model = new Gson().fromJson(response.body(), GroupListModel.class);
                        // tvEmpty is null once the views are unbound, so a reply that arrives
                        // after onDestroyView stops here; a reply that fails to parse or lacks
                        // success also leaves the old rows as they are.
                        if (tvEmpty == null || model == null || !model.isSuccess()) return;
                        groups.clear();
                        // Groups whose IM id is null or empty are left out: a reply with three
                        // groups, one of them without an id, gives two rows and hides the empty
                        // text.
                        for (MyGroupEnity group : model.getData().getList()) {
                            if (!TextUtils.isEmpty(group.getEasemobGroupid())) groups.add(group);
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
