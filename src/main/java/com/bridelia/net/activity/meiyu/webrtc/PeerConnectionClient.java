/*
 * Runs a WebRTC call client that holds one shared PeerConnectionFactory, one local audio/video
 * stream and at most two remote peers at a time, each keyed by the sender id taken from socket
 * signaling messages. A caller first obtains the singleton with getInstance, then calls init,
 * which queues factory creation, and then createPeerConnection, which picks a camera and queues
 * building the constraints and the local stream. The TaskQueue executor runs all of these steps in
 * submission order. MessageHandler.listener parses each incoming message, creates a Peer in a free
 * slot for a new sender, and dispatches by type to a Command. Peer callbacks send SDP and ICE
 * candidates back through sendMessage, and close tears everything down and clears the singleton.
 */
package com.bridelia.net.activity.meiyu.webrtc;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.gson.Gson;
import com.bridelia.net.activity.meiyu.CallSession;
import com.bridelia.net.activity.meiyu.PeerConnectionParams;
import com.bridelia.net.activity.meiyu.TaskQueue;
import com.bridelia.net.activity.meiyu.webrtc.message.CallMessage;
import com.bridelia.net.activity.meiyu.webrtc.message.IncomingMessage;
import com.bridelia.net.activity.meiyu.webrtc.message.SessionMessage;
import com.bridelia.net.activity.meiyu.webrtc.message.SignalingMessage;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Peer connection client implementation.
 */

public class PeerConnectionClient implements CallEvents {
    //SDP - 媒体描述，提供会话合作双方或者多方用来描述会话或媒体的参数
    private static final String MAX_AVERAGE_BITRATE = "maxaveragebitrate";            //SDP使用的参数
    /**
     * These four keys go into audioConstraints.mandatory with the value "false" only when
     * config.noAudioProcessing is set.
     */
    private static final String ECHO_CANCELLATION = "googEchoCancellation";           //回音消除
    private static final String AUTO_GAIN_CONTROL = "googAutoGainControl";            //自动增益控制
    private static final String HIGHPASS_FILTER = "googHighpassFilter";               //高通滤波器
    private static final String NOISE_SUPPRESSION = "googNoiseSuppression";           //噪声抑制
    private static final String MAX_WIDTH = "maxWidth";                               //视频最大宽度
    private static final String MIN_WIDTH = "minWidth";                               //视频最小宽度
    private static final String MAX_HEIGHT = "maxHeight";                             //视频最大高度
    private static final String MIN_HEIGHT = "minHeight";                             //视频最小高度
    private static final String MAX_FRAME_RATE = "maxFrameRate";                      //视频帧率
    private static final String MIN_FRAME_RATE = "minFrameRate";                      //视频帧率
    /**
     * Put into pcConstraints as an optional pair: "false" for loopback calls and "true" for every
     * other call.
     */
    private static final String DTLS_SRTP_KEY_AGREEMENT = "DtlsSrtpKeyAgreement";     //如果提供必须让DTLS-SRTP密钥协议，即为True
    private static final String LEVEL_CONTROL = "levelControl";                       //音频等级调节
    //默认的视频参数
    private static final int DEFAULT_VIDEO_WIDTH = 1280;
    /**
     * Used together with DEFAULT_VIDEO_WIDTH when either configured dimension is zero, which gives
     * 1280x720 capture.
     */
    private static final int DEFAULT_VIDEO_HEIGHT = 720;
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 1280;
    /**
     * Replaces a configured frame rate of 0 in createMediaConstraints.
     */
    private static final int DEFAULT_VIDEO_FPS = 30;
    /**
     * setVideoMaxBitrate multiplies by this, so a request of 800 kbps becomes 800000 bps on each
     * encoding.
     */
    private static final int KBPS_TO_BPS = 1000;
    //单例
    private static PeerConnectionClient instance;
    private static final String TAG = "PCRTCClient";
    //规定允许的最大连接数
    private static final int MAX_PEERS = 2;
    //用于标记视频流和音频流------->
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";                     //视频Track id
    /**
     * Id given to the local audio track in createAudioTrack.
     */
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";                     //音频Track id

    public static final String VP9_FIELD_TRIAL = "WebRTC-SupportVP9/Enabled/";  //VP9帧格式域下的TRIAL

    //视频 音频KIND
    public static final String VIDEO_KIND = "video";                            //音/视频类型

    //视频SDP有关（VP8/H264/VP9）（OPUS/ISAC）
    public static final String VIDEO_CODEC_VP8 = "VP8";
    public static final String VIDEO_CODEC_VP9 = "VP9";
    public static final String VIDEO_CODEC_H264 = "H264";
    public static final String AUDIO_CODEC_OPUS = "opus";
    //音频和视频码率有关
    public static final String START_BITRATE_KEY = "x-google-start-bitrate";     //开始码率设定

    /**
     * Static, so the constructor overwrites it, and every Peer reports status, local stream and
     * remote stream changes to the listener of the most recently constructed client.
     */
    public static CallEvents.CallEventsListener events;                              //得到回调的事件

    public static boolean enableDebug;
    /**
     * Appended to the field-trial string only when config.videoFlexfecEnabled is set.
     */
    private static final String FLEXFEC_FIELD_TRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    /**
     * Appended to the field-trial string on every factory creation, whatever the config says.
     */
    private static final String INTEL_VP8_FIELD_TRIAL = "WebRTC-IntelVP8/Enabled/";
    private static final String H264_HIGH_FIELD_TRIAL = "WebRTC-H264HighProfile/Enabled/";
    /**
     * Appended only when config.disableWebRtcAgc is set.
     */
    private static final String MINIMIZE_RESAMPLING_FIELD_TRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    /**
     * Both H264 profile names are matched against config.videoCodec and select the H264 codec;
     * only the High profile also adds H264_HIGH_FIELD_TRIAL.
     */
    private static final String H264_BASELINE_PROFILE = "H264 Baseline";
    private static final String H264_HIGH_PROFILE = "H264 High";
    private static final String CODEC_ISAC = "ISAC";

    //视频播放编码格式
    private String preferredVideoCodec;

    /**
     * Filled with one STUN and one TURN entry during factory creation; every Peer creates its
     * connection with this list.
     */
    private LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
    private PeerConnectionFactory factory;                          //用来创建PeerConnection的工厂
    /**
     * Passed as-is to the PeerConnectionFactory constructor; its networkIgnoreMask is logged only
     * when it is non-null.
     */
    PeerConnectionFactory.Options factoryOptions = null;
    private PeerConnectionParams config;                            //PCRTC配置参数类
    private VideoSource videoSource;                                //视频源
    private AudioSource audioSource;                                //音频源
    /**
     * Cancelled and replaced in init and cancelled again in close.
     */
    private Timer statsTimer;
    /**
     * Opened only when config.aecDump is set; close stops the dump before closing the descriptor
     * and then sets it to null.
     */
    private ParcelFileDescriptor aecDumpFile;
    /**
     * True when config.dataChannelParameters is non-null; it controls both creating a channel in
     * each new Peer and observing channels opened by the remote side.
     */
    private boolean dataChannelEnabled;
    /**
     * A single field, so each new Peer that creates a data channel replaces the previous one here.
     */
    private DataChannel dataChannel;                                //数据通道
    /**
     * Reset by init and by factory creation; startPeerConnection builds nothing while it is true.
     */
    private boolean isError;                                        //判断是否连接出现错误
    private Context appContext;                                     //上下文对象
    private boolean connected;                                      //是否已连接上

    //--------渲染--------
    private List<VideoRenderer.Callbacks> remoteRenderers;          //视频渲染回调
    /**
     * Stored by createPeerConnection before the executor task runs, because createVideoTrack
     * attaches it to the local video track.
     */
    private VideoRenderer.Callbacks localRender;                    //视频渲染回调
    /**
     * Built once in startPeerConnection and added to the connection of every Peer, so all remote
     * peers receive the same local tracks.
     */
    private MediaStream localMediaStream;
    /**
     * Holds the OfferToReceiveAudio and OfferToReceiveVideo flags built in createMediaConstraints.
     */
    private MediaConstraints sdpConstraints;
    private MediaConstraints audioConstraints;                      //音频等级的设置就靠这个类就可以实现
    /**
     * Used both to create each PeerConnection and as the constraints for createOffer and
     * createAnswer.
     */
    private MediaConstraints pcConstraints;                         //音视频连接点约束类
    private MediaConstraints videoConstraints;
    /**
     * Copied from config in init, and forced to false by createMediaConstraints when no camera
     * capturer could be created.
     */
    public boolean videoCallEnabled;                                //是否使用视频通话
    /**
     * Initial enabled state of the local audio track; init sets it to true.
     */
    private boolean localAudioEnabled;                              //是否允许本地的音频

    /**
     * Width, height and frame rate are computed in createMediaConstraints from the config, with
     * zero values falling back to the defaults, and createVideoTrack starts capture with them.
     */
    private int captureWidth;                                       //返回指定捕捉的宽度
    private int captureHeight;                                      //返回指定捕捉的高度
    private int captureFps;                                         //返回当前指定的FPS
    /**
     * Set during factory creation when config.audioCodec equals "ISAC".
     */
    public boolean isIsacCodec;                                     //是否使用ISAC音频编码

    /**
     * Null when neither camera enumerator yields a device, which turns the call into audio only.
     */
    private VideoCapturer videoCapturer;
    private boolean capturing;
    private VideoTrack localVideoTrack;                             //本地视频跟踪
    /**
     * Located by findVideoSender after a Peer adds the local stream; setVideoMaxBitrate only logs
     * and returns while it is null.
     */
    private RtpSender videoSender;
    private AudioTrack localAudioTrack;                             //本地音频跟踪
    /**
     * The remote mute and volume methods do nothing while these tracks are null.
     */
    private VideoTrack remoteVideoTrack;                            //远程视频跟踪
    private AudioTrack remoteAudioTrack;                            //远程音频跟踪
    private MediaStream remoteMediaStream;                          //远程音/视频流

    /**
     * Replaced with an empty list each time startPeerConnection builds the local stream.
     */
    private LinkedList<IceCandidate> queuedRemoteCandidates;  //冰侯选群
    private boolean hasPendingCandidates;

    /**
     * Started in the constructor; factory creation, peer-connection setup, bitrate changes and
     * outgoing messages are posted here so they run one after another in order.
     */
    public final TaskQueue executor;


    /**
     * One remote participant: it owns a PeerConnection and is both that connection's observer and
     * the SDP observer for its createOffer, createAnswer and set calls. endPointIndex is the slot
     * it holds in endPointFlags, and peerId is the id used to address replies.
     */
    public class Peer implements PeerConnection.Observer, SdpObserver {
        String peerId;
        PeerConnection connection;
        private int endPointIndex;

        /**
         * Needs the factory, pcConstraints and localMediaStream to exist already, so it must run
         * only after startPeerConnection has completed.
         */
        public Peer(String peerId, int endPointIndex) {
            this.peerId = peerId;
            this.endPointIndex = endPointIndex;
            // Every connection shares the client-wide ICE server list and pcConstraints.
            connection = factory.createPeerConnection(iceServers, pcConstraints, this);
            connection.addStream(localMediaStream);

            // Each DataChannel.Init field is copied one by one from config.dataChannelParameters.
            if (dataChannelEnabled) {
                DataChannel.Init init = new DataChannel.Init();
                init.ordered = config.dataChannelParameters.ordered;
                init.negotiated = config.dataChannelParameters.negotiated;
                init.maxRetransmits = config.dataChannelParameters.maxRetransmits;
                init.maxRetransmitTimeMs = config.dataChannelParameters.maxRetransmitTimeMs;
                init.id = config.dataChannelParameters.id;
                init.protocol = config.dataChannelParameters.protocol;
                dataChannel = connection.createDataChannel("ApprtcDemo data", init);
            }
            // Runs after addStream so that the connection already has a sender for the local video
            // track.
            findVideoSender(connection);

            events.onStatusChanged("CONNECTING");
            events.onLocalStream(PeerConnectionClient.this.localMediaStream);
        }


        /**
         * Sends the created offer or answer to the remote peer first, typed by its canonical form
         * ("offer" or "answer"), and then applies it as the local description with this Peer as
         * observer.
         */
        @Override
        public void onCreateSuccess(final SessionDescription desc) {
            Log.d("@@@", "Peer.onCreateSuccess 188 行");
            SignalingMessage sessionMessage = new SignalingMessage();
            sessionMessage.type = desc.type.canonicalForm();
            sessionMessage.sdp = desc.description;

            // The payload is a SignalingMessage JSON holding type and sdp; sendMessage parses it
            // again into a CallPayload before it goes out.
            sendMessage(peerId, desc.type.canonicalForm(), gson.toJson(sessionMessage));
            connection.setLocalDescription(Peer.this, desc);

        }

        /**
         * Left empty: the offer/answer exchange is driven by the Command classes and
         * onCreateSuccess, not by the results of set calls.
         */
        @Override
        public void onSetSuccess() {
        }

        /**
         * Both create and set failures go to reportError, which logs the message with a prefix.
         */
        @Override
        public void onCreateFailure(String error) {
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "SignalingState: " + newState);
        }

        /**
         * Each ICE connection state is passed to the listener as a status string of the same name;
         * for example CONNECTED becomes "CONNECTED".
         */
        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            Log.d("@@@", "onIceConnectionChange");
            if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                events.onStatusChanged("DISCONNECTED");
            } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
                events.onStatusChanged("CLOSED");
            } else if (newState == PeerConnection.IceConnectionState.CHECKING) {
                events.onStatusChanged("CHECKING");
            } else if (newState == PeerConnection.IceConnectionState.COMPLETED) {
                events.onStatusChanged("COMPLETED");
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                events.onStatusChanged("FAILED");
            } else if (newState == PeerConnection.IceConnectionState.NEW) {
                events.onStatusChanged("NEW");
            } else if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                events.onStatusChanged("CONNECTED");
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {

            Log.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.d(TAG, "IceGatheringState: " + newState);
        }

        /**
         * Each locally gathered candidate is sent as a "candidate" message carrying sdpMid,
         * sdpMLineIndex and sdp, the same fields that AddIceCandidateCommand reads on the
         * receiving side.
         */
        @Override
        public void onIceCandidate(final IceCandidate candidate) {

            SignalingMessage message = new SignalingMessage();
            message.candidate = message.new CandidatePayload();
            message.candidate.sdpMLineIndex = candidate.sdpMLineIndex;
            message.candidate.sdpMid = candidate.sdpMid;
            message.candidate.sdp = candidate.sdp;

            HttpLogger.logWarn("---->>> candidate ", gson.toJson(message.candidate));

            sendMessage(peerId, "candidate", gson.toJson(message.candidate));

        }

        /**
         * Only logs, and does so on the executor thread.
         */
        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    HttpLogger.logWarn("---->>>", "onIceCandidatesRemoved");

                }
            });
        }

        /**
         * Reports the slot as endPointIndex + 1, so a peer in slot 0 shows up as remote 1 and a
         * peer in slot 1 as remote 2.
         */
        @Override
        public void onAddStream(final MediaStream stream) {

            Log.d(TAG, "onAddStream " + stream.label() + "653 行");
            events.onAddRemoteStream(stream, endPointIndex + 1);
        }

        /**
         * Losing a remote stream tears down the whole peer: it is closed, removed from the map,
         * and its slot is freed.
         */
        @Override
        public void onRemoveStream(final MediaStream stream) {
            Log.d(TAG, "onRemoveStream " + stream.label() + " 661 行");
            removePeer(peerId);
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] streams) {
        }

        /**
         * Channels opened by the remote side are observed only when data channels are enabled
         * locally; otherwise the method returns right after logging.
         */
        @Override
        public void onDataChannel(final DataChannel dc) {
            Log.d(TAG, "New Data channel " + dc.label());

            if (!dataChannelEnabled)
                return;

            dc.registerObserver(new DataChannel.Observer() {
                @Override
                public void onBufferedAmountChange(long previousAmount) {
                    Log.d(TAG, "Data channel buffered amount changed: " + dc.label() + ": " + dc.state());
                }

                @Override
                public void onStateChange() {
                    Log.d(TAG, "Data channel state changed: " + dc.label() + ": " + dc.state());
                }

                // Binary messages are logged and dropped; text messages are decoded with the
                // platform default charset and only logged.
                @Override
                public void onMessage(final DataChannel.Buffer buffer) {
                    if (buffer.binary) {
                        Log.d(TAG, "Received binary msg over " + dc);
                        return;
                    }
                    ByteBuffer data = buffer.data;
                    // The array is sized by the buffer's capacity, and data.get fills it starting
                    // from the buffer's current position.
                    final byte[] bytes = new byte[data.capacity()];
                    data.get(bytes);
                    String strData = new String(bytes);
                    HttpLogger.logVerbose(TAG, "Got msg: " + strData + " over " + dc);
                }
            });
        }
    }


    //----------------创建PeerConnectionClient的地方实例---------------------------------------
    public static PeerConnectionClient getInstance(CallEvents.CallEventsListener events) {
        // Only the first call creates an instance; later calls return the existing one and never
        // use their events argument.
        if (instance == null) {
            synchronized (PeerConnectionClient.class) {
                instance = new PeerConnectionClient(events);
            }
        }
        return instance;
    }

    /**
     * Starts the task queue immediately and installs the listener into the static events field.
     */
    public PeerConnectionClient(CallEvents.CallEventsListener events) {
        executor = new TaskQueue();
        executor.start();
        this.events = events;
    }

    /**
     * Must run before createPeerConnection, which returns early while config is null. Config and
     * the reset fields are set on the calling thread, but the factory is built on the executor, so
     * tasks queued later will see it.
     */
    public void init(final Context context, PeerConnectionParams params) {
        this.config = params;
        this.videoCallEnabled = config.videoCallEnabled;
        dataChannelEnabled = config.dataChannelParameters != null;
        // Reset variables to initial states.
        appContext = context;         //上下文
        factory = null;
        isIsacCodec = false;          //是否使用ISAC模式
        connected = false;
        isError = false;
        queuedRemoteCandidates = null;
        localMediaStream = null;
        videoCapturer = null;
        capturing = true;
        localVideoTrack = null;
        remoteVideoTrack = null;
        localAudioEnabled = true;
        localAudioTrack = null;
        // Cancels the previous timer before a new one replaces it.
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        statsTimer = new Timer();

        // Factory creation is queued, so the startPeerConnection task that createPeerConnection
        // queues afterward runs only after it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                createPeerConnectionFactory(context);
            }
        });
    }

    /**
     * Builds the field-trial string, picks the preferred video codec and the audio-device flags,
     * initializes the Android globals, then creates the factory and adds the ICE servers. Field
     * trials are initialized before the factory is constructed.
     */
    private void createPeerConnectionFactory(final Context context) {
        if (config.tracing) {
            PeerConnectionFactory.initializeInternalTracer();
            PeerConnectionFactory.startInternalTracingCapture(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "webrtc-trace.txt");
        }
        //--------------------------------
        HttpLogger.logVerbose(TAG, "Create peer connection factory. Use video: " + config.videoCallEnabled);
        isError = false;
        //--------------------------------
        String fieldTrials = "";

        // Example: FlexFEC on and WebRTC AGC disabled give FLEXFEC_FIELD_TRIAL, then
        // INTEL_VP8_FIELD_TRIAL, then MINIMIZE_RESAMPLING_FIELD_TRIAL, concatenated in that order.
        if (config.videoFlexfecEnabled) {
            fieldTrials += FLEXFEC_FIELD_TRIAL;
            HttpLogger.logVerbose(TAG, "Enable FlexFEC field trial.");
        }
        fieldTrials += INTEL_VP8_FIELD_TRIAL;
        if (config.disableWebRtcAgc) {
            fieldTrials += MINIMIZE_RESAMPLING_FIELD_TRIAL;
            HttpLogger.logVerbose(TAG, "Disable WebRTC AGC field trial.");
        }
        //--------------------------------
        preferredVideoCodec = "VP8";

        // The codec setting is read only for video calls; a null or unmatched name leaves VP8. For
        // example, "H264 High" selects H264 and appends the high-profile trial.
        if (config.videoCodec != null && videoCallEnabled) {
            switch (config.videoCodec) {
                case VIDEO_CODEC_VP8:
                    preferredVideoCodec = VIDEO_CODEC_VP8;
                    break;
                case VIDEO_CODEC_VP9:
                    preferredVideoCodec = VIDEO_CODEC_VP9;
                    break;
                case H264_BASELINE_PROFILE:
                    preferredVideoCodec = VIDEO_CODEC_H264;
                    break;
                case H264_HIGH_PROFILE:
                    fieldTrials += H264_HIGH_FIELD_TRIAL;
                    preferredVideoCodec = VIDEO_CODEC_H264;
                    break;
                case VIDEO_CODEC_H264:
                    preferredVideoCodec = VIDEO_CODEC_H264;
                    break;
                default:
                    preferredVideoCodec = VIDEO_CODEC_VP8;
                    break;
            }
        }

        HttpLogger.logWarn(TAG, "Preferred video codec: " + preferredVideoCodec);
        //--------------------------------
        PeerConnectionFactory.initializeFieldTrials(fieldTrials);
        HttpLogger.logWarn(TAG, "Field trials: " + fieldTrials);
        //--------------------------------
        isIsacCodec = config.audioCodec != null && config.audioCodec.equals(CODEC_ISAC);
        // When useOpenSLES is false, the device is blacklisted for OpenSL ES.
        if (config.useOpenSLES) {
            HttpLogger.logWarn(TAG, "Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        } else {
            HttpLogger.logWarn(TAG, "Disable OpenSL ES audio even if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
        }

        // The flag passed is the reverse of "built-in": disabling the built-in AEC means asking
        // for WebRTC's own canceler (true). The AGC and NS blocks below follow the same pattern.
        if (config.disableBuiltInAEC) {
            HttpLogger.logWarn(TAG, "Disable built-in AEC even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        } else {
            HttpLogger.logWarn(TAG, "Enable built-in AEC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
        }

        if (config.disableBuiltInAGC) {
            HttpLogger.logWarn(TAG, "Disable built-in AGC even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        } else {
            HttpLogger.logWarn(TAG, "Enable built-in AGC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false);
        }

        if (config.disableBuiltInNS) {
            HttpLogger.logWarn(TAG, "Disable built-in NS even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        } else {
            HttpLogger.logWarn(TAG, "Enable built-in NS if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
        }

        // config.videoCodecHwAcceleration is passed here as the hardware-acceleration switch.
        PeerConnectionFactory.initializeAndroidGlobals(context, config.videoCodecHwAcceleration);
        if (factoryOptions != null) {
            HttpLogger.logWarn(TAG, "Factory networkIgnoreMask option: " + factoryOptions.networkIgnoreMask);
        }
        factory = new PeerConnectionFactory(factoryOptions);

        // One STUN server and one TURN server with credentials are added to the shared list.
        iceServers.add(new PeerConnection.IceServer("stun:203.0.113.1:3478"));
        iceServers.add(new PeerConnection.IceServer("turn:203.0.113.2:3478", "TURN_USERNAME", "TURN_PASSWORD"));

        Logging.e(TAG, "Peer connection factory created.");
    }


    /**
     * Logs the message with the "Peerconnection error" prefix.
     */
    private void reportError(final String errorMessage) {
        HttpLogger.logWarn(TAG, "Peerconnection error: " + errorMessage);
        executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns with only a log when init was never called. The camera capturer is created on the
     * calling thread, while constraints and the local stream are built on the executor; exceptions
     * there are reported and then rethrown.
     */
    public void createPeerConnection(final EglBase.Context eglContext, final VideoRenderer.Callbacks localRender, final List<VideoRenderer.Callbacks> remoteRenderers) {
        if (config == null) {
            HttpLogger.logWarn(TAG, "Creating peer connection without initializing factory.");
            return;
        }
        this.localRender = localRender;
        this.remoteRenderers = remoteRenderers;

        // Created before createMediaConstraints runs, because that method checks for a null
        // capturer to switch the call to audio only.
        videoCapturer = createVideoCapturer();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    createMediaConstraints();
                    startPeerConnection(eglContext);
                } catch (Exception e) {
                    reportError("Failed to create peer connection: " + e.getMessage());
                    throw e;
                }
            }
        });
    }

    private void createMediaConstraints() {
        pcConstraints = new MediaConstraints();
        // A loopback call turns off DTLS-SRTP key agreement; any other call requests it.
        if (config.loopback) {
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT, "false"));
        } else {
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT, "true"));
        }
        // 设置音视频参数
        if (videoCapturer == null) {
            HttpLogger.logInfo(TAG, "No camera on device. Switch to audio only call.");
            // Falls back to audio only: the capture format is not computed, no video track is
            // added, and OfferToReceiveVideo becomes "false" unless the call is in loopback.
            videoCallEnabled = false;
        }

        if (videoCallEnabled) {
            captureWidth = config.videoWidth;
            captureHeight = config.videoHeight;
            captureFps = config.videoFps;
            // 如果启动时希望的视频宽度或高度为0，则使用默认的宽度和高度
            if (captureWidth == 0 || captureHeight == 0) {
                // Either dimension being zero replaces both, so a configured 0x480 becomes
                // 1280x720.
                captureWidth = PeerConnectionClient.DEFAULT_VIDEO_WIDTH;
                captureHeight = PeerConnectionClient.DEFAULT_VIDEO_HEIGHT;
            }
            // A configured frame rate of 0 becomes 30.
            if (captureFps == 0) {
                captureFps = PeerConnectionClient.DEFAULT_VIDEO_FPS;
            }
            HttpLogger.logVerbose(TAG, "Capturing format: " + captureWidth + "x" + captureHeight + "@" + captureFps);
        }

        // 创建音频的约束条件
        audioConstraints = new MediaConstraints();
        // 添加所有音频约束条件。
        if (config.noAudioProcessing) {
            HttpLogger.logVerbose(TAG, "Disabling audio processing");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(ECHO_CANCELLATION, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUTO_GAIN_CONTROL, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(HIGHPASS_FILTER, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(NOISE_SUPPRESSION, "false"));
        }
        // Adds the level-control key as "true" on top of any processing keys added above.
        if (config.enableLevelControl) {
            HttpLogger.logVerbose(TAG, "Enabling level control.");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(LEVEL_CONTROL, "true"));
        }

        // Audio is always requested from the remote side.
        sdpConstraints = new MediaConstraints();
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

        // Loopback calls still request video even when video has been disabled.
        if (videoCallEnabled || config.loopback) {
            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        } else {
            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        }
    }

    /**
     * Runs on the executor. A null argument clears the limit on every encoding; 800 sets 800000
     * bps. The call is skipped when no video sender has been found yet or the encodings list is
     * empty.
     */
    public void setVideoMaxBitrate(final Integer maxBitrateKbps) {
        //视频码分率设置
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpLogger.logVerbose(TAG, "Requested max video bitrate: " + maxBitrateKbps);
                if (videoSender == null) {
                    HttpLogger.logInfo(TAG, "Sender is not ready.");
                    return;
                }

                RtpParameters parameters = videoSender.getParameters();
                //------------------------------
                if (parameters.encodings.size() == 0) {
                    HttpLogger.logInfo(TAG, "RtpParameters are not ready.");
                    return;
                }

                // The same limit is written to every encoding of the sender.
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    //------------------------------
                    encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * KBPS_TO_BPS;
                }
                // A rejected update is only logged, and the success log below still prints.
                if (!videoSender.setParameters(parameters)) {
                    HttpLogger.logWarn(TAG, "RtpSender.setParameters failed.");
                }
                HttpLogger.logVerbose(TAG, "Configured max video bitrate to: " + maxBitrateKbps);
            }
        });
    }

    //-------------------------开始创建Peer--------------------------
    private void startPeerConnection(final EglBase.Context renderEGLContext) {
        // Builds the local stream that every Peer will share; it only logs when the factory is
        // missing or an error was flagged. No PeerConnection is created here, because peers are
        // created later as signaling messages arrive.
        if (factory == null || isError) {
            HttpLogger.logWarn(TAG, "Peerconnection factory is not created");
        } else {
            HttpLogger.logWarn(TAG, "Create peer connection.");
            HttpLogger.logWarn(TAG, "PCConstraints: " + pcConstraints.toString());
            queuedRemoteCandidates = new LinkedList<>();
            //------------------------------
            if (videoCallEnabled) {
                HttpLogger.logWarn(TAG, "EGLContext: " + renderEGLContext);
                // The same EGL context is passed for both hardware encoding and decoding.
                factory.setVideoHwAccelerationOptions(renderEGLContext, renderEGLContext);
            }
            hasPendingCandidates = false;
            Logging.enableTracing("logcat:", EnumSet.of(Logging.TraceLevel.TRACE_DEFAULT));
            Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);

            // Audio and video tracks are added to this single stream, which each Peer later adds
            // to its connection.
            localMediaStream = factory.createLocalMediaStream("ARDAMS");       //添加音视频流的地方

            // Building the video track also starts camera capture, so capture begins only for
            // video calls.
            if (videoCallEnabled) {
                localMediaStream.addTrack(createVideoTrack(videoCapturer));    // 添加视频流的地方
            }

            // An audio track is added for every call, whether or not it has video.
            localMediaStream.addTrack(createAudioTrack());                    // 添加音频流的地方
            if (config.aecDump) {
                try {
                    // Opens Download/audio.aecdump on external storage, creating or truncating it,
                    // and starts the factory's AEC dump on its descriptor; on failure it only logs
                    // an error.
                    aecDumpFile = ParcelFileDescriptor.open(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Download/audio.aecdump"), ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                    factory.startAecDump(aecDumpFile.getFd(), -1);
                } catch (IOException e) {
                    Log.e(TAG, "Can not open aecdump file", e);
                }
            }
            HttpLogger.logVerbose(TAG, "Peer connection created.");
            return;
        }
    }

    /**
     * Scans all senders, skips those without a track, and keeps the last one whose track kind is
     * "video".
     */
    private void findVideoSender(PeerConnection peer) {
        for (RtpSender sender : peer.getSenders()) {
            if (sender.track() != null) {
                String trackType = sender.track().kind();
                if (trackType.equals(VIDEO_KIND)) {
                    HttpLogger.logVerbose(TAG, "Found video sender.");
                    videoSender = sender;
                }
            }
        }
    }

    //----------------------------------Capture视频流-------------------------------
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        // Uses the Camera2 enumerator when the device supports it and the Camera1 enumerator
        // otherwise.
        videoCapturer = Camera2Enumerator.isSupported(appContext) ? createCameraCapturer(new Camera2Enumerator(appContext)) : createCameraCapturer(new Camera1Enumerator(false));
        return videoCapturer;
    }

    /**
     * Tries every front-facing camera first and then every other camera, returning the first
     * capturer that can be created.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        //枚举摄像头
        final String[] deviceNames = enumerator.getDeviceNames();
        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // A null result makes createMediaConstraints switch the call to audio only.
        return null;
    }

    /**
     * Uses audioConstraints, so it must run after createMediaConstraints.
     */
    private AudioTrack createAudioTrack() {
        //----------------------------------- Audio track ---------------------------------------
        //---------------------------音频track被创建-----------------------------------------------
        audioSource = factory.createAudioSource(audioConstraints);
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        // Starts enabled after init, because init sets localAudioEnabled to true.
        localAudioTrack.setEnabled(localAudioEnabled);  // 音频流 : 音频传出MediaStream
        return localAudioTrack;
    }

    //---------------需要数据源,所以此时需要创建VideoCapturer类

    private VideoTrack createVideoTrack(VideoCapturer capturer) {
        //----------------------------------- Video track ---------------------------------------
        videoSource = factory.createVideoSource(capturer);
        // Capture starts as soon as the track is built, using the size and rate computed from the config.
        capturer.startCapture(captureWidth, captureHeight, captureFps);

        // The track is fed by the capturer's source and also drawn into the local renderer.
        localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        localVideoTrack.setEnabled(true);
        localVideoTrack.addRenderer(new VideoRenderer(localRender));

        // 一个MediaStream内可以有多个MediaStreamTrack的添加进去，如本地画面和声音等
        return localVideoTrack;
    }

    /**
     * Turns all four tracks back on; any track that does not exist yet is skipped.
     */
    public void enableAll() {
        setAudioMuted(false);
        setVideoMuted(false);
        setRemoteAudioMuted(false);
        setRemoteVideoMuted(false);
    }

    /**
     * Mutes local and remote audio and video; tracks that are still null are skipped.
     */
    public void disableAll() {
        setAudioMuted(true);
        setVideoMuted(true);
        setRemoteAudioMuted(true);
        setRemoteVideoMuted(true);
    }

    //---------------以下为动态调整音频/视频流------>>挂断移除Peer连接--------------------
    private void removePeer(String id) {
        // Expects the id to be in the map. It notifies the listener with the slot, closes the
        // connection, removes the entry, and frees the slot so findEndPoint can hand it out again.
        Log.d("@@@", "removePeer 282 行");
        Peer peer = peers.get(id);
        events.onRemoveRemoteStream(peer.endPointIndex);
        peer.connection.close();
        peers.remove(peer.peerId);
        endPointFlags[peer.endPointIndex] = false;
    }

    /**
     * Runs on the calling thread rather than the executor and expects the audio source to exist.
     * It releases capture, peer connections, the AEC dump and the factory, then drops pending
     * tasks and clears the singleton so the next getInstance builds a new client.
     */
    public void close() {
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        if (videoSource != null) {
            videoSource.dispose();
        }
        audioSource.dispose();

        if (videoCapturer != null) {
            try {
                // An interrupted stopCapture is only printed, and dispose still runs afterward.
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            videoCapturer.dispose();
        }

        for (Peer peer : peers.values()) {
            peer.connection.close();
            peer.connection.dispose();
        }

        // The dump is stopped in the factory before its file descriptor is closed.
        if (aecDumpFile != null) {
            factory.stopAecDump();
            try {
                aecDumpFile.close();
            } catch (IOException e) {
                Log.e(TAG, "Can not close aecdump file", e);
            }
            aecDumpFile = null;
        }

        factory.dispose();
        if (config.tracing) {
            PeerConnectionFactory.shutdownInternalTracer();
        }

        // Pending tasks are discarded before the queue thread quits.
        executor.clear();
        executor.quit();
        // Lets getInstance create a fresh client on its next call.
        instance = null;
    }

    /**
     * The track's enabled state is the inverse of shouldMute; this does nothing when no local
     * audio track exists.
     */
    public void setAudioMuted(boolean shouldMute) {
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(!shouldMute);
        }
    }

    public void setVideoMuted(boolean shouldMute) {
        if (localVideoTrack != null) {
            localVideoTrack.setEnabled(!shouldMute);
        }
    }

    public void setRemoteAudioMuted(boolean shouldMute) {
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(!shouldMute);
        }
    }

    public void setRemoteVideoMuted(boolean shouldMute) {
        if (remoteVideoTrack != null) {
            remoteVideoTrack.setEnabled(!shouldMute);
        }
    }

    /**
     * Passes the volume unchanged to the remote audio track, if there is one.
     */
    public void setRemoteVolume(double volume) {
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setVolume(volume);
        }
    }

    //--------------------GSON---------------
    private Gson gson = new Gson();
    /**
     * Keyed by the sender id from signaling messages; it is read and changed both by the socket
     * listener and by Peer callbacks.
     */
    private Map<String, Peer> peers = new ConcurrentHashMap<>(); //需要get(id)
    /**
     * Slot i is true while a Peer holds it; the array has MAX_PEERS entries.
     */
    private boolean[] endPointFlags = new boolean[MAX_PEERS];

    //----------------------------------------------------------------------------------
    private int findEndPoint() {
        // Returns the first free slot, or 2 (equal to MAX_PEERS) when both slots are taken, which
        // the listener treats as full. Example: flags [true, false] give 1.
        Log.d("@@@", "findEndPoint 378 行");
        for (int i = 0; i < MAX_PEERS; i++) {
            if (!endPointFlags[i])
                return i;
        }
        return 2;
    }

    //=====================================命令回调方法=====================================
    private interface Command {
        /**
         * Each implementation handles one signaling type for the given peer id; payload is JSON,
         * or null for "init".
         */
        void execute(String peerId, String payload);
    }

    /**
     * On "init", the peer creates an offer; onCreateSuccess then sends it and sets it as the local
     * description.
     */
    private class CreateOfferCommand implements Command {
        @Override
        public void execute(String peerId, String payload) {
            Log.d("@@@", "CreateOfferCommand 58 行");
            Peer peer = peers.get(peerId);
            peer.connection.createOffer(peer, pcConstraints);
        }
    }

    /**
     * On "offer", the remote description is applied first and then an answer is created, which
     * onCreateSuccess sends back.
     */
    private class CreateAnswerCommand implements Command {
        @Override
        public void execute(String peerId, String payload) {
            HttpLogger.logWarn("@@@", "CreateAnswerCommand 67 行");
            Peer peer = peers.get(peerId);

            SessionMessage sdpMessage = new SessionMessage();
            sdpMessage.payload = gson.fromJson(payload, SessionMessage.SessionPayload.class);
            // The type string, for example "offer", is converted through SessionDescription's
            // canonical form.
            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpMessage.payload.type), sdpMessage.payload.sdp);
            peer.connection.setRemoteDescription(peer, sdp);
            peer.connection.createAnswer(peer, pcConstraints);
        }

    }

    /**
     * On "answer", the remote description is only applied, which completes the exchange started by
     * CreateOfferCommand.
     */
    private class SetRemoteSdpCommand implements Command {
        @Override
        public void execute(String peerId, String payload) {
            HttpLogger.logWarn("@@@", "SetRemoteSDPCommand 80 行");
            Peer peer = peers.get(peerId);
            SessionMessage sdpMessage = new SessionMessage();
            sdpMessage.payload = gson.fromJson(payload, SessionMessage.SessionPayload.class);
            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpMessage.payload.type), sdpMessage.payload.sdp);
            peer.connection.setRemoteDescription(peer, sdp);
        }
    }

    /**
     * A candidate is applied only when the connection already has a remote description; one that
     * arrives earlier is not applied.
     */
    private class AddIceCandidateCommand implements Command {
        @Override
        public void execute(String peerId, String payload) {
            HttpLogger.logWarn("@@@", "AddIceCandidateCommand  92 行");

            Peer peer = peers.get(peerId);
            PeerConnection pc = peer.connection;
            if (pc.getRemoteDescription() != null) {
                SignalingMessage candidateMessage = new SignalingMessage();
                candidateMessage.candidate = gson.fromJson(payload, SignalingMessage.CandidatePayload.class);
                pc.addIceCandidate(new IceCandidate(candidateMessage.candidate.sdpMid, candidateMessage.candidate.sdpMLineIndex, candidateMessage.candidate.sdp));
            }
        }
    }

    /**
     * Maps each signaling type to its Command; its listener is meant to be registered on the
     * socket for incoming messages.
     */
    public class MessageHandler {// 如果是init则createoffer，如果是offer则创建Peer Answer.......
        private HashMap<String, Command> commands;
        public MessageHandler() {
            Log.d("@@@", "MessageHandler.MessageHandler 126 行");
            this.commands = new HashMap<String, Command>();

            commands.put("init", new CreateOfferCommand());
            commands.put("offer", new CreateAnswerCommand());
            commands.put("answer", new SetRemoteSdpCommand());
            commands.put("candidate", new AddIceCandidateCommand());
        }

        /**
         * Parses the message, ignores incomplete or unknown ones, and re-serializes the payload
         * (null for "init"). A new sender gets a Peer only while a slot is free; messages from
         * known senders go straight to their command.
         */
        public io.socket.emitter.Emitter.Listener listener = new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String data = "";
                // Only the last argument is kept; args ("a", "b") yield "b", and no arguments
                // leave an empty string.
                for (Object obj : args) {
                    data = obj.toString();
                }
                IncomingMessage message = gson.fromJson(data, IncomingMessage.class);
                if (message == null || message.from == null || message.type == null) {
                    Log.d(TAG, "Ignoring incomplete signaling message");
                    return;
                }
                String id = message.from;
                String type = message.type;
                Command command = commands.get(type);
                if (command == null) {
                    Log.d(TAG, "Ignoring signaling message of unknown type: " + type);
                    return;
                }
                // Re-serializes the parsed payload so every Command receives a JSON string.
                final String payload = type.equals("init") ? null : gson.toJson(message.payload, IncomingMessage.IncomingPayload.class);

                // A Peer is created for a new sender on any message type, not only on "init".
                if (!peers.containsKey(id)) {
                    int endPoint = findEndPoint();
                    // When both slots are in use, the message from the new sender is ignored.
                    if (endPoint != PeerConnectionClient.MAX_PEERS) {
                        //如果没有找到未使用终点，则拒绝连接
                        Peer peer = getOrCreatePeer(id, endPoint);
                        peer.connection.addStream(localMediaStream);
                        command.execute(id, payload);
                    }
                } else {
                    command.execute(id, payload);
                }
            }
        };
    }

    /**
     * Returns the existing Peer for an id; otherwise it creates one, stores it, and marks its slot
     * as used.
     */
    private Peer getOrCreatePeer(String id, int endPoint) {
        if (peers.containsKey(id)) {
            return peers.get(id);
        }
        Peer peer = new Peer(id, endPoint);
        peers.put(id, peer);
        endPointFlags[endPoint] = true;
        return peer;
    }

    // -------------发送消息
    public void sendMessage(final String to, final String type, final String payload) {
        // Runs on the executor. It builds a CallMessage with the target, type, payload parsed as
        // CallPayload, the session token and the user's own member id, then emits its JSON on the
        // socket's "message" event.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //------------------------------------------
                CallMessage message = new CallMessage();
                message.to = to;
                message.type = type;
                // A null payload leaves message.payload unset.
                if (payload != null) {
                    message.payload = gson.fromJson(payload, CallMessage.CallPayload.class);
                }
                message.token = CallSession.token;
                message.from = UserModel.getUserModel().getMemberId();      //上传自己的id
                //------------------------------------------
                CallSession.socket.emit("message", new Object[]{gson.toJson(message)});
                HttpLogger.logWarn(("@@@"), "------执行sendMessage事件-------" + gson.toJson(message));
            }
        });
    }
}
