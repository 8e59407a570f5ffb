/*
 * Lets the user choose a group member to mention. All members of the group passed as "groupId" are
 * loaded, excluding entries with no id and the current user, and each becomes a GoodFriendModel
 * with a single-letter index derived via pinyin. The list is sorted by that letter and shown in a
 * ListView, and the side bar jumps to a letter's first position. Tapping a member returns the name
 * and id as an OK result and closes the screen.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.message.setting.GroupRequests;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GoodFriendAdapter;
import com.bridelia.net.adapter.SelectFriendsHeaderAdapter;
import com.bridelia.net.model.GoodFriendModel;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.LogUtils;
import com.bridelia.net.utils.PinyinUtils;
import com.bridelia.net.weidget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 选择@ 用户
 */
public class PickAtUserActivity extends VideoActionBarActivity {

    @BindView(R.id.recycler_view)
    ListView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    //数据源
    private List<GoodFriendModel> friends;
    private List<GoodFriendModel> filteredFriends;

    private GoodFriendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SelectFriendsHeaderAdapter headerAdapter;
    private LetterComparator comparator;
    /**
     * Overwritten from the intent in initView, so it is null if the extra is missing.
     */
    private String groupId = "";
    private int screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_at_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        comparator = new LetterComparator();
        showBackButton();
        setCenterHtmlTitle("选择联系人");
        groupId = getIntent().getStringExtra("groupId");
        sidrbar.setTextView(dialog);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter reports -1 when no member has that letter, and the list then stays
                // where it is.
                if (position != -1) {
                    recyclerView.setSelection(position);
                }
            }
        });
        // Created before the adapter, which is handed this same list; loadMembers later refills it
        // in place.
        friends = new ArrayList<>();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new GoodFriendAdapter(PickAtUserActivity.this, friends);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new GoodFriendAdapter.GoodFriendClickListener() {
            @Override
            public void onItemClick(int selectPosition, GoodFriendModel friendModel) {
                // The chosen member goes back to the chat, which types the name after the "@".
                setResult(RESULT_OK, new Intent()
                        .putExtra("atUserName", friendModel.goodFriendsName)
                        .putExtra("atMemberId", String.valueOf(friendModel.goodFriendsId)));
                finish();
            }
        });
        loadMembers();
    }

    /** The group's members but the user, by the first letter of their names. */
    private void loadMembers() {
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so a single request covers
        // every member.
        GroupRequests.loadMembers(this, groupId, 1, Integer.MAX_VALUE, new GroupRequests.OnMembers() {
            @Override
            public void onMembers(List<GroupMembersModel> members) {
                // Cleared first so that a repeated callback does not duplicate entries.
                friends.clear();
                for (GroupMembersModel m : members) {
                    // Skips empty ids and the current user. Every other id goes to Long.parseLong,
                    // which throws for a non-numeric id.
                    if (TextUtils.isEmpty(m.getMemberId()) || m.getMemberId().equals(UserModel.getUserModel().getMemberId())) continue;
                    GoodFriendModel member = new GoodFriendModel();
                    member.goodFriendsId = Long.parseLong(m.getMemberId());
                    member.goodFriendsName = m.getMemberName();
                    member.goodFriendsUrl = m.getHeadImgUrl();
                    // Whatever getPinyin returns, the member keeps its first character only if
                    // that character is A to Z after upper-casing; otherwise it gets "#". An empty
                    // name therefore maps to "#", and there are at most 27 distinct letters.
                    String name = TextUtils.isEmpty(member.goodFriendsName) ? "#" : member.goodFriendsName;
                    String letter = PinyinUtils.getPinyin(name.substring(0, 1)).toUpperCase(Locale.getDefault());
                    member.firstLetter = letter.length() > 0 && letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter.substring(0, 1) : "#";
                    friends.add(member);
                }
                // Sorting happens before the notify, so the list is displayed in letter order.
                Collections.sort(friends, comparator);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * "@" sorts before everything, "#" after everything, and other letters alphabetically. For
     * example, "B", "#" and "A" sort to A, B, #. Equal letters compare as 0, so members keep their
     * relative order under the stable Collections.sort.
     */
    public static class LetterComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareLetters((GoodFriendModel) o1, (GoodFriendModel) o2);
        }

        public int compareLetters(GoodFriendModel o1, GoodFriendModel o2) {
            // An empty letter is only logged. A null letter then throws NullPointerException at
            // the equals call below.
            if (TextUtils.isEmpty(o1.firstLetter) || TextUtils.isEmpty(o2.firstLetter)) {
                LogUtils.e("E: SortLetters is null");
            }
            if (o1.firstLetter.equals(o2.firstLetter))
                return 0;
            // For example, ("A", "#") returns -1 here and ("#", "A") returns 1 on the next branch.
            if (o1.firstLetter.equals("@") || o2.firstLetter.equals("#"))
                return -1;
            else if (o1.firstLetter.equals("#") || o2.firstLetter.equals("@"))
                return 1;
            else

                return o1.firstLetter.compareTo(o2.firstLetter);


        }
    }
}
