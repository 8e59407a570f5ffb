/*
 * Builds a contact overview in which each FriendGroupEnity row is either a personal-friends
 * section (type 1) or a group-chat section (type 2), and both types share one layout. Binding a
 * section creates a nested vertical RecyclerView backed by a new MyFriendGroupAdapter. That
 * adapter holds at most previewCount entries and receives the current keyword for highlighting. A
 * "more" view and separator line show when the section has at least previewCount entries. Taps on
 * "more" go to the outer adapter's child click listener, and taps on a nested entry open
 * ChatActivity for that friend or group.
 */
package com.bridelia.net.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.model.FriendGroupEnity;
import com.bridelia.net.model.MyGroupEnity;

import java.util.ArrayList;
import java.util.List;

public class FriendGroupAdapter extends BaseMultiItemQuickAdapter<FriendGroupEnity, BaseViewHolder> {

    /**
     * This is the maximum number of entries previewed per section. Because the tests use >=, a
     * section with exactly 3 entries also shows "more".
     */
    private int previewCount = 3;
    /**
     * This is the search text handed to each nested adapter when a section is bound. Changing it
     * affects only sections bound afterwards.
     */
    private String keyword = "";

    public FriendGroupAdapter(List<FriendGroupEnity> data) {
        super(data);
        // Both view types use the same layout, and the item's type selects which branch of convert
        // fills it.
        addItemType(1, R.layout.item_friend_group);
        addItemType(2, R.layout.item_friend_group);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FriendGroupEnity item) {

        // A section whose list is null or empty is not filled at all in either branch.
        switch (helper.getItemViewType()) {
            case 1:
                //我的个人好友
                if (item.getMyGoodFriendEnitys() != null && item.getMyGoodFriendEnitys().size() > 0) {

                    // Example with previewCount 3: a section of 5 friends shows 3 entries plus
                    // "more" and the line. A section of 2 shows both entries, and setGone(false)
                    // removes "more" and the line from the layout.
                    if (item.getMyGoodFriendEnitys().size() >= previewCount) {
                        helper.setVisible(R.id.tv_more, true);
                        helper.setVisible(R.id.line, true);
                    } else {
                        helper.setGone(R.id.tv_more, false);
                        helper.setGone(R.id.line, false);
                    }

                    helper.setText(R.id.tv_type, item.getTvHeader());
                    RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
                    // A new layout manager and nested adapter are built on every bind.
                    // Auto-measure lets the nested list take the height of its content inside the
                    // outer row.
                    LinearLayoutManager manager = new LinearLayoutManager(helper.itemView.getContext());
                    manager.setAutoMeasureEnabled(true);
                    rv.setLayoutManager(manager);
                    // The preview is copied into its own list, so the click handler indexes
                    // exactly the entries the nested adapter shows.
                    final List<EaseUser> list = new ArrayList<>();
                    if (item.getMyGoodFriendEnitys().size() >= previewCount) {
                        list.addAll(item.getMyGoodFriendEnitys().subList(0, previewCount));
                    } else {
                        list.addAll(item.getMyGoodFriendEnitys());
                    }
                    final MyFriendGroupAdapter myFriendGroupAdapter = new MyFriendGroupAdapter(1, R.layout.item_my_friends, list);
                    myFriendGroupAdapter.setKeyword(keyword);
                    rv.setAdapter(myFriendGroupAdapter);

                    // "more" is reported through the outer adapter's child click listener, leaving
                    // it to the host to react.
                    helper.addOnClickListener(R.id.tv_more);
                    myFriendGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position is an index into the preview list, and the friend's
                            // username is passed as the userId extra.
                            mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", list.get(position).getUsername()));
                        }
                    });
                }
                break;

            case 2:
                //我的群聊
                if (item.getMyGroupEnitys() != null && item.getMyGroupEnitys().size() > 0) {

                    if (item.getMyGroupEnitys().size() >= previewCount) {
                        helper.setVisible(R.id.tv_more, true);
                        helper.setVisible(R.id.line, true);
                    } else {
                        helper.setGone(R.id.tv_more, false);
                        helper.setGone(R.id.line, false);
                    }


                    helper.setText(R.id.tv_type, item.getTvHeader());
                    RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
                    LinearLayoutManager manager = new LinearLayoutManager(helper.itemView.getContext());
                    manager.setAutoMeasureEnabled(true);
                    rv.setLayoutManager(manager);
                    final List<MyGroupEnity> list = new ArrayList<>();
                    if (item.getMyGroupEnitys().size() >= previewCount) {
                        list.addAll(item.getMyGroupEnitys().subList(0, previewCount));
                    } else {
                        list.addAll(item.getMyGroupEnitys());
                    }
                    // Type 2 makes the nested adapter cast its entries to MyGroupEnity.
                    final MyFriendGroupAdapter myFriendGroupAdapter = new MyFriendGroupAdapter(2, R.layout.item_my_friends, list);
                    myFriendGroupAdapter.setKeyword(keyword);
                    rv.setAdapter(myFriendGroupAdapter);

                    helper.addOnClickListener(R.id.tv_more);
                    myFriendGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // For groups, chatType 2 is added, and the group id from
                            // getEasemobGroupid is put under the same userId extra used for
                            // friends.
                            mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("chatType", 2)
                                    .putExtra("userId", list.get(position).getEasemobGroupid()));
                        }
                    });
                }
                break;
        }
    }

    /**
     * This only stores the keyword. Sections already on screen keep their old highlighting until
     * they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
