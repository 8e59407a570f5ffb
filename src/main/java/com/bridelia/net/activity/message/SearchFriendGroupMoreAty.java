/*
 * Shows the full list of friend or group matches for a search keyword and lets the user search
 * again against the local database. setupViews reads the keyword and a result bundle from the
 * launching intent. It takes itemType from the bundle (1 for friends, 2 for groups), builds the
 * adapter over that bundle's list, and wires the list, row and keyboard listeners. After that,
 * itemType decides what the adapter holds, how a tapped row is cast, which chat screen opens and
 * which table searchFriends queries. A new search swaps or clears the adapter's rows in place
 * instead of building a new adapter.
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
import com.hyphenate.easeui.domain.EaseUser;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MyFriendGroupAdapter;
import com.bridelia.net.model.FriendGroupEnity;
import com.bridelia.net.model.MyGoodFriendEnity;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.dao.MyGoodFriendEnityDao;
import com.bridelia.net.model.dao.MyGroupEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;
import com.bridelia.net.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 点击更多搜索出来的result
 */
public class SearchFriendGroupMoreAty<T> extends BaseActivity {


    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built once in setupViews to match the item type; searchFriends reuses it by replacing or
     * clearing its data.
     */
    private MyFriendGroupAdapter adapter;
    /**
     * Set only from the bundled result, with 1 for friends and 2 for groups; it picks the row
     * type, the click target and the table to search.
     */
    private int itemType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends_group);
        ButterKnife.bind(this);
        // Views must be bound before setupViews runs, because it uses editSearch and recyclerView
        // at once.
        setupViews();
    }

    private void setupViews() {

        //接收到更多的实体数据
        String keyword = getIntent().getStringExtra("search");
        // The bundle carries the item type along with the matching lists, and only the list for
        // that type is read.
        FriendGroupEnity e = (FriendGroupEnity) getIntent().getSerializableExtra("data");
        itemType = e.getItemType();
        if (itemType == 1) {//朋友
            List<EaseUser> myGoodFriendEnityList = new ArrayList<>();
            // The rows go into a fresh ArrayList, so the adapter is not handed the bundle's own
            // list object.
            myGoodFriendEnityList.addAll(e.getMyGoodFriendEnitys());
            adapter = new MyFriendGroupAdapter(itemType, R.layout.item_my_friends, myGoodFriendEnityList);
        } else if (itemType == 2) {//群组
            List<MyGroupEnity> myGroupEnityList = new ArrayList<>();
            myGroupEnityList.addAll(e.getMyGroupEnitys());
            adapter = new MyFriendGroupAdapter(itemType, R.layout.item_my_friends, myGroupEnityList);
        }

        //处理界面的一些显示
        editSearch.setText(keyword);
        // Content changes never alter the RecyclerView's own size, so it can skip measuring itself
        // when rows change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//列表是竖向排列的，故也可以不写
        recyclerView.setLayoutManager(layoutManager);

        // The keyword reaches the adapter before the adapter is attached, so the first rows are
        // drawn with it; each new search sets it again.
        adapter.setKeyword(keyword);
        //设置适配器
        recyclerView.setAdapter(adapter);

        //列表条目内部的控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // A tap that ClickUtils judges too soon after the last one is dropped.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_more) {
                    // The row's "more" control opens this screen again, with no search or data
                    // extras attached.
                    startActivity(new Intent(mContext, SearchFriendGroupMoreAty.class));
                }
            }
        });

        //列表条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Rows are cast according to itemType. Friends open a single chat keyed by the
                // friend id, and any other type opens a group chat in the group's IM conversation.
                if (itemType == 1) {
                    //单聊
                    Intent intent = new Intent(mContext, SingleChatActivity.class);
                    // The cast holds because in friend mode every row is an EaseUser, whether it
                    // came from the bundle or from searchFriends.
                    intent.putExtra("receiverMemberId", ((EaseUser) adapter1.getData().get(position)).getMemberId());//接收者id
                    intent.putExtra("receiverHeadUrl", ((EaseUser) adapter1.getData().get(position)).getAvatar());//接收者头像
                    intent.putExtra("receiverName", ((EaseUser) adapter1.getData().get(position)).getNickname());//接收者姓名
                    startActivity(intent);
                } else {
                    //跳转到群聊界面
                    Intent intent = new Intent(mContext, GroupChattingAty.class);
                    // Group rows are MyGroupEnity; the community id is sent as groupId, while the
                    // IM group id travels under the userId key.
                    intent.putExtra("groupId", ((MyGroupEnity) adapter1.getData().get(position)).getCommunityId());
                    intent.putExtra("userId", ((MyGroupEnity) adapter1.getData().get(position)).getEasemobGroupid());
                    intent.putExtra("group", ((MyGroupEnity) adapter1.getData().get(position)).getCommunityName());
                    intent.putExtra("groupLogoUrl", ((MyGroupEnity) adapter1.getData().get(position)).getCommunityImgUrl());
                    startActivity(intent);
                }
            }
        });

        //点击软键盘的搜索
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; other actions fall through to the
                // return below.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchFriendGroupMoreAty.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //处理搜索业务
                    String keyword = editSearch.getText().toString().trim();
                    // Input made only of spaces trims to empty, and the current results are then
                    // left as they are.
                    if (!TextUtils.isEmpty(keyword)) {
                        searchFriends(keyword);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 搜索业务
     *
     * @param keyword
     */
    private void searchFriends(String keyword) {
        // Friend mode: keyword "li" becomes the pattern "%li%", which matches the current member's
        // friends whose name or mobile contains it, such as "Ali" or "Olivia".
        if (itemType == 1) {//朋友
            List<MyGoodFriendEnity> myGoodFriendEnities = null;
            QueryBuilder<MyGoodFriendEnity> queryBuilder = GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().queryBuilder();
            // where() ANDs the owner condition with the OR of the two LIKE conditions, so a name
            // or mobile match counts only for the current member's own rows.
            queryBuilder.where(MyGoodFriendEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId()),
                    queryBuilder.or(MyGoodFriendEnityDao.Properties.GoodFriendsName.like("%" + keyword + "%"), MyGoodFriendEnityDao.Properties.Mobile.like("%" + keyword + "%")));
            myGoodFriendEnities = queryBuilder.list();
            // A non-empty result replaces the rows, and an empty one clears them, so results from
            // an earlier search do not stay on screen.
            if (myGoodFriendEnities != null && myGoodFriendEnities.size() > 0) {
                // The list shows friends as IM users, as the first results came.
                List<EaseUser> found = new ArrayList<>();
                for (MyGoodFriendEnity friend : myGoodFriendEnities) {
                    // The IM user name is the key; the friend's name becomes the nickname and the
                    // friend's image URL the avatar. The friend id becomes the member id, which a
                    // row click later sends as receiverMemberId.
                    EaseUser user = new EaseUser(friend.getEasemobUserName());
                    user.setNickname(friend.getGoodFriendsName());
                    user.setAvatar(friend.getGoodFriendsUrl());
                    user.setMemberId(friend.getGoodFriendsId());
                    found.add(user);
                }
                // The keyword is set before setData, so the adapter already holds it when its rows
                // change.
                adapter.setKeyword(keyword);
                adapter.setData(found);

            } else {

                adapter.clearData();
            }
        } else if (itemType == 2) {//群组
            // Group mode matches only on the community name, again limited to rows owned by the
            // current member.
            List<MyGroupEnity> mygroup = null;
            //根据群名模糊查询
            mygroup = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().queryBuilder().where(MyGroupEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId()),
                    (MyGroupEnityDao.Properties.CommunityName.like("%" + keyword + "%"))).list();
            if (mygroup != null && mygroup.size() > 0) {
                //适配器设置
                adapter.setKeyword(keyword);
                adapter.setData(mygroup);
            } else {
                adapter.clearData();
            }
        }

    }


    @OnClick(R.id.tv_cancle)
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Only the cancel view is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

}
