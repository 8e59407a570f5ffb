/*
 * Shows the settings screen of a one-to-one chat: a pin switch, a do-not-disturb switch and a row
 * that deletes the conversation's local messages. The conversation id comes from the
 * receiverMemberId intent extra. onCreate binds the views, sets the title and then calls
 * setupConversationSettings, which reads the stored conversation extension, sets the switches
 * silently and only then attaches their listeners. Each switch change writes the whole two-slot
 * conversationExts array back as JSON through EaseCommonUtils.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.MessageListModle;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

/**
 * @ClassName SignChatSettingActivity
 * @Description 单聊设置
 */
public class SignChatSettingActivity extends
        VideoActionBarActivity {
    //会话id
    private String conversationId;
    private int messageCount;
    private int unreadCount;
    private MessageListModle messageModel;
    @BindView(R.id.sb_stick)
    SwitchButton sbStick;
    @BindView(R.id.sb_not_disturb)
    SwitchButton sbNotDisturb;
    @BindView(R.id.rl_clear_chat_history)
    RelativeLayout rlClearChatHistory;
    private String conversationExt;
    //第一个下标是是否置顶 第二个是否免打扰
    private String[] conversationExts = {"", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_chat_setting);
        ButterKnife.bind(this);
        initView();
        setupConversationSettings();
    }


    private void initView() {
        showBackButton();
        setCenterHtmlTitle("聊天设置");
    }

    //设置会话设置
    private void setupConversationSettings() {
        // The chat partner's member id serves as the conversation id for both the extension lookup
        // and the history clearing.
        conversationId = getIntent().getStringExtra("receiverMemberId");
        conversationExt = EaseCommonUtils.getConversationExt(conversationId);
        // When the stored extension is empty or null, both slots stay empty and the switches keep
        // their layout state. Matching is by substring, so a stored value of
        // ["conversation_is_top",""] turns on only the pin switch.
        if (!TextUtils.isEmpty(conversationExt)) {
            if (conversationExt.contains("conversation_is_top")) {
                conversationExts[0] = "conversation_is_top";
                // The NoEvent setter changes the switch without calling a listener, and the
                // listeners are attached only after this block, so opening the screen never
                // rewrites the extension.
                sbStick.setCheckedImmediatelyNoEvent(true);
            } else {
                conversationExts[0] = "";
                sbStick.setCheckedImmediatelyNoEvent(false);
            }
            if (conversationExt.contains("conversation_avoidance")) {
                conversationExts[1] = "conversation_avoidance";
                sbNotDisturb.setCheckedImmediatelyNoEvent(true);
            } else {
                conversationExts[1] = "";
                sbNotDisturb.setCheckedImmediatelyNoEvent(false);
            }
        }

        sbStick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    conversationExts[0] = "conversation_is_top";
                } else {
                    conversationExts[0] = "";
                }
                // The array is written as a whole. Turning pin on while do-not-disturb is on
                // stores ["conversation_is_top","conversation_avoidance"], which keeps the other
                // flag.
                EaseCommonUtils.setConversationExt(conversationId, JSON.toJSONString(conversationExts));
            }
        });

        sbNotDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    conversationExts[1] = "conversation_avoidance";
                } else {
                    conversationExts[1] = "";
                }
                EaseCommonUtils.setConversationExt(conversationId, JSON.toJSONString(conversationExts));
            }
        });

    }


    @OnClick({R.id.rl_clear_chat_history})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_clear_chat_history://清空聊天记录
                clearChatHistory();
                break;
        }
    }

    //清空聊天记录
    private void clearChatHistory() {
        // Looks up the Chat-type conversation. When none exists nothing is cleared, but the
        // confirmation toast below still appears.
        EMConversation imConversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat);
        if (imConversation != null) {
            imConversation.clearAllMessages();
        }

        ToastUtils.showToast(mContext, "聊天记录已被清空");
    }
}
