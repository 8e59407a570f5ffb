/*
 * Drives a chat screen on the Hyphenate IM client. onCreate first resolves the target through
 * readChatTarget, which, like chatType and groupCommunityId, is protected so a subclass can change
 * it. It then builds a ConversationList over the list view and wires row taps, long presses, the
 * "+" and face panels and the group "@" watcher. Every outgoing message goes through sendMessage,
 * which sets the chat type, sends and refreshes the list; this covers typed, picked, forwarded and
 * money-screen messages alike. Results of started screens return to onActivityResult by request
 * code. menuMessage is held only between opening the long-press menu and receiving its result.
 */
package com.bridelia.net.activity.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.bridelia.net.activity.meiyu.VideoChatActivity;
import com.bridelia.net.activity.meiyu.VoiceChatActivity;
import com.bridelia.net.activity.meiyu.fragments.view.MyViewPager;
import com.bridelia.net.activity.message.camera.PhotoListActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.activity.message.setting.GroupSettingActivity;
import com.bridelia.net.activity.message.setting.SignChatSettingActivity;
import com.bridelia.net.activity.message.weidget.CirclePageIndicator;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.adapter.SingleChatAdapter;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.LocationMsgModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.sound.AudioRecorderButton;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one member ("receiverMemberId", "receiverName", "receiverHeadUrl"): the messages of
 * its IM conversation, the text input, the "+" panel that sends pictures, videos and places and
 * starts calls (and, with one member, sends a red packet, a transfer or diamonds: ChatMoneyEntries), long-press actions (copy, delete, forward, recall) and, in a group, "@" mentions.
 * ChatActivity is the same screen opened by IM user name.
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

    /**
     * Request codes for the screens this chat starts. onActivityResult handles
     * REQUEST_CONTEXT_MENU first and offers every other result to ChatMoneyEntries before matching
     * these codes.
     */
    public static final int REQUEST_PHOTO = 101;
    public static final int REQUEST_LOCATION = 102;
    public static final int REQUEST_CONTEXT_MENU = 103;
    public static final int REQUEST_AT_USER = 104;

    /** The emoticons of the face panel, typed into the text as they are. */
    private static final String[] FACES = {"😀", "😂", "😊", "😍", "😘", "😎", "😭", "😡", "👍", "👏", "🙏", "🌹", "❤", "🎉", "😉", "😱"};

    /** The IM conversation: the other side's IM name (here its member id), or the group's. */
    protected String toChatUsername;
    /** 1 a chat with one member, 2 a group, 3 a chat room. */
    protected int chatType = 1;
    /** The other side's member id, name and avatar (for calls and the friend request). */
    protected String toMemberId;
    protected String toName;
    protected String toHeadUrl;

    /**
     * Owns the message list shown in lvMessage and its adapter. It is built in onCreate once the
     * target is known, and released in onDestroy.
     */
    protected ConversationList conversation;
    /** The long-pressed message, while its menu is open. */
    private EMMessage menuMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);
        ButterKnife.bind(this);
        // Must run first, because the title and the ConversationList both use the target it reads.
        readChatTarget();
        tvTitleText.setText(toName);
        // chatType is read here, once, through conversationType(), so it must already hold its
        // final value.
        conversation = new ConversationList(this, lvMessage, toChatUsername, conversationType());
        conversation.adapter.setOnContentClickListener(new SingleChatAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(EMMessage message) {
                showMessage(message);
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a row hands that message to ChatMoneyEntries.open. Taps on a message's
                // content reach showMessage through the adapter listener instead.
                ChatMoneyEntries.open(SingleChatActivity.this, conversation.messages.get(position));
            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept until the menu's result arrives, because only the chosen action comes back,
                // not the message.
                menuMessage = conversation.messages.get(position);
                // The menu is told whether this is a chat room, and returns the chosen action as
                // its result code.
                startActivityForResult(new Intent(mContext, ContextMenuActivity.class)
                        .putExtra("message", menuMessage)
                        .putExtra("ischatroom", chatType == 3), REQUEST_CONTEXT_MENU);
                return true;
            }
        });
        swipeRefreshLayout.setEnabled(false);
        initPanel();
        initFacePanel();
        sendEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An "@" typed in a group picks the member to mention.
                if (chatType == 2 && count > 0 && s.charAt(start + count - 1) == '@') {
                    // count > 0 limits this to insertions, and only the last inserted character is
                    // checked. For example, pasting "hi @" starts the picker, but deleting an "@"
                    // does not.
                    startActivityForResult(new Intent(mContext, PickAtUserActivity.class).putExtra("groupId", groupCommunityId()), REQUEST_AT_USER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The add-friend bar shows only in a one-member chat with someone not found among the
        // contacts.
        layAdd.setVisibility(chatType == 1 && !isFriend() ? View.VISIBLE : View.GONE);
        // When the screen is opened with a forward_msg_id extra, that message is sent at once.
        // Without the extra nothing happens.
        forwardMessage(getIntent().getStringExtra("forward_msg_id"));
    }

    /** Reads whom the chat is with from the intent. */
    protected void readChatTarget() {
        toMemberId = getIntent().getStringExtra("receiverMemberId");
        // Defaults to the member id, so a non-contact is chatted with under that id.
        toChatUsername = toMemberId;
        // A friend's chat is his IM conversation, the one the message tab lists.
        for (EaseUser user : HuanxinUserManager.getInstance().getContactList().values()) {
            // A contact whose member id equals the extra replaces the default. With no match, or a
            // null extra, toChatUsername stays the member id.
            if (toMemberId != null && toMemberId.equals(user.getMemberId())) toChatUsername = user.getUsername();
        }
        toName = getIntent().getStringExtra("receiverName");
        toHeadUrl = getIntent().getStringExtra("receiverHeadUrl");
    }

    /** The group's id on the app's server (the IM conversation of a group chat is named after it). */
    protected String groupCommunityId() {
        // Returns the conversation name unchanged. It is used for group settings, the "@" picker
        // and the group red packet.
        return toChatUsername;
    }

    private boolean isFriend() {
        // A contact held under the conversation name counts as a friend. The result drives the
        // add-friend bar and the isFriend call extra.
        return HuanxinUserManager.getInstance().getContact(toChatUsername) != null;
    }

    /**
     * Maps chatType to the message type: 2 is a group, 3 a chat room, and any other value a
     * one-member chat.
     */
    protected EMMessage.ChatType messageChatType() {
        if (chatType == 2) return EMMessage.ChatType.GroupChat;
        if (chatType == 3) return EMMessage.ChatType.ChatRoom;
        return EMMessage.ChatType.Chat;
    }

    /**
     * The same mapping, used for the conversation type handed to ConversationList.
     */
    private EMConversation.EMConversationType conversationType() {
        if (chatType == 2) return EMConversation.EMConversationType.GroupChat;
        if (chatType == 3) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    /** Sends a message of any kind to this chat; the list shows it once the IM client holds it. */
    protected void sendMessage(EMMessage message) {
        // The chat type is set here for every message, so callers only need to build a message
        // with its recipient.
        message.setChatType(messageChatType());
        EMClient.getInstance().chatManager().sendMessage(message);
        // The status is checked right after the send call. The list is refreshed whether or not
        // the send failed.
        if (message.status() == EMMessage.Status.FAIL) {
            ToastUtils.showToast(mContext, getString(R.string.chat_send_failed));
        }
        conversation.refresh();
    }

    protected void sendTextMessage(String content) {
        // Text is addressed to toChatUsername, the conversation name, which may differ from
        // toMemberId.
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** Sends a picture or a video from the phone, by its type. */
    private void sendFile(String path) {
        // The type is guessed from the file name's extension only. For example, "clip.mp4" gives
        // "video/mp4" and is sent as a video, while an unknown extension gives null and is sent as
        // a picture.
        String mime = URLConnection.guessContentTypeFromName(path);
        if (mime != null && mime.startsWith("video")) {
            sendMessage(EMMessage.createVideoSendMessage(path, videoThumb(path), videoSeconds(path), toChatUsername));
        } else {
            // false asks the IM client not to send the original full-size image.
            sendMessage(EMMessage.createImageSendMessage(path, false, toChatUsername));
        }
    }

    /** A still of the video saved beside the app's cache, or "" when none can be made. */
    private String videoThumb(String path) {
        // MINI_KIND asks for a small frame taken from the video.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        // When no frame can be decoded, an empty thumbnail path is passed on with the video.
        if (bitmap == null) return "";
        // The thumbnail is named after the video file, so two videos with the same file name
        // share, and overwrite, one thumbnail.
        File thumb = new File(getCacheDir(), "thumb_" + new File(path).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            // Saved as JPEG at quality 80. try-with-resources closes the stream even if compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return thumb.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the video's length in whole seconds, or 0 when it cannot be read.
     */
    private int videoSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, so "61500" becomes 61 seconds, with
            // integer division rounding down. A missing value gives 0.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            // release is guarded so that a failure while freeing the retriever cannot replace the
            // value already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Sends on the message of that id (a forward), with the same body. */
    private void forwardMessage(String forwardMsgId) {
        // No id, or an id the client does not hold, sends nothing.
        if (TextUtils.isEmpty(forwardMsgId)) return;
        EMMessage original = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (original == null) return;
        // Builds a new outgoing message of the same type carrying the original body, addressed to
        // this chat. sendMessage then sets its chat type.
        EMMessage message = EMMessage.createSendMessage(original.getType());
        message.addBody(original.getBody());
        message.setTo(toChatUsername);
        sendMessage(message);
    }

    /** Opens what a picture, video or place message holds. */
    private void showMessage(EMMessage message) {
        if (message.getBody() instanceof EMImageMessageBody) {
            ArrayList<String> urls = new ArrayList<>();
            // Only the picture's local copy is passed, as a one-element list.
            urls.add(((EMImageMessageBody) message.getBody()).getLocalUrl());
            startActivity(new Intent(mContext, ChatAmplificationActivity.class).putStringArrayListExtra("imgUrl", urls));
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            startActivity(new Intent(mContext, VedioShowActivity.class).putExtra("videoPath", ((EMVideoMessageBody) message.getBody()).getLocalUrl()));
        } else if (message.getBody() instanceof EMLocationMessageBody) {
            EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
            // The body is copied into a LocationMsgModel because ShowLocationAty reads that
            // serializable extra.
            LocationMsgModel location = new LocationMsgModel();
            location.currentLatitude = body.getLatitude();
            location.currentLongitude = body.getLongitude();
            location.address = body.getAddress();
            startActivity(new Intent(mContext, ShowLocationAty.class).putExtra("location", location));
        }
    }

    /** The "+" panel: pages of four-column grids of its entries. */
    private void initPanel() {
        final List<int[]> items = panelItems();
        // Eight entries per page in four columns, which makes two rows.
        final int perPage = 8;
        vpSinglePanel.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 7 entries give (7+7)/8 = 1 page, and 9 give (9+7)/8 = 2.
                return (items.size() + perPage - 1) / perPage;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                // The entries of this page. For example, page 1 of 9 entries is subList(8, 9), a
                // single entry.
                final List<int[]> pageItems = items.subList(page * perPage, Math.min(items.size(), (page + 1) * perPage));
                GridView grid = new GridView(mContext);
                grid.setNumColumns(4);
                grid.setAdapter(new android.widget.BaseAdapter() {
                    @Override
                    public int getCount() {
                        return pageItems.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return pageItems.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The label's string resource id also serves as the item id.
                        return pageItems.get(position)[0];
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled TextView is reused when one is offered. Its text, icon and
                        // click listener are all set again so they match the current row.
                        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                        item.setGravity(Gravity.CENTER);
                        item.setText(pageItems.get(position)[0]);
                        item.setCompoundDrawablesWithIntrinsicBounds(0, pageItems.get(position)[1], 0, 0);
                        // Captured per row so the click sends this row's label.
                        final int label = pageItems.get(position)[0];
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPanelItemClicked(label);
                            }
                        });
                        return item;
                    }
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(vpSinglePanel);
    }

    /** The "+" panel's entries, each {label, icon}; a tap hands the label to onPanelItemClicked. */
    protected List<int[]> panelItems() {
        // Album and location appear in every chat. Calls, transfer and diamonds appear only when
        // chatType is 1, and the red packet appears everywhere except chat rooms. A group
        // therefore gets three entries on one page, and a one-member chat gets seven.
        List<int[]> items = new ArrayList<>();
        items.add(new int[]{R.string.chat_panel_album, R.mipmap.icon_fb_graphic_album});
        items.add(new int[]{R.string.chat_panel_location, R.mipmap.weizhitongyong_his});
        if (chatType == 1) {
            items.add(new int[]{R.string.chat_panel_video_call, R.mipmap.icon_fb_video});
            items.add(new int[]{R.string.chat_panel_voice_call, R.mipmap.icon_fb_camera});
            items.add(new int[]{R.string.chat_panel_transfer, R.mipmap.icon_attention_top_pick_up_money});
            items.add(new int[]{R.string.chat_panel_meizuan, R.mipmap.ic_diamond_purple});
        }
        if (chatType != 3) {
            items.add(new int[]{R.string.chat_panel_red_packet, R.mipmap.ic_diamond_red});
        }
        return items;
    }

    /** What each entry of the "+" panel does, told apart by its label. */
    protected void onPanelItemClicked(int label) {
        // Switches on the string resource id, so an entry added in panelItems needs a matching
        // case here or its tap does nothing.
        switch (label) {
            case R.string.chat_panel_album:
                startActivityForResult(new Intent(mContext, PhotoListActivity.class), REQUEST_PHOTO);
                break;
            case R.string.chat_panel_location:
                startActivityForResult(new Intent(mContext, SelectLocationAty.class), REQUEST_LOCATION);
                break;
            case R.string.chat_panel_video_call:
                startCall(VideoChatActivity.class, "1");
                break;
            case R.string.chat_panel_voice_call:
                startCall(VoiceChatActivity.class, "0");
                break;
            case R.string.chat_panel_red_packet:
                // In a group the red packet goes to the group by its server id. Otherwise
                // openSingle receives 0 for the red packet, 1 for the transfer and 2 for diamonds.
                if (chatType == 2) {
                    ChatMoneyEntries.openGroupRedPacket(this, groupCommunityId());
                } else {
                    ChatMoneyEntries.openSingle(this, 0, toMemberId);
                }
                break;
            case R.string.chat_panel_transfer:
                ChatMoneyEntries.openSingle(this, 1, toMemberId);
                break;
            case R.string.chat_panel_meizuan:
                ChatMoneyEntries.openSingle(this, 2, toMemberId);
                break;
            default:
                break;
        }
    }

    /** Calls the other side, as the caller (callType "1" video, "0" voice). */
    private void startCall(Class<?> screen, String callType) {
        // Without a member id there is nobody to call, so a toast is shown instead.
        if (TextUtils.isEmpty(toMemberId)) {
            ToastUtils.showToast(mContext, getString(R.string.chat_call_unknown));
            return;
        }
        startActivity(new Intent(mContext, screen)
                .putExtra("callVideoType", "isCaller")
                .putExtra("toMemberId", toMemberId)
                .putExtra("toMemberName", toName)
                .putExtra("toHeadImgUrl", toHeadUrl)
                .putExtra("isFriend", isFriend())
                .putExtra("callType", callType));
    }

    /** The face panel: a grid of emoticons; a tap types one at the cursor. */
    private void initFacePanel() {
        final GridView grid = new GridView(mContext);
        grid.setNumColumns(8);
        grid.setAdapter(new android.widget.ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, FACES));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts at the cursor. getSelectionStart gives -1 when there is no cursor, and
                // max turns that into 0, the start of the text.
                sendEdt.getText().insert(Math.max(0, sendEdt.getSelectionStart()), FACES[position]);
            }
        });
        faceViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A single page holds all sixteen emoticons, in two rows of eight.
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(llFaceBook);
            }
        });
    }

    /** Shows one panel below the input (the other hidden), or hides it when it is the one shown. */
    private void showPanel(View panel) {
        // The panel is hidden only when the root and this very panel are both visible. For
        // example, with the face panel open, tapping "+" switches to the "+" panel instead of
        // closing.
        boolean show = !(panelRoot.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE);
        llSubPanel.setVisibility(panel == llSubPanel && show ? View.VISIBLE : View.GONE);
        llFaceBook.setVisibility(panel == llFaceBook && show ? View.VISIBLE : View.GONE);
        panelRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.tv_add_agree, R.id.voice_text_switch_iv, R.id.send_voice_btn, R.id.iv_plus, R.id.btn_send, R.id.iv_gift_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                String content = sendEdt.getText().toString();
                // Text of only spaces is not sent, but non-blank text goes out untrimmed.
                if (!TextUtils.isEmpty(content.trim())) {
                    sendTextMessage(content);
                    sendEdt.setText("");
                }
                break;
            case R.id.tv_right_img:
                // Groups open the group settings by server id. Other chats open the one-member
                // settings by member id.
                if (chatType == 2) {
                    startActivity(new Intent(mContext, GroupSettingActivity.class).putExtra("groupId", groupCommunityId()));
                } else {
                    startActivity(new Intent(mContext, SignChatSettingActivity.class).putExtra("receiverMemberId", toMemberId));
                }
                break;
            case R.id.iv_plus:
                showPanel(llSubPanel);
                break;
            case R.id.voice_text_switch_iv:
                // Voice messages can't be recorded here (no recorder); the button only switches
                // between the text input and the hold-to-talk button.
                boolean toVoice = sendEdt.getVisibility() == View.VISIBLE;
                // toVoice is true while the text box is showing, so each tap flips between the
                // text box and the hold-to-talk button.
                sendEdt.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                sendVoiceBtn.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                break;
            case R.id.send_voice_btn:
                ToastUtils.showToast(mContext, getString(R.string.chat_voice_unavailable));
                break;
            case R.id.iv_gift_close:
                gif_ll.setVisibility(View.GONE);
                break;
            case R.id.tv_add_agree:
                // The bar is hidden only when FriendRequest runs the callback.
                FriendRequest.send(this, toMemberId, toName, toHeadUrl, new Runnable() {
                    @Override
                    public void run() {
                        layAdd.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The menu is handled before the resultCode check, because its chosen action is the result
        // code itself.
        if (requestCode == REQUEST_CONTEXT_MENU) {
            onMenuChosen(resultCode);
            return;
        }
        // Each result is first offered to ChatMoneyEntries, which returns a message to send or
        // null. Only results it declines reach the OK and data checks below.
        EMMessage moneyMessage = ChatMoneyEntries.message(requestCode, resultCode, data, toChatUsername);
        if (moneyMessage != null) {
            sendMessage(moneyMessage);
            return;
        }
        // Cancelled or data-less results of the remaining codes stop here.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_PHOTO:
                List<String> paths = data.getStringArrayListExtra("paths");
                if (paths != null) {
                    // Each picked path becomes its own message, sent in the order returned.
                    for (String path : paths) sendFile(path);
                }
                break;
            case REQUEST_LOCATION:
                BrideLiaPoiInfo poi = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");
                if (poi != null) {
                    // The address falls back to the place name when the place has none.
                    String address = TextUtils.isEmpty(poi.getAddress()) ? poi.getName() : poi.getAddress();
                    sendMessage(EMMessage.createLocationSendMessage(poi.getLatitude(), poi.getLongitude(), address, toChatUsername));
                }
                break;
            case REQUEST_AT_USER:
                String name = data.getStringExtra("atUserName");
                if (!TextUtils.isEmpty(name)) {
                    // After the "@" just typed: the cursor, or the end when there is none.
                    int at = sendEdt.getSelectionStart() > 0 ? sendEdt.getSelectionStart() : sendEdt.length();
                    // The name is inserted followed by a space. For example, after "hi @" the
                    // picked name and a space follow the "@". A cursor at position 0 also counts
                    // as no cursor here.
                    sendEdt.getText().insert(at, name + " ");
                }
                break;
            default:
                break;
        }
    }

    /** Does what was chosen in the long-press menu to the message it was opened for. */
    private void onMenuChosen(int action) {
        // menuMessage is taken and cleared first, so a menu result acts on the message at most
        // once. With no message held, the result is ignored.
        EMMessage message = menuMessage;
        menuMessage = null;
        if (message == null) return;
        switch (action) {
            case ContextMenuActivity.RESULT_COPY:
                // Only text messages are copied. For any other kind, copy does nothing.
                if (message.getBody() instanceof EMTextMessageBody) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                }
                break;
            case ContextMenuActivity.RESULT_DELETE:
                // The message is removed from the IM client's stored conversation and the list is
                // reloaded. If the client holds no such conversation, nothing is removed.
                EMConversation held = EMClient.getInstance().chatManager().getConversation(toChatUsername);
                if (held != null) held.removeMessage(message.getMsgId());
                conversation.refresh();
                break;
            case ContextMenuActivity.RESULT_FORWARD:
                startActivity(new Intent(mContext, ForwardMessageActivity.class).putExtra("forward_msg_id", message.getMsgId()));
                break;
            case ContextMenuActivity.RESULT_RECALL:
                // Only messages this user sent can be recalled. Received ones are left alone.
                if (message.direct() != EMMessage.Direct.SEND) break;
                try {
                    EMClient.getInstance().chatManager().recallMessage(message);
                } catch (HyphenateException e) {
                    // A refused recall shows the client's error message, and the list is refreshed
                    // either way.
                    ToastUtils.showToast(mContext, e.getMessage());
                }
                conversation.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // conversation is released only if onCreate got far enough to build it.
        if (conversation != null) conversation.release();
        super.onDestroy();
    }
}
