/*
 * Runs a group chat screen. onCreate reads the community id, the IM group id and the title from
 * the intent, hands the message list to ConversationList, builds the plus panel with a single
 * red-packet entry and loads the group market strip. Text sends and red-packet results both go
 * through the IM chat manager and then refresh the list at once, while incoming messages refresh
 * it through the listener. The two ids are kept apart: groupId goes to the market request,
 * settings and red packets, and imGroupId goes to the IM conversation and its messages. onDestroy
 * releases the listener.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.groupmarket.MarketShopDetailAty;
import com.bridelia.net.activity.message.setting.GroupSettingActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GroupMarketModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.view.AutoScrollUpView.BaseAutoScrollUpView;
import com.google.gson.Gson;
import java.util.ArrayList;
import com.bridelia.net.activity.meiyu.fragments.view.MyViewPager;
import com.bridelia.net.activity.message.weidget.CirclePageIndicator;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.sound.AudioRecorderButton;
import com.bridelia.net.view.AutoScrollUpView.MainScrollUpAdvertisementView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * A group's chat ("groupId" its community id, "userId" its IM id, its name "group"): the messages
 * of the group's IM conversation and the text input.
 */
public class GroupChattingAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.auto_scroll_view)
    MainScrollUpAdvertisementView autoScrollVoew;
    @BindView(R.id.ll_scroll)
    LinearLayout llScroll;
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
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;
    @BindView(R.id.ll_face_book)
    LinearLayout llFaceBook;
    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout panelRoot;
    @BindView(R.id.ll_sub_panel)
    LinearLayout llSubPanel;
    @BindView(R.id.vp_group_panel)
    MyViewPager vpGroupPanel;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private String groupId;
    private String imGroupId;
    private ConversationList conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chatting);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        imGroupId = getIntent().getStringExtra("userId");
        tvTitleText.setText(getIntent().getStringExtra("group"));
        // Pull-to-refresh is switched off, so the list only changes through ConversationList.
        swipeRefreshLayout.setEnabled(false);
        // This registers the message listener at once, so onDestroy must release it.
        conversation = new ConversationList(this, lvMessage, imGroupId, EMConversation.EMConversationType.GroupChat);
        // The panel has one entry, so every onEntry position opens the group red packet for the
        // community id.
        vpGroupPanel.setAdapter(ChatMoneyEntries.panel(this, new String[]{"红包"}, new ChatMoneyEntries.OnEntryListener() {
            @Override
            public void onEntry(int position) {
                ChatMoneyEntries.openGroupRedPacket(GroupChattingAty.this, groupId);
            }
        }));
        // The pager starts hidden and the plus button shows it.
        vpGroupPanel.setVisibility(View.GONE);
        loadMarket();
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One visibility is computed from the pager and applied to all three containers,
                // so they stay in step. If the pager is visible all three hide; otherwise all
                // three show.
                int shown = vpGroupPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                vpGroupPanel.setVisibility(shown);
                llSubPanel.setVisibility(shown);
                panelRoot.setVisibility(shown);
            }
        });
    }

    /** The group's market scrolls above the chat; a tap opens the product's group-buy page. */
    private void loadMarket() {
        // Asks for the market of the community id for the current member. The reply is parsed with
        // Gson into GroupMarketModel.
        PostRequest request = OkGo.post(ApiUrls.GROUP_MARKET);
        request.params("cid", groupId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GroupMarketModel model = new Gson().fromJson(response.body(), GroupMarketModel.class);
                // The strip shows only when the reply parsed, reported success and has at least
                // one item. A failure or an empty list hides it.
                boolean some = model != null && model.isSuccess() && model.getData() != null && !model.getData().isEmpty();
                llScroll.setVisibility(some ? View.VISIBLE : View.GONE);
                if (some) {
                    // The scroll view gets its own list of the items, while a click looks the
                    // product up in model's list by the same position.
                    autoScrollVoew.setData(new ArrayList<>(model.getData()));
                    autoScrollVoew.setOnItemClickListener(new BaseAutoScrollUpView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(GroupChattingAty.this, MarketShopDetailAty.class)
                                    .putExtra("productId", model.getData().get(position).getProductId()));
                        }
                    });
                    autoScrollVoew.setTimer(3000);
                    autoScrollVoew.startScroll();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChatMoneyEntries.message turns a red-packet result into a message for the IM group. It
        // gives null for any other result, which is ignored here.
        EMMessage moneyMessage = ChatMoneyEntries.message(requestCode, resultCode, data, imGroupId);
        if (moneyMessage != null) {
            EMClient.getInstance().chatManager().sendMessage(moneyMessage);
            // The list is refreshed right after sending, so the sent packet shows without waiting
            // for a listener callback.
            conversation.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.voice_text_switch_iv, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_img:
                // Settings get the community id, not the IM id.
                startActivity(new Intent(this, GroupSettingActivity.class).putExtra("groupId", groupId));
                break;
            case R.id.btn_send:
                // Only the emptiness check trims, so the text is sent as typed, spaces included.
                // For example, "  " sends nothing and " hi" sends " hi".
                String content = sendEdt.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    EMMessage message = EMMessage.createTxtSendMessage(content, imGroupId);
                    // Marks the message for the group conversation, which ConversationList loads
                    // as GroupChat.
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The status is read straight after sendMessage, so only a failure already
                    // known at that point is reported. The input is cleared either way.
                    if (message.status() == EMMessage.Status.FAIL) {
                        ToastUtils.showToast(mContext, getString(R.string.chat_send_failed));
                    }
                    sendEdt.setText("");
                    // Reloads so the user's own message shows at once.
                    conversation.refresh();
                }
                break;
            case R.id.voice_text_switch_iv:
                // No voice messages here (no recorder): this only switches the input and the button.
                boolean toVoice = sendEdt.getVisibility() == View.VISIBLE;
                sendEdt.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                sendVoiceBtn.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the chat-manager listener that ConversationList added. Without this, callbacks
        // would keep reaching this finished screen's list.
        conversation.release();
        super.onDestroy();
    }
}
