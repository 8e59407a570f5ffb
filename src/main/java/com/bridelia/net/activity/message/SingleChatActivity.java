package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import com.bridelia.net.activity.message.setting.SignChatSettingActivity;
import android.text.TextUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import java.util.ArrayList;
import java.util.List;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.SingleChatAdapter;
import com.bridelia.net.activity.meiyu.fragments.view.MyViewPager;
import com.bridelia.net.activity.message.weidget.CirclePageIndicator;
import com.bridelia.net.utils.sound.AudioRecorderButton;

/**
 * SingleChatActivity, bound by SingleChatActivity_ViewBinding.
 */
public class SingleChatActivity extends BaseActivity {

    @BindView(R.id.vl_line1)
    View vlLine1;
    @BindView(R.id.vl_line2)
    View vlLine2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.tv_add_agree)
    TextView tvAddAgree;
    @BindView(R.id.tv_add_text)
    TextView tvAddText;
    @BindView(R.id.voice_text_switch_iv)
    ImageView voiceTextSwitchIv;
    @BindView(R.id.send_edt)
    EditText sendEdt;
    @BindView(R.id.send_voice_btn)
    AudioRecorderButton sendVoiceBtn;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.sendMsgLayout)
    LinearLayout sendMsgLayout;
    @BindView(R.id.vp_single_panel)
    MyViewPager vpSinglePanel;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;
    @BindView(R.id.ll_face_book)
    LinearLayout llFaceBook;
    @BindView(R.id.ll_sub_panel)
    LinearLayout llSubPanel;
    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout panelRoot;
    @BindView(R.id.rootView)
    KPSwitchRootLinearLayout rootView;
    @BindView(R.id.view_pager)
    MyViewPager vpGift;
    @BindView(R.id.submit)
    TextView giftSubmit;
    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.gif_ll)
    LinearLayout gif_ll;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.iv_gift_close)
    ImageView iv_gift_close;

    private String receiverMemberId;
    private final List<EMMessage> messages = new ArrayList<>();
    private SingleChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);
        ButterKnife.bind(this);
        receiverMemberId = getIntent().getStringExtra("receiverMemberId");
        tvTitleText.setText(getIntent().getStringExtra("receiverName"));
        adapter = new SingleChatAdapter(this, messages);
        lvMessage.setAdapter(adapter);
        refreshMessages();
        vpSinglePanel.setAdapter(ChatMoneyEntries.panel(this, ChatMoneyEntries.SINGLE_ENTRIES, new ChatMoneyEntries.OnEntryListener() {
            @Override
            public void onEntry(int position) {
                ChatMoneyEntries.openSingle(SingleChatActivity.this, position, receiverMemberId);
            }
        }));
        vpSinglePanel.setVisibility(View.GONE);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatMoneyEntries.open(SingleChatActivity.this, messages.get(position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EMMessage moneyMessage = ChatMoneyEntries.message(requestCode, resultCode, data, receiverMemberId);
        if (moneyMessage != null) {
            EMClient.getInstance().chatManager().sendMessage(moneyMessage);
            refreshMessages();
        }
    }

    /** Shows the messages held for the conversation with the receiver. */
    private void refreshMessages() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(receiverMemberId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.tv_add_agree, R.id.voice_text_switch_iv, R.id.send_voice_btn, R.id.iv_plus, R.id.btn_send, R.id.iv_gift_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_img:
                startActivity(new Intent(this, SignChatSettingActivity.class).putExtra("receiverMemberId", receiverMemberId));
                break;
            case R.id.iv_plus:
                vpSinglePanel.setVisibility(vpSinglePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_send:
                String content = sendEdt.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, receiverMemberId));
                    sendEdt.setText("");
                    refreshMessages();
                }
                break;
            default:
                break;
        }
    }

}
