/*
 * Filters the local chat history on each text change, with no server request. The watcher clears
 * the shared found list. For non-blank input it walks every conversation from EMClient's chat
 * manager and keeps text messages whose body contains the input, then redraws the adapter built on
 * that list. A tapped result opens ChatActivity for that message's conversation. The chatType
 * extra is added only for group chats and chat rooms.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.ClearEditText;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the chat history as it is typed: each text message that holds the words, under the
 * name of its chat; a found message opens its chat.
 */
public class SearchAty extends BaseActivity {

    @BindView(R.id.et)
    ClearEditText et;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared by the adapter and the text watcher, and refilled in place on each change.
     */
    private final List<EMMessage> found = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // simple_list_item_2 has two text views: text1 for the chat's name and text2 for the
        // message text.
        final com.chad.library.adapter.base.BaseQuickAdapter<EMMessage, com.chad.library.adapter.base.BaseViewHolder> adapter = new com.chad.library.adapter.base.BaseQuickAdapter<EMMessage, com.chad.library.adapter.base.BaseViewHolder>(android.R.layout.simple_list_item_2, found) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, EMMessage item) {
                TextView chat = helper.getView(android.R.id.text1);
                // Single chats take the user's nickname and other chats the group's, both looked
                // up by conversation id.
                if (item.getChatType() == EMMessage.ChatType.Chat) {
                    EaseUserUtils.setUserNick(item.conversationId(), chat);
                } else {
                    EaseUserUtils.setGroupNick(item.conversationId(), chat);
                }
                // Only messages with a text body are ever added to found, so this cast holds for
                // each row.
                helper.setText(android.R.id.text2, ((EMTextMessageBody) item.getBody()).getMessage());
            }
        };
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                EMMessage message = found.get(position);
                Intent intent = new Intent(mContext, ChatActivity.class).putExtra("userId", message.conversationId());
                // Group chat sends 2 and chat room sends 3; a single chat sends no chatType extra.
                if (message.getChatType() == EMMessage.ChatType.GroupChat) intent.putExtra("chatType", 2);
                if (message.getChatType() == EMMessage.ChatType.ChatRoom) intent.putExtra("chatType", 3);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String words = s.toString().trim();
                // Cleared on each change, so deleting all the text empties the results.
                found.clear();
                if (!words.isEmpty()) {
                    // The conversation map's values are copied into a list before the loop.
                    List<EMConversation> conversations = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
                    for (EMConversation conversation : conversations) {
                        for (EMMessage message : conversation.getAllMessages()) {
                            // contains is case-sensitive; for example, "Hi" does not find "hi
                            // there". Non-text messages are skipped.
                            if (message.getBody() instanceof EMTextMessageBody && ((EMTextMessageBody) message.getBody()).getMessage().contains(words)) {
                                found.add(message);
                            }
                        }
                    }
                }
                // Redraws even when nothing matched, so old results never linger.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

}
