package com.bridelia.net.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.CallSession;
import com.bridelia.net.model.HangUpModel;
import com.bridelia.net.model.UserModel;
import com.google.gson.Gson;

/**
 * A call ringing in on a ringing screen: the caller is the intent's "toMemberId", "toMemberName"
 * and "toHeadImgUrl". Answering opens the call screen as the answerer (it tells the caller over
 * the call's socket, as VoiceChatActivity does); refusing sends hangUp on that socket.
 */
class IncomingCall {

    private final Activity screen;
    private final String callType;
    private MediaPlayer ring;

    /** callType "1" a video call, "0" a voice call. */
    IncomingCall(Activity screen, String callType) {
        this.screen = screen;
        this.callType = callType;
        ring = MediaPlayer.create(screen, R.raw.call_running);
        if (ring != null) {
            ring.setLooping(true);
            ring.start();
        }
    }

    String callerName() {
        return screen.getIntent().getStringExtra("toMemberName");
    }

    String callerAvatar() {
        return screen.getIntent().getStringExtra("toHeadImgUrl");
    }

    void answer(Class<?> callScreen) {
        stopRing();
        Intent intent = screen.getIntent();
        screen.startActivity(new Intent(screen, callScreen)
                .putExtra("callVideoType", "isAnswer")
                .putExtra("toMemberId", intent.getStringExtra("toMemberId"))
                .putExtra("toMemberName", callerName())
                .putExtra("toHeadImgUrl", callerAvatar())
                .putExtra("callType", callType));
        screen.finish();
    }

    void refuse() {
        stopRing();
        if (CallSession.socket != null) {
            HangUpModel hangUp = new HangUpModel();
            hangUp.fromMemberId = UserModel.getUserModel().getMemberId();
            hangUp.toMemberId = screen.getIntent().getStringExtra("toMemberId");
            hangUp.callType = callType;
            hangUp.isAgree = "0";
            hangUp.callSource = "0";
            CallSession.socket.emit("hangUp", new Gson().toJson(hangUp));
        }
        screen.finish();
    }

    void stopRing() {
        if (ring != null) {
            if (ring.isPlaying()) ring.stop();
            ring.release();
            ring = null;
        }
    }
}
