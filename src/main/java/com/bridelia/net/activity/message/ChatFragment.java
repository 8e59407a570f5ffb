/*
 * Shows the messages tab's chat list: a RecyclerView whose header is a nested list of stored
 * notice entries and whose rows are the chat SDK's local conversations, with pinned ones first.
 * Conversation reloads run through a main-thread Handler, which also turns connection-listener
 * callbacks into network-quality updates on the parent MessageFragment. onLazyLoad and onRefresh
 * fetch offline pushes over HTTP, store them as push records and per-type notice counters, then
 * rebuild the header list. noticeList and both adapters exist only after onCreateContentView has
 * run.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.huanxin.helper.ChatHistoryDeleter;
import com.bridelia.net.activity.message.receiver.ServiceReceiver;
import com.bridelia.net.adapter.ConversationAdapter;
import com.bridelia.net.adapter.NoticeListAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment2;
import com.bridelia.net.fragment.MessageFragment;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.model.PushOfflineModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.ChoicePopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Handed to ConversationAdapter as its data, so reloads clear and refill this same list and
     * then notify the adapter.
     */
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    private Unbinder unbinder;

    private ConversationAdapter chatAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Pinned conversations, also handed to the adapter; loadConversations refills it in place and
     * puts the same entries at the head of conversations.
     */
    protected List<EMConversation> topConversations = new ArrayList<>();

    /**
     * Message codes 0 and 1 carry disconnect and connect events; this one asks the handler to
     * rebuild the conversation list.
     */
    private static final int MSG_REFRESH_CONVERSATIONS = 2;

    protected boolean kickedOffline;

    private NoticeListAdapter noticeAdapter;

    /**
     * Data for the notice header adapter, created in createNoticeHeaderView; positions reported by
     * that adapter index straight into it.
     */
    private List<NoticeListEnity> noticeList;

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        initChatList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the saved state carries "isConflict", the method returns before calling the base
        // class, so the base setup is skipped for that restore.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Also received when this fragment posts its own event after deleting a notice; only events
     * with needRefresh set reload the header list.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.needRefresh)
            refreshNoticeList();
    }

    /**
     * Inflates the header with the main list's parent for layout params without attaching it, and
     * creates noticeList and noticeAdapter as side effects.
     */
    private View createNoticeHeaderView() {
        noticeList = new ArrayList<>();
        View convertView = getActivity().getLayoutInflater().inflate(R.layout.activity_my_recyclerview, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView rv_receclerView = convertView.findViewById(R.id.rv_receclerView);
        rv_receclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_receclerView.setLayoutManager(mLayoutManager);
        noticeAdapter = new NoticeListAdapter(R.layout.layout_notice_zan_pinglun, noticeList);
        rv_receclerView.setAdapter(noticeAdapter);

        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_notice:
                        // The notice type picks the screen, e.g. type 2 opens MoneyNoticeActivity
                        // and type 3 GroupNotificationActivity; a type outside 1 to 5 does
                        // nothing.
                        if (noticeList.get(position).getType() == 2) {
                            startActivity(new Intent(context, MoneyNoticeActivity.class));
                        } else if (noticeList.get(position).getType() == 5) {
                            startActivity(new Intent(context, ExpressNotificationActivity.class));
                        } else if (noticeList.get(position).getType() == 1) {
                            startActivity(new Intent(context, NoticeActivity.class));
                        } else if (noticeList.get(position).getType() == 4) {
                            startActivity(new Intent(context, InteractiveNoticeActivity.class));
                        } else if (noticeList.get(position).getType() == 3) {
                            startActivity(new Intent(context, GroupNotificationActivity.class));
                        }
                        break;
                }

            }
        });

        noticeAdapter.setListener(new NoticeListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(SwipeMenuLayout swipeMenuLayout, int position) {
                swipeMenuLayout.quickClose();
                // The menu is closed first so the row is not left open behind the confirmation
                // dialog.
                showDeleteDialog(position);
            }

        });
        return convertView;
    }

    /**
     * Registers the connection listener, which onDestroyView removes, and fills conversations once
     * synchronously before the adapter is built.
     */
    private void initChatList() {
        EMClient.getInstance().addConnectionListener(connectionListener);
        conversations.clear();
        conversations.addAll(loadConversations());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter = new ConversationAdapter(R.layout.item_chat_list, conversations, topConversations);

        // The header must be added before setAdapter; building it also creates noticeList and
        // noticeAdapter, which refreshNoticeList needs later.
        chatAdapter.addHeaderView(createNoticeHeaderView());

        recyclerView.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Callbacks do not touch views: they post message 0 or 1 to handler, which updates the parent
     * on the handler's thread.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            // these error codes mark the account as kicked offline
            if (error != 207 && error != 206 && error != 305
                    && error != 216 && error != 217) {
                // The code is stored before posting so onDisconnectedState can pass it on to the
                // parent.
                disconnectReason = error;
                handler.sendEmptyMessage(0);
            } else {
                // These codes set the flag and tell the app (ServiceReceiver) to sign the member
                // out; no message is posted, so the parent's network indicator is not updated.
                kickedOffline = true;
                context.sendBroadcast(new Intent(ServiceReceiver.forcedOfflineAction).setPackage(context.getPackageName()));
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };
    /**
     * Last disconnect code that was not a forced sign-out; read when the handler processes message
     * 0.
     */
    private int disconnectReason;

    /**
     * Created without a Looper argument, so it runs on the thread that created the fragment; code
     * 0 reports a disconnect, 1 a reconnect, and MSG_REFRESH_CONVERSATIONS rebuilds the list.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    onDisconnectedState();
                    break;

                case 1:
                    onConnectedState();
                    break;

                case MSG_REFRESH_CONVERSATIONS:
                    // Refilled in place so the adapter keeps the same list; loadConversations also
                    // refills topConversations on the way.
                    conversations.clear();
                    conversations.addAll(loadConversations());
                    chatAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 会话list
     */
    protected List<EMConversation> loadConversations() {
        // Keeps conversations with at least one message, sends those whose ext field contains
        // "conversation_is_top" to the pinned group, sorts each group by newest last message and
        // returns pinned first. E.g. pinned A at time 100 and others B at 300 and C at 200 give
        // [A, B, C].
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        List<EMConversation> topConversationList = new ArrayList<EMConversation>();
        // Holds the map's lock while walking its values.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are left out of both groups.
                if (conversation.getAllMessages().size() != 0) {

                    String extField = conversation.getExtField();
                    if (extField.contains("conversation_is_top")) {
                        topConversationList.add(conversation);
                    } else {
                        // The time is captured into the pair here, so the later sort compares
                        // fixed values.
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
        }

        topConversations.clear();
        topConversations.addAll(topConversationList);

        // If a sort throws, the error is printed and both groups are used in whatever order they
        // are in.
        try {
            sortByMsgTime(sortList);
            sortByLastMessage(topConversations);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        // Inserting at index 0 in one call keeps the pinned group's sorted order ahead of all the
        // others.
        list.addAll(0, topConversations);
        return list;
    }


    /**
     * Descending by timestamp: with times 200 and 300, the 300 pair comes first; equal times
     * return 0, and Collections.sort is stable, so ties keep their collected order.
     */
    private void sortByMsgTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Same newest-first order for the pinned group, reading each time from the last message during
     * the sort.
     */
    private void sortByLastMessage(List<EMConversation> conversationList) {
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation con1, EMConversation con2) {
                EMMessage con1LastMessage = con1.getLastMessage();
                EMMessage con2LastMessage = con2.getLastMessage();
                if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
                    return 0;
                } else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    /**
     * Merges requests: while a reload message is still queued, further calls add nothing, so a
     * burst of calls produces one reload.
     */
    public void scheduleRefresh() {
        if (!handler.hasMessages(MSG_REFRESH_CONVERSATIONS)) {
            handler.sendEmptyMessage(MSG_REFRESH_CONVERSATIONS);
        }
    }

    /**
     * 删除消息
     */
    private void showDeleteDialog(int position) {
        //删除消息
        com.flyco.dialog.widget.NormalDialog dialog3 = new com.flyco.dialog.widget.NormalDialog(context);
        // The two buttons are cancel and confirm, in that order; the listener array below follows
        // the same order.
        dialog3.title("提示")
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5f).style(1)
                .content("确定删除吗?")
                .btnText(new String[]{"取消", "确定"})
                .contentGravity(Gravity.CENTER)
                .titleTextColor(Color.parseColor("#222222"))
                .contentTextColor(Color.parseColor("#222222"))
                .dividerColor(Color.parseColor("#a2a2a2"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnTextColor(new int[]{Color.parseColor("#222222"), Color.parseColor("#ff0000")})
                .widthScale(0.85f)
                .show();
        dialog3.setCanceledOnTouchOutside(false);
        // The first listener only dismisses; the second deletes.
        dialog3.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{new com.flyco.dialog.listener.OnBtnClickL() {
            //取消
            @Override
            public void onBtnClick() {
                dialog3.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The type is read before the row is removed; deleting by type clears every stored
                // notice and push record of that type, not only this row.
                NoticeListEnity.deleteListByType(noticeList.get(position).getType());
                PushModel.deleteListByType(noticeList.get(position).getType());
                noticeList.remove(position);
                noticeAdapter.notifyItemRemoved(position);
                // Rebinds the rows after the removed one so their positions match noticeList
                // again.
                noticeAdapter.notifyItemRangeChanged(position, noticeList.size());
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.needRefresh = true;
                // This fragment is subscribed too, so onEvent reloads noticeList from storage
                // right after the removal.
                EventBus.getDefault().post(refreshEvent);

                dialog3.dismiss();

            }
        }});
    }

    /**
     * 显示item菜单
     */
    private void showItemMenu(int position) {
        // Offers removal of the conversation at position as the list stood when the menu opened.
        ChoicePopup pop = new ChoicePopup(context, 100);
        pop.showAnim(null);
        pop.show();
        pop.setChoiceClickListener(new ChoicePopup.ChoiceClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        EMConversation tobeDeleteCons = conversations.get(position);
                        if (tobeDeleteCons == null)
                            return;

                        // Group conversations are also dropped from the @-mention tracker before
                        // the delete.
                        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat)
                            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
                        // Deletes from the SDK with its messages, then local history, then ding
                        // data; a failure prints and skips the remaining steps, but the reload
                        // below still runs.
                        try {
                            // delete conversation
                            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                            ChatHistoryDeleter chatHistoryDeleter = new ChatHistoryDeleter(getActivity());
                            chatHistoryDeleter.deleteHistory(tobeDeleteCons.conversationId());
                            EaseDingMessageHelper.get().delete(tobeDeleteCons);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The list is rebuilt through the handler, after this click handler has
                        // returned.
                        scheduleRefresh();

                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onCreateContentView and initChatList; unbinding sets
        // recyclerView to null.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * The cast requires the parent fragment to be a MessageFragment, or a ClassCastException is
     * thrown; connected passes false with 200, disconnected passes true with the stored code.
     */
    protected void onConnectedState() {
        ((MessageFragment) getParentFragment()).setNetworkQuality(false, 200);
    }

    protected void onDisconnectedState() {
        ((MessageFragment) getParentFragment()).setNetworkQuality(true, disconnectReason);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are ignored.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            // A swipe delete closes the menu before showing the choice popup.
            case R.id.btnDelete:
                ((SwipeMenuLayout) view.getParent()).quickClose();
                showItemMenu(position);
                break;
            // The user's own conversation shows a toast; others open ChatActivity with userId, and
            // chatType is 3 for chat rooms, 2 for other group chats and absent for one-to-one
            // chats.
            case R.id.ll_item:
                EMConversation em = conversations.get(position);
                // start chat acitivity
                String userId = em.conversationId();

                String extField = em.getExtField();
                if (userId.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);

                    if (em.isGroup()) {
                        if (em.getType() == EMConversation.EMConversationType.ChatRoom) {//聊天室
                            intent.putExtra("chatType", 3);
                        } else { //群聊
                            intent.putExtra("chatType", 2);
                        }
                    }
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Does nothing when logged out; layout may be null for calls without a pull-to-refresh view.
     */
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        if (!AccountUtils.isLoggedIn()) return;

        loadOfflineMessages();
        scheduleRefresh();
        if (layout != null) {
            layout.finishRefresh();
        }

    }

    /**
     * 获取离线未读push
     */
    private void loadOfflineMessages() {
        // Posts member id, mobile and device token; flag 1 forces logout, otherwise each returned
        // push is stored and a broadcast asks for counts to update. Both success and error end by
        // reloading the header list.
        OkGo.post(ApiUrls.OFFLINE_MESSAGES).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("deviceToken", ScreenUtils.getDeviceToken(getActivity()))
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        // A null response returns before the header list is reloaded.
                        if (httpResponse == null) return;
                        PushOfflineModel mode = new Gson().fromJson(httpResponse.body(), PushOfflineModel.class);
                        if (mode.isSuccess()) {
                            // In the forced-logout branch the returned messages are not stored;
                            // only the first message's content is used as the logout text.
                            if (mode.getData().getOffLineMsg() == 1) {

                                if (mode.getData().getMessageList().size() > 0) {
                                    showKickOutDialog(mode.getData().getMessageList().get(0));
                                } else {
                                    showKickOutDialog(null);
                                }

                            } else {
                                if (mode.getData().getMessageList().size() > 0) {

                                    for (int i = 0; i < mode.getData().getMessageList().size(); i++) {
                                        saveOfflinePush(mode.getData().getMessageList().get(i));
                                    }

                                    // Sent only when at least one push was stored.
                                    Intent intent = new Intent("off_line_data_from_service");
                                    intent.putExtra("update_msg_num", true);
                                    getActivity().sendBroadcast(intent);
                                }
                            }
                        }

                        refreshNoticeList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshNoticeList();
                    }
                });
    }

    /**
     * 保存离线push
     */
    private void saveOfflinePush(PushModel mode) {
        // Stores the raw push, then rewrites the cached entry for its notice type with the newest
        // title, content and time and a count one higher: a cached count of 3 becomes 4, and no
        // cached entry gives 1.
        if (mode == null) return;
        PushModel.insertPushModel(mode);//保存

        NoticeListEnity enity = new NoticeListEnity();
        enity.setType(mode.getNoticeType());
        enity.setTitle(mode.getTitle());
        enity.setContent(mode.getContent());
        enity.setOwnerMemberId(mode.getMemberId());
        enity.setTimeStamp(mode.getTimeStamp());

        // The cache is keyed by the notice type as a string.
        if (NoticeListEnity.getNoticeListEnityFromCache(mode.getNoticeType() + "") == null) {
            enity.setNums(1);
        } else {
            enity.setNums(NoticeListEnity.getNoticeListEnityFromCache(mode.getNoticeType() + "").getNums() + 1);
        }

        NoticeListEnity.cacheNoticeListEnity(enity);//保存
    }

    /**
     * Shows nothing itself; it hands forceLogout the push content, or fixed text when mode is
     * null.
     */
    public void showKickOutDialog(PushModel mode) {//提示强制登出

        String extrasContent = "您的账号已在其他设备登录，强制下线";
        if (mode != null)
            extrasContent = mode.getContent();

        AccountUtils.forceLogout(getActivity(), true, true, extrasContent);
    }

    @Override
    protected void onLazyLoad() {
        loadOfflineMessages();
        scheduleRefresh();
    }


    /**
     * 刷新通知数
     */
    private void refreshNoticeList() {

        // Empties the list before refilling it from storage for the current member, so entries are
        // replaced rather than appended.
        if (noticeList != null && noticeList.size() > 0)
            noticeList.clear();

        noticeList.addAll(NoticeListEnity.getListNoticeListEnity(UserModel.getUserModel().getMemberId()));

        noticeAdapter.notifyDataSetChanged();
    }

}
