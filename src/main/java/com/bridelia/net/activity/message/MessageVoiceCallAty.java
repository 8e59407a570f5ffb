/*
 * Shows an incoming voice call with the caller's avatar, name and an invite status line. It drives
 * its buttons through an IncomingCall that onCreate creates. This is the same helper the video
 * screen uses, but built with a different second argument. Answering hands over the voice chat
 * screen class and hanging up refuses. onDestroy stops the ring through the same object.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.VoiceChatActivity;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

/**
 * A voice call ringing in: the caller's avatar and name; answering opens the voice call, hanging
 * up refuses it.
 */
public class MessageVoiceCallAty extends BaseActivity {

    @BindView(R.id.iv_other_img)
    CircleImageView mToMemberIcon;
    @BindView(R.id.tv_other_name)
    TextView mToMemberName;
    @BindView(R.id.tv_connet_status)
    TextView mCallState;
    @BindView(R.id.connection_time)
    TextView mConnectionTime;
    @BindView(R.id.tv_answer_hang_up)
    TextView mHungUp;
    @BindView(R.id.tv_answer_answer)
    TextView mAnswer;

    /**
     * Created in onCreate before either button listener exists; onDestroy also relies on it being
     * set.
     */
    private IncomingCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_voice_call);
        ButterKnife.bind(this);
        call = new IncomingCall(this, "0");
        mToMemberName.setText(call.callerName());
        Glide.with(this).load(call.callerAvatar()).into(mToMemberIcon);
        // The status line shows the invite text, and the elapsed-time view is hidden, since this
        // screen has no connected call whose time it could count.
        mCallState.setText(R.string.call_voice_invite);
        mConnectionTime.setVisibility(View.GONE);
        mAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the chat class differs from the video screen's answer handler.
                call.answer(VoiceChatActivity.class);
            }
        });
        mHungUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.refuse();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ring on every way out, including after answer or refuse.
        call.stopRing();
        super.onDestroy();
    }
}
