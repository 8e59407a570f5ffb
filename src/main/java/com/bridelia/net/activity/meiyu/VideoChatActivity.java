/*
 * Runs one video call, placing it or answering it according to the callVideoType extra. onCreate
 * registers for EventBus and takes the shared PeerConnectionClient, then initView fills the header
 * from the extras and asks allocateServer for a call server. Only when that reply succeeds does
 * startCall connect CallSession's socket and set up the renderers and the peer connection. The
 * caller then rings and emits callPeer, while the answerer emits agreeCall and sends the client an
 * init message. The answer comes back as a RefreshEvent from CallSession, and onDestroy detaches
 * this screen's listeners and queues the client's close.
 */
package com.bridelia.net.activity.meiyu;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;
import com.bridelia.net.activity.meiyu.fragments.view.GiftItemView;
import com.bridelia.net.activity.meiyu.webrtc.CallEvents;
import com.bridelia.net.activity.meiyu.webrtc.PeerConnectionClient;
import com.bridelia.net.activity.meiyu.webrtc.VideoSinkView;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.AgreeCallModel;
import com.bridelia.net.model.AllocateModel;
import com.bridelia.net.model.CallPeerModel;
import com.bridelia.net.model.HangUpModel;
import com.bridelia.net.model.SendGiftModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;

/**
 * 视频聊天: the video call with a member, for the caller ("callVideoType" isCaller) and the
 * answerer (isAnswer). Extras as VoiceChatActivity's: toMemberId, toMemberName, toHeadImgUrl and
 * callType. The call server is allotted by im/videoChat; its address is kept where the call screens
 * read it, the socket connects, and the call goes out over it with both video views.
 */
public class VideoChatActivity extends BaseActivity implements CallEvents.CallEventsListener {

    @BindView(R.id.rl_all_view)
    RelativeLayout mContentAllView;
    @BindView(R.id.local_view)
    SurfaceViewRenderer mLocalView;
    @BindView(R.id.remote_view)
    SurfaceViewRenderer mRemoteView;
    @BindView(R.id.local_border)
    RelativeLayout mLocalBorder;
    @BindView(R.id.tv_video_conneting)
    TextView mToMemberState;
    @BindView(R.id.switch_camera)
    TextView mSwitchCamera;
    @BindView(R.id.iv_video_img)
    CircleImageView mToMemberIco;
    @BindView(R.id.tv_video_name)
    TextView mToMemberName;
    @BindView(R.id.tv_call_message)
    TextView mCallMessage;
    @BindView(R.id.tv_gift_label)
    TextView mGiftLabel;
    @BindView(R.id.gift_item_first)
    GiftItemView mGiftItemView;
    @BindView(R.id.tv_hang_up_label)
    TextView mHangUpBtn;
    @BindView(R.id.connection_time)
    TextView mConnectionTime;
    @BindView(R.id.remote_info)
    RelativeLayout mRemoteInfo;
    @BindView(R.id.remote_img)
    CircleImageView mRemoteImg;
    @BindView(R.id.remote_name)
    TextView mRemoteName;
    @BindView(R.id.remote_distance)
    TextView mRemoteDistance;

    private final Gson gson = new Gson();
    /**
     * Pointed at the two SurfaceViewRenderers in initView, before startCall hands them to the peer
     * connection.
     */
    private final VideoSinkView localRenderer = new VideoSinkView();
    private final VideoSinkView remoteRenderer = new VideoSinkView();
    private PeerConnectionClient callManager;
    /**
     * Created in startCall; it stays null if the screen closes before the server reply, and
     * onDestroy uses that to skip teardown.
     */
    private EglBase eglBase;
    /**
     * Set only on the caller side while ringing; stopRing releases it and sets it back to null.
     */
    private MediaPlayer ringtonePlayer;
    /**
     * "isCaller" places the call; any other value answers it.
     */
    private String callVideoType;
    private String toMemberId;
    private String callType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);
        ButterKnife.bind(this);
        // Registered before the socket exists, so an answerCall RefreshEvent posted by CallSession
        // reaches this screen.
        EventBus.getDefault().register(this);
        // Keeps the display on for as long as the screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        callManager = PeerConnectionClient.getInstance(this);
        initView();
    }

    private void initView() {
        callVideoType = getIntent().getStringExtra("callVideoType");
        toMemberId = getIntent().getStringExtra("toMemberId");
        callType = getIntent().getStringExtra("callType");
        String name = getIntent().getStringExtra("toMemberName");
        String headImgUrl = getIntent().getStringExtra("toHeadImgUrl");
        mToMemberName.setText(name);
        mRemoteName.setText(name);
        Glide.with(this).load(headImgUrl).into(mToMemberIco);
        Glide.with(this).load(headImgUrl).into(mRemoteImg);
        // Caller and answerer get different waiting texts; onCallState and onEvent overwrite the
        // text later.
        mToMemberState.setText("isCaller".equals(callVideoType) ? "正在等待对方接受邀请..." : "正在连接...");
        mHangUpBtn.setText("挂断");
        mHangUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emits hangUp before finish, while the socket is still set; onDestroy then tears
                // the call down.
                sendHangUp();
                finish();
            }
        });
        // Targets are set before startCall creates the peer connection that feeds these sinks.
        localRenderer.setTarget(mLocalView);
        remoteRenderer.setTarget(mRemoteView);
        // startCall runs only on a successful reply, on the main thread, and only if this screen
        // still exists.
        allocateServer(this, this::startCall);
    }

    /** What a call screen does with the call server once it is allotted. */
    interface ServerAllotted {
        /**
         * Called on the main thread with the allotted server's data.
         */
        void connect(com.bridelia.net.model.VideoChatModel.DataBean server);
    }

    /**
     * Asks for the call server, keeps its address and hands it to the call screen; without one the screen closes. A screen
     * left before the reply places no call.
     */
    static void allocateServer(BaseActivity screen, ServerAllotted allotted) {
        ApiClient.getInstance().create(ApiService.class).videoChat(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AllocateModel>() {
                    @Override
                    public void handleResult(AllocateModel model) {
                        // Checked first, so a screen closed while the request was out neither
                        // stores an address nor connects.
                        if (screen.isDestroyed()) {
                            return;
                        }
                        if (model.success && model.data != null) {
                            // The whole reply, not only its data, is stored as JSON, so whatever
                            // reads this preference parses the full model.
                            AppPreferences.setSocketAddress(screen, new Gson().toJson(model));
                            allotted.connect(model.data);
                        } else {
                            ToastUtils.showToast(model.message);
                            // A refusal closes the asking screen, as no call can go ahead without
                            // a server.
                            screen.finish();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        screen.finish();
                    }
                });
    }

    private void startCall(com.bridelia.net.model.VideoChatModel.DataBean server) {
        try {
            CallSession.connect("http://" + server.socketIp + ":" + server.socketPort + "/", callManager);
        } catch (URISyntaxException e) {
            ToastUtils.showToast(R.string.connect_to_server_fail);
            // A malformed address ends the screen before any listener, view or peer connection is
            // set up.
            finish();
            return;
        }
        // Attached per screen after connect, and removed again in onDestroy; the first argument is
        // parsed as a SendGiftModel and shown on the UI thread.
        CallSession.socket.on("sendGift", (Emitter.Listener) args -> {
            SendGiftModel gift = gson.fromJson(args[0].toString(), SendGiftModel.class);
            runOnUiThread(() -> {
                mGiftItemView.setGift(gift.sendGift, true);
            });
        });
        // Positional settings: video on, 640x480 at 30 fps, max bitrate 0, H264 with hardware
        // acceleration, audio start bitrate 1 with opus, every other flag off, and no data channel
        // parameters.
        PeerConnectionParams params = new PeerConnectionParams(true, false, false, 640,
                480, 30, 0, "H264", true, false, 1, "opus", false, false, false, false,
                false, false, false, false, null);
        // The client gets its settings here, before createPeerConnection below.
        callManager.init(getApplicationContext(), params);
        // The same EGL context is given to both views and to createPeerConnection.
        eglBase = EglBase.create();
        mLocalView.init(eglBase.getEglBaseContext(), null);
        mRemoteView.init(eglBase.getEglBaseContext(), null);
        callManager.createPeerConnection(eglBase.getEglBaseContext(), localRenderer, Collections.singletonList(remoteRenderer));
        UserModel me = UserModel.getUserModel();
        if ("isCaller".equals(callVideoType)) {
            // MediaPlayer.create returns null when the sound cannot be prepared, hence the check;
            // the ring loops until stopRing runs.
            ringtonePlayer = MediaPlayer.create(this, R.raw.call_running);
            if (ringtonePlayer != null) {
                ringtonePlayer.setLooping(true);
                ringtonePlayer.start();
            }
            CallPeerModel call = new CallPeerModel();
            call.fromMemberId = me.getMemberId();
            call.fromMemberName = me.getRealname();
            call.fromHeadImgUrl = me.getImgUrl();
            call.toMemberId = toMemberId;
            call.callSource = "0";
            call.callType = callType;
            call.fromLatitude = MerriApp.latitude;
            call.fromLongitude = MerriApp.longitude;
            // CallSession's callPeer listener reads this same CallPeerModel shape and opens the
            // video screen for callType "1".
            CallSession.socket.emit("callPeer", gson.toJson(call));
        } else {
            AgreeCallModel agree = new AgreeCallModel();
            agree.isAgree = "1";
            agree.fromMemberId = me.getMemberId();
            agree.fromMemberName = me.getRealname();
            agree.fromHeadImgUrl = me.getImgUrl();
            agree.toMemberId = toMemberId;
            agree.callSource = "0";
            agree.callType = callType;
            CallSession.socket.emit("agreeCall", gson.toJson(agree));
            // Only the answering side sends init through the client; the caller sends nothing
            // through it here.
            callManager.sendMessage(null, "init", null);
        }
    }

    private void sendHangUp() {
        // Null only if no connect has happened in this process; otherwise the most recent socket
        // is used, even one from an earlier call.
        if (CallSession.socket == null) {
            return;
        }
        HangUpModel hangUp = new HangUpModel();
        hangUp.fromMemberId = UserModel.getUserModel().getMemberId();
        hangUp.toMemberId = toMemberId;
        hangUp.callType = callType;
        CallSession.socket.emit("hangUp", gson.toJson(hangUp, HangUpModel.class));
    }

    /** The other side answered: the ring stops and the call shows as connected. */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Any other kind of RefreshEvent on the bus is ignored here.
        if (event.callAnswered) {
            // Runs on the posting thread, which is the socket's, before the text update is queued
            // for the UI thread.
            stopRing();
            runOnUiThread(() -> {
                mToMemberState.setText("已接通");
                mCallMessage.setText(event.callMessage);
            });
        }
    }

    /**
     * Later calls do nothing, since the first one sets ringtonePlayer to null.
     */
    private void stopRing() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopRing();
        // The gift listener holds this screen; the signaling handler would hand messages to the
        // closed client. The socket itself stays, as incoming calls arrive on it.
        if (CallSession.socket != null) {
            CallSession.socket.off("sendGift");
            CallSession.socket.off("message");
        }
        // eglBase is set only once startCall got that far, so a screen closed before the server
        // reply skips closing the client and releasing the views.
        if (eglBase != null) {
            // Ends the call: peers, camera and sources, after the client's queued work has run.
            callManager.executor.execute(callManager::close);
            mLocalView.release();
            mRemoteView.release();
            eglBase.release();
        }
    }

    @Override
    public void onCallState(String state) {
        // Posted to the UI thread, since the calling thread is not assumed to be the main one.
        runOnUiThread(() -> mToMemberState.setText(state));
    }

    /**
     * Empty; this screen reacts only to call state text and answer events.
     */
    @Override
    public void onRemoteStream(MediaStream mediaStream) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream, int endPoint) {
    }

    @Override
    public void onIceCandidates(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
