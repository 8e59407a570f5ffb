package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.utils.IdCounter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;


/**
 * An IM conversation: "userId" names the other side (a user, or a group for chatType 2, a chat
 * room for 3); "forward_msg_id" names a message to send on once the screen opens.
 */
public class ChatActivity extends BaseActivity {

    /** Told to the screens opened from here, so they close instead of opening another chat. */
    public static final int launchId = IdCounter.generateId();

    public static ChatActivity instance;

    ImageView ivBack;
    TextView tvTitleText;
    ListView lvMessage;
    EditText sendEdt;
    TextView btnSend;

    private String toChatUsername;
    private int chatType;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUi();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitleText = (TextView) findViewById(R.id.tv_title_text);
        lvMessage = (ListView) findViewById(R.id.lv_message);
        sendEdt = (EditText) findViewById(R.id.send_edt);
        btnSend = (TextView) findViewById(R.id.btn_send);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        ivBack.setOnClickListener(clicks);
        btnSend.setOnClickListener(clicks);
        instance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", 1);
        EaseUser user = HuanxinUserManager.getInstance().getUser(toChatUsername);
        tvTitleText.setText(user != null ? user.getNickname() : toChatUsername);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        lvMessage.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
        forwardMessage(getIntent().getStringExtra("forward_msg_id"));
    }

    private EMMessage.ChatType messageChatType() {
        if (chatType == 2) return EMMessage.ChatType.GroupChat;
        if (chatType == 3) return EMMessage.ChatType.ChatRoom;
        return EMMessage.ChatType.Chat;
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == 2) return EMConversation.EMConversationType.GroupChat;
        if (chatType == 3) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    /** Sends a text message to the other side; the list shows it once the IM client holds it. */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setChatType(messageChatType());
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    private void forwardMessage(String forwardMsgId) {
        if (TextUtils.isEmpty(forwardMsgId)) return;
        EMMessage message = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (message != null && message.getBody() instanceof EMTextMessageBody) {
            sendTextMessage(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }

    private void refreshOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshMessages();
            }
        });
    }

    private void refreshMessages() {
        lines.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            for (EMMessage m : conversation.getAllMessages()) {
                if (m.getBody() instanceof EMTextMessageBody) {
                    lines.add(((EMTextMessageBody) m.getBody()).getMessage());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                String content = sendEdt.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    sendTextMessage(content);
                    sendEdt.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
