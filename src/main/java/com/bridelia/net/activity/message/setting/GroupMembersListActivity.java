/*
 * Pages the group's members from the server into `members`, 20 at a time. `filter` copies the ones
 * matching the typed name into `shown`, which the adapter displays. Refresh resets to page 1 and
 * clears the list, while load-more appends the next page. Every page and every keystroke re-runs
 * the filter. The protected layoutId, title, searchView, listed and onMember hooks can be
 * overridden to reuse the same paging and search with another layout, subset or tap action.
 */
package com.bridelia.net.activity.message.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.AllGroupMemberAdapter;
import com.bridelia.net.model.GroupMemberModel;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.model.UserModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员: the group's members ("groupId"), a page at a time, narrowed by the name typed; a tap opens
 * the member's management for the group's master and administrators ("role"), else its home.
 */
public class GroupMembersListActivity extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;

    protected String groupId;
    private String role;
    /**
     * Every loaded member across pages, before the name filter.
     */
    private final List<GroupMembersModel> members = new ArrayList<>();
    /**
     * The adapter's list; GroupMembersModel entries go in here, so it must be a subtype of
     * GroupMemberModel, and the tap handler casts them back.
     */
    private final List<GroupMemberModel> shown = new ArrayList<>();
    private AllGroupMemberAdapter adapter;
    private int currentPage = 1;

    /** Opens a member of the group: its management for the master and administrators, else its home. */
    public static void openMember(Activity from, String groupId, String role, GroupMemberModel member) {
        // Roles "1" and "2" manage members; any other role, or null, only opens a member's home
        // page.
        boolean manager = "2".equals(role) || "1".equals(role);
        // Managers tapping their own entry go to their home page rather than to a management
        // screen.
        if (manager && !UserModel.getUserModel().getMemberId().equals(member.getMemberId())) {
            from.startActivity(new Intent(from, MemberManagementActivity.class)
                    .putExtra("groupId", groupId).putExtra("role", role).putExtra("member", member));
        } else if (member.getMemberId() != null) {
            from.startActivity(new Intent(from, HisYingJiAty.class)
                    .putExtra("hisMemberId", Long.valueOf(member.getMemberId()))
                    .putExtra("hisImgUrl", member.getHeadImgUrl())
                    .putExtra("hisNickName", member.getMemberName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle(title());
        groupId = getIntent().getStringExtra("groupId");
        role = getIntent().getStringExtra("role");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Bound to shown, so filter changes only need notifyDataSetChanged.
        adapter = new AllGroupMemberAdapter(this, shown, -1, false);
        adapter.setListener(new AllGroupMemberAdapter.MemberActionListener() {
            @Override
            public void onMemberClick(int position) {
                onMember((GroupMembersModel) shown.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // searchView is used rather than etSearch directly, so an overriding layout can supply its
        // own field.
        searchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters locally on each edit; no new request is made.
                filter();
            }
        });
        load();
    }

    protected int layoutId() {
        return R.layout.activity_group_members_list;
    }

    protected String title() {
        return "群成员";
    }

    protected EditText searchView() {
        return etSearch;
    }

    /** Whether the member is listed (all are here). */
    protected boolean listed(GroupMembersModel member) {
        // Every member passes here, so each page is kept whole.
        return true;
    }

    protected void onMember(GroupMembersModel member) {
        openMember(this, groupId, role, member);
    }

    private void load() {
        GroupRequests.loadMembers(this, groupId, currentPage, PAGE_SIZE, new GroupRequests.OnMembers() {
            @Override
            public void onMembers(List<GroupMembersModel> page) {
                // Both are stopped, since either a pull-down or a pull-up may have started this
                // load.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
                // Page 1 replaces the list; later pages append, e.g. a refresh after three pages
                // leaves only the first 20.
                if (currentPage == 1) members.clear();
                for (GroupMembersModel member : page) {
                    if (listed(member)) members.add(member);
                }
                // Re-applied after each page so new members respect the text already typed.
                filter();
            }
        });
    }

    /** Shows the members whose names hold the text typed. */
    private void filter() {
        String key = searchView().getText().toString().trim();
        shown.clear();
        for (GroupMembersModel member : members) {
            // Case-sensitive substring of the member name; a blank search shows all, and nameless
            // members show only then.
            if (key.isEmpty() || (member.getMemberName() != null && member.getMemberName().contains(key))) {
                shown.add(member);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Pull down: the first page again. */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page makes load clear members before adding the fresh first page.
        currentPage = 1;
        load();
    }

    /** Pull up: the next page. */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is increased before the request, so load asks for the next page.
        currentPage++;
        load();
    }
}
