/*
 * Lists the user's contacts that HuanxinUserManager returns for the text typed in the search box,
 * and rebuilds the list after every edit. A tapped row opens ChatActivity. The activity's friends
 * list is shared by three places: the text watcher clears and refills it in place, the adapter
 * draws it, and the click handler reads it back by position. All three must therefore stay on the
 * same list object.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.adapter.SearchFriendsAdapter;
import com.bridelia.net.model.SearchFriendsModel;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;

/**
 * Finds the user's friends by nickname as it is typed; a found friend opens the chat with him.
 */
public class SearchFriendsActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this list, and the click handler indexes it by row position, so it
     * is refilled in place and never replaced.
     */
    private final ArrayList<SearchFriendsModel> friends = new ArrayList<>();
    private SearchFriendsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendsAdapter(R.layout.item_my_friends, friends);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // The chat is opened by the contact's IM user name. This screen then closes, so
                // Back from the chat skips the search results.
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", friends.get(position).getEasemobUserName()));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a query of only spaces counts as empty and leaves the
                // list cleared.
                String name = s.toString().trim();
                // The list is cleared before every search, so an emptied box shows no rows rather
                // than the previous matches.
                friends.clear();
                if (!name.isEmpty()) {
                    for (EaseUser user : HuanxinUserManager.getInstance().getContactList(name).values()) {
                        friends.add(new SearchFriendsModel(user.getAvatar(), user.getNickname(), user.getMemberId(), user.getUsername()));
                    }
                }
                // The keyword goes to the adapter even when it is empty. notifyDataSetChanged is
                // needed because the list was changed in place, not through the adapter.
                adapter.setKeyword(name);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

}
