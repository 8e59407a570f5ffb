/*
 * Searches the user's contacts and chat groups for a keyword typed in the search box, and shows
 * the matches in one list of at most two sections, contacts first and then groups. Pressing the
 * keyboard's search key runs searchFriendGroups. That method gathers contacts from the Huanxin
 * contact map, minus placeholder keys and blacklisted usernames, and gathers groups from the local
 * GreenDAO table for the current member. Both results are wrapped into friendGroups, the list the
 * adapter holds, so rebuilding that list in place and calling notifyDataSetChanged refreshes the
 * screen. Tapping a section's "more" item opens SearchFriendGroupMoreAty with the keyword and that
 * section.
 */
package com.bridelia.net.activity.message;

import android.content.Context;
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.adapter.FriendGroupAdapter;
import com.bridelia.net.model.FriendGroupEnity;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.dao.MyGroupEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;
import com.bridelia.net.utils.ClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchFriendGroupAty extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter as the same instance and never reassigned after initView, so the
     * code only clears and refills it in place.
     */
    private List<FriendGroupEnity> friendGroups;
    private FriendGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends_group);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        friendGroups = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 1: vertical
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendGroupAdapter(friendGroups);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ClickUtils counts as a fast repeat.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_more: // 查看更多群组和联系人
                        Intent intent = new Intent(mContext, SearchFriendGroupMoreAty.class);
                        intent.putExtra("search", editSearch.getText().toString().trim());
                        // The position indexes friendGroups, whose order depends on what matched.
                        // With no contact matches, position 0 is the group section. The section is
                        // passed as a Serializable extra.
                        intent.putExtra("data", (Serializable) friendGroups.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //提交内容进去搜索
                    ((InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchFriendGroupAty.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Only a non-blank trimmed keyword runs a search; a blank one leaves the
                    // previous results on screen.
                    String name = editSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        searchFriendGroups(name);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 查找信息
     *
     * @param name 搜索关键字
     */
    private void searchFriendGroups(String name) {

        //查找好友
        List<EaseUser> friendUserList = new ArrayList<>();
        Map<String, EaseUser> contactsMap = HuanxinUserManager.getInstance().getContactList(name);
        // Cloning a Hashtable gives a private snapshot, so the loop below iterates a copy that
        // writes to the shared map cannot change mid-iteration.
        if (contactsMap instanceof Hashtable<?, ?>) {
            // 解决同步问题
            contactsMap = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) contactsMap).clone();
        }
        if (contactsMap != null) {
            synchronized (contactsMap) {
                Iterator<Map.Entry<String, EaseUser>> iterator = contactsMap.entrySet().iterator();
                // Fetched once per search and then checked against each entry with List.contains.
                List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
                while (iterator.hasNext()) {
                    Map.Entry<String, EaseUser> entry = iterator.next();
                    // Skips the four placeholder keys and any key in the blacklist; every other
                    // entry becomes a contact result.
                    if (!entry.getKey().equals("item_new_friends")
                            && !entry.getKey().equals("item_groups")
                            && !entry.getKey().equals("item_chatroom")
                            && !entry.getKey().equals("item_robots")
                            && !blackList.contains(entry.getKey()))
                    //filter out special users
                    {
                        EaseUser user = entry.getValue();
                        EaseCommonUtils.setUserInitialLetter(user);
                        friendUserList.add(user);
                    }
                }
            }
        }

        //查找群组
        List<MyGroupEnity> groupEnityList = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao()
                .queryBuilder()
                .where(MyGroupEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId()), MyGroupEnityDao.Properties.CommunityName.like("%" + name + "%"))
                .list();

        // The group query above matches CommunityName with LIKE '%name%', so "ab" finds "Cabin",
        // and a % or _ in the keyword acts as a wildcard. Old results are cleared only after both
        // lookups finish.
        friendGroups.clear();
        // The contacts section (item type 1) is added first when any contact matched, and the
        // group section (type 2) follows. The list ends up with zero, one or two entries.
        if (friendUserList.size() > 0) {
            FriendGroupEnity friendGroupEnity = new FriendGroupEnity();
            friendGroupEnity.setTvHeader("联系人");
            friendGroupEnity.setItemType(1);
            friendGroupEnity.setMyGoodFriendEnitys(friendUserList);
            friendGroups.add(friendGroupEnity);
        }
        if (groupEnityList != null && groupEnityList.size() > 0) {
            FriendGroupEnity friendGroupEnity = new FriendGroupEnity();
            friendGroupEnity.setTvHeader("群组");
            friendGroupEnity.setItemType(2);
            friendGroupEnity.setMyGroupEnitys(groupEnityList);
            friendGroups.add(friendGroupEnity);
        }
        // Set before notifyDataSetChanged so that rebinding the rows uses the new keyword.
        adapter.setKeyword(name);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        // The same fast-click guard used for the list items; the generated binding also debounces
        // this view.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}
