/*
 * Runs one side of a voice call. It shows the other member's name and picture, opens a socket.io
 * connection whose events drive the call, and sets up a WebRTC peer connection through
 * PeerConnectionClient. onCreate registers the headset receiver and EventBus, then waits for
 * VideoChatActivity.allocateServer to answer. It then connects the socket, reads the intent
 * extras, binds the clicks and starts RTC, in that order. A caller plays a looping ring and emits
 * callPeer, while an answerer emits agreeCall and sends an init message. The socket is held in the
 * shared CallSession, and onDestroy detaches this screen's listeners and releases the ring, the
 * peer connection and the EGL context.
 */
package com.bridelia.net.activity.meiyu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.fragments.view.GiftItemView;
import com.bridelia.net.activity.meiyu.webrtc.CallEvents;
import com.bridelia.net.activity.meiyu.webrtc.PeerConnectionClient;
import com.bridelia.net.activity.meiyu.webrtc.VideoSinkView;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.AgreeCallModel;
import com.bridelia.net.model.CallPeerModel;
import com.bridelia.net.model.HangUpModel;
import com.bridelia.net.model.SendGiftModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoChatModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.LocationHelper;
import com.bridelia.net.view.CircleImageView;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.VideoRenderer;

public class VoiceChatActivity extends BaseActivity implements CallEvents.CallEventsListener {

    /**
     * Obtained in onCreate through getInstance(this). It sends the signaling messages, creates the
     * peer connection in startRtc and is closed on its executor in onDestroy.
     */
    PeerConnectionClient callManager;
    // 背景
    @BindView(R.id.iv_background)
    ImageView mBackground;
    // 对方的头像
    @BindView(R.id.to_member_url)
    CircleImageView mMemberUrl;
    // 对方的名字
    @BindView(R.id.to_member_name)
    TextView mMemberName;
    // 通话状态
    @BindView(R.id.tv_connection)
    TextView mConnectionState;
    // 接听/挂断按钮
    @BindView(R.id.tv_answer_hang_up)
    TextView mAnswerHangUp;
    /**
     * Shows a gift each time giftListener receives a sendGift event.
     */
    @BindView(R.id.gift_item_first)
    GiftItemView mGiftItemView;
    /**
     * A tap sends an "init" signaling message through callManager.
     */
    @BindView(R.id.switch_camera)
    TextView mSwitchCamera;
    /**************************************需要用到的一些对象************************************************/
    private Thread connectionThread;
    // 数据帮助类
    private LocationHelper mediaHelper;
    // 音频播放器
    private MediaPlayer ringtonePlayer;
    /**
     * Fetched in onCreate; HeadsetReceiver turns the speakerphone on or off through it.
     */
    private AudioManager audioManager;
    // json 解析
    private Gson gson = new Gson();
    /**
     * Created only in startRtc, so a non-null value in onDestroy means a peer connection was
     * started and must be closed.
     */
    private EglBase eglBase;
    /**
     * Handed to createPeerConnection as the local sink; remoteRenderer is the only entry in the
     * remote sink list.
     */
    private VideoSinkView localRenderer = new VideoSinkView();
    private VideoSinkView remoteRenderer = new VideoSinkView();

    // 是否确定对方拨打的电话给应答了
    private boolean answered = false;
    // 是否连接
    private boolean connected = true;
    // 是否挂段电话
    private boolean hangUpSent = false;
    // 拨打电话那个时间
    private long timeoutMillis = 32L * 60 * 60 * 500;
    private boolean muted = false;
    // 耳机接收广播
    private HeadsetReceiver headsetReceiver = null;
    /**
     * Filled by readIntentExtras from the intent; sendHangUp, sendCallPeer and the agreeCall reply
     * address the other member by this id.
     */
    private String toMemberId;
    private String toMemberName;
    private String toHeadImgUrl;
    /**
     * Either "isCaller" or "isAnswer"; any other value, null included, gives no ring and sends
     * neither callPeer nor agreeCall.
     */
    private String callVideoType;
    private String peerInfo;
    private String callType;

    /*****************************************按钮的点击事件**************************************************/

    /**
     * 绑定事件
     */
    private void bindClickListeners() {
        // 手机摄像头
        mSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送事件
                callManager.sendMessage(null, "init", null);
                HttpLogger.logWarn("---->>>>", "发送 init 事件");
            }
        });
        // 挂断，此监听器会被下面设置的监听器覆盖
        mAnswerHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CallSession.callConnected) {
                    // 发送挂断事件
                    sendHangUp();
                    HttpLogger.logWarn("@@@", "发射挂断事件.........3");
                    finish();
                } else {
                    mAnswerHangUp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 发送挂断事件
                            sendHangUp();
                            HttpLogger.logWarn("@@@", "发射挂断事件.........3");
                            finish();
                        }
                    }, 2000L);
                }
            }
        });

        // 挂断按钮
        mAnswerHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消状态还是挂断状态 开始是拨打状态
                if (answered) {
                    // Once answered is true, the hang-up is emitted and the screen closes at once.
                    sendHangUp();
                    finish();
                } else {
                    // 延迟到对方确定
                    mAnswerHangUp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Until then, the hang-up and finish wait 1500 ms. answered changes
                            // only through setAnswered.
                            sendHangUp();
                            finish();
                        }
                    }, 1500L);
                }
            }
        });
    }

    /*******************************************监听************************************************/

    /**
     * 礼物监听
     */
    public Emitter.Listener giftListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Runs on the socket's thread: args[0] is the JSON payload and is parsed here, and
            // only the view update is posted to the UI thread.
            String data = args[0].toString();
            SendGiftModel sendGiftModel = gson.fromJson(data, SendGiftModel.class);
            // 收到礼物后直接刷新页面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGiftItemView.setGift(sendGiftModel.sendGift, true);
                }
            });
        }
    };

    /****************************************生命周期***************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat);
        ButterKnife.bind(this);
        // Registered so onEvent receives each RefreshEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // 声音管理器模式
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // 使屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 广播监听耳机模式
        headsetReceiver = new HeadsetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // HEADSET_PLUG is a sticky broadcast, so registering delivers the current plug state at
        // once and the speakerphone is set to match from the start.
        registerReceiver(headsetReceiver, intentFilter);

        // 通话管理器
        callManager = PeerConnectionClient.getInstance(this);

        // Once im/videoChat has allotted the call server (as the video call asks it):
        VideoChatActivity.allocateServer(this, server -> {
            // 连接 socket: readIntentExtras emits the call on it
            connectSocket();

            // 获取数据
            readIntentExtras();

            // 绑定点击事件
            bindClickListeners();

            // 初始化通话
            initCall();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what onCreate, connectSocket and startRtc set up for this screen.
        unregisterReceiver(headsetReceiver);
        EventBus.getDefault().unregister(this);
        // Guards the case where CallSession holds no socket.
        if (CallSession.socket != null) {
            // Only this screen's gift listener and the message handlers are removed; the
            // CallSession listeners stay on the shared socket.
            CallSession.socket.off("sendGift", giftListener);
            // Its signaling handler would hand messages to the client closed below.
            CallSession.socket.off("message");
        }
        // A call hung up before it was answered still has the caller's ring looping.
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
        }
        // startRtc ran: the call ends, its peer connection closed once the client's queued work
        // has run, and the EGL context is let go.
        if (eglBase != null) {
            callManager.executor.execute(callManager::close);
            eglBase.release();
        }
    }

    /*******************************************数据初始化*************************************************/
    /**
     * 连接 socket 并注册事件
     */
    private void connectSocket() {
        try {
            VideoChatModel videoChatModel = gson.fromJson(AppPreferences.getSocketAddress(this), VideoChatModel.class);
            String address = "http://" + videoChatModel.data.socketIp + ":" + videoChatModel.data.socketPort + "/";
            // IO.socket only builds the client. A URISyntaxException from a bad address is caught
            // below and leaves CallSession.socket as it was.
            CallSession.socket = IO.socket(address);
            // Reconnection is turned on before connect, so the client keeps retrying after the
            // link drops.
            CallSession.socket.io().reconnection(true);
            // connect is asynchronous. The handlers below and the connectAfter emit do not wait
            // for it, and socket.io buffers emits until the connection is up.
            CallSession.socket.connect();
            Log.e("----->>>", "socket  连接成功" + address);
            CallSession.socket.on("hangUp", CallSession.hangUpListener);
            CallSession.socket.on("callStatus", CallSession.callStatusListener);
            CallSession.socket.on("callPeer", CallSession.callPeerListener);
            // MessageHandler is an inner class of PeerConnectionClient, so messages arriving on
            // "message" go to this particular client.
            PeerConnectionClient.MessageHandler messageHandler = callManager.new MessageHandler();
            CallSession.socket.on("message", messageHandler.listener);
            CallSession.socket.on("connectAfter", CallSession.connectAfterListener);
            CallSession.socket.on("answerCall", CallSession.answerCallListener);
            CallSession.socket.on("sendGift", giftListener);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("memberId", UserModel.getUserModel().getMemberId());
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // connectAfter carries the member id as a JSON string, not as a JSONObject.
            CallSession.socket.emit("connectAfter", jsonObject.toString());
            Log.e("----->>>", "connectAfter" + jsonObject.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取数据
     */
    private void readIntentExtras() {

        // Each extra is null if the starting intent did not set it.
        callVideoType = getIntent().getStringExtra("callVideoType");
        toMemberId = getIntent().getStringExtra("toMemberId");
        toMemberName = getIntent().getStringExtra("toMemberName");
        toHeadImgUrl = getIntent().getStringExtra("toHeadImgUrl");
        callType=getIntent().getStringExtra("callType");
        // Glide loads the picture asynchronously into mMemberUrl. This needs the ButterKnife.bind
        // call in onCreate to have set that field first.
        Glide.with(this)
                .load(toHeadImgUrl)
                .into(mMemberUrl);
        mMemberName.setText(toMemberName);
        if ("isCaller".equals(callVideoType)) {
            ringtonePlayer = MediaPlayer.create(this, R.raw.call_running);
            // create answers null where no player can be made; the call goes on without the ring.
            if (ringtonePlayer != null) {
                ringtonePlayer.setLooping(true);
                ringtonePlayer.start();
            }
            // The caller rings locally while callPeer is sent. The ring loops until a callAnswered
            // RefreshEvent or onDestroy stops it.
            sendCallPeer();
            Log.e("@@@", "--------呼叫方call-----  call---");
        } else if ("isAnswer".equals(callVideoType)) {
            // The answerer replies with isAgree "1" and its own identity as the from-member,
            // addressed to the caller's toMemberId, and then sends init through the peer client.
            AgreeCallModel agreeCallModel = new AgreeCallModel();
            agreeCallModel.isAgree = "1";
            agreeCallModel.fromMemberId = UserModel.getUserModel().getMemberId();
            agreeCallModel.fromHeadImgUrl = UserModel.getUserModel().getImgUrl();
            agreeCallModel.fromMemberName = UserModel.getUserModel().getRealname();
            agreeCallModel.toMemberId = toMemberId;
            agreeCallModel.callSource = "0";
            agreeCallModel.callType="0";
            CallSession.socket.emit("agreeCall", gson.toJson(agreeCallModel));
            Log.e("@@@", "--------发送init 事件");
            callManager.sendMessage(null, "init", null);
        }
    }

    /**
     * 发送挂断事件
     */
    public void sendHangUp() {
        // This user is the from-member and the other member the to-member; callType "0" is the
        // same value sendCallPeer and the agreeCall reply use.
        HangUpModel hangUpModel = new HangUpModel();
        hangUpModel.fromMemberId = UserModel.getUserModel().getMemberId();
        hangUpModel.toMemberId = toMemberId;
        hangUpModel.callType = "0";
        CallSession.socket.emit("hangUp", gson.toJson(hangUpModel, HangUpModel.class));
        HttpLogger.logWarn("@@@", "发射挂断事件........." + gson.toJson(hangUpModel, HangUpModel.class));
    }

    /**
     * 发送呼叫事件
     */
    public void sendCallPeer() {
        // MerriApp.latitude and longitude are read as they stand when the call is placed and are
        // sent along with the caller's name and picture.
        CallPeerModel callPeerModel = new CallPeerModel();
        callPeerModel.fromMemberId = UserModel.getUserModel().getMemberId();
        callPeerModel.toMemberId = toMemberId;
        callPeerModel.fromMemberName = UserModel.getUserModel().getRealname();
        callPeerModel.fromHeadImgUrl = UserModel.getUserModel().getImgUrl();
        callPeerModel.callSource = "0";
        callPeerModel.callType = "0";
        callPeerModel.fromLatitude = MerriApp.latitude;
        callPeerModel.fromLongitude = MerriApp.longitude;
        CallSession.socket.emit("callPeer", gson.toJson(callPeerModel));
        HttpLogger.logWarn("@@@", "callPeer ---->>" + gson.toJson(callPeerModel));
    }

    /**
     * 接听 确认接收电话
     */
    @Subscribe
    public void onEvent(RefreshEvent mEvent) {
        // 消息
        if (mEvent.callAnswered) {
            // The player is null on the answer side, or where create gave none. Setting it to null
            // after release keeps onDestroy from releasing it a second time.
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
                ringtonePlayer.release();
                ringtonePlayer = null;
            }
            // Log.e needs a non-null message, so a callAnswered event must carry callMessage.
            Log.e("------>>>>", mEvent.callMessage);
        }
    }

    /**
     * 初始化 配置
     */
    private void initCall() {
        startRtc();
    }

    /**
     * 连接对方
     */
    private void startRtc() {
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);

        PeerConnectionParams params = new PeerConnectionParams(true, false, false, 640
                , 480, 30, 0, "H264", true, false, 1, "opus", false, false, false, false
                , false, false, false, false, null);
        // Initialised with the application context and the params above before the peer connection
        // is created below.
        callManager.init(getApplicationContext(), params);

        ArrayList<VideoRenderer.Callbacks> arrayList = new ArrayList<>();
        arrayList.add(remoteRenderer);
        // Assigned here, so onDestroy closes the call and releases EGL only when startRtc has run.
        eglBase = EglBase.create();
        callManager.createPeerConnection(eglBase.getEglBaseContext(), localRenderer, arrayList);
    }

    /*******************************************接听挂断************************************************/
    public boolean getAnswered() {
        return this.answered;
    }

    /**
     * answered decides whether the hang-up button ends the call at once or after the 1500 ms
     * delay.
     */
    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    /**
     * These CallEventsListener callbacks are empty, so state, stream, ICE candidate and status
     * reports that arrive through them leave this screen unchanged.
     */
    @Override
    public void onCallState(String s) {

    }

    @Override
    public void onRemoteStream(MediaStream mediaStream) {

    }

    @Override
    public void onAddStream(MediaStream mediaStream, int i) {

    }

    @Override
    public void onIceCandidates(IceCandidate[] iceCandidates) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    /**
     * 耳机广播接受器
     */
    private class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The literal equals Intent.ACTION_HEADSET_PLUG, the only action in the filter
            // registered in onCreate.
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                // 状态0表示拔出
                if (intent.getIntExtra("state", 0) == 0) {
                    // 打开外音
                    audioManager.setSpeakerphoneOn(true);
                } else {
                    // A missing state extra reads as 0 and turns the speakerphone on; a state
                    // other than 0 or 1 leaves it as it is.
                    if (intent.getIntExtra("state", 0) == 1) {
                        // 状态1 表示插入
                        // 关闭外音
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
            }
        }
    }
}
