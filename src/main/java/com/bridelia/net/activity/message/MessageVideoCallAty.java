/*
 * Shows an incoming video call and routes its two buttons through one IncomingCall object, which
 * onCreate creates and which each later step uses. The caller's name fills the text view, and
 * Glide loads the same avatar twice: once into the round image and once into the full background
 * image. Answering hands the video chat screen class to the helper, and hanging up refuses the
 * call. onDestroy stops the ring through the same object, so the ring ends however the screen
 * closes.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.VideoChatActivity;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;
import com.bumptech.glide.Glide;

/**
 * A video call ringing in: the caller's avatar and name; answering opens the video call, hanging
 * up refuses it.
 */
public class MessageVideoCallAty extends BaseActivity {

    @BindView(R.id.img_background)
    ImageView mImgBackground;
    @BindView(R.id.iv_video_img)
    CircleImageView ivVideoImg;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.iv_video_answer_hangup)
    ImageView mVideoAnswerHangup;
    @BindView(R.id.iv_video_answer_answer)
    ImageView mVideoAnswerAnswer;

    /**
     * Set in onCreate before any listener is attached; both click handlers and onDestroy read it.
     */
    private IncomingCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_video_call);
        ButterKnife.bind(this);
        // ButterKnife binds the views first, because the next lines write the caller's name and
        // avatar into them.
        call = new IncomingCall(this, "1");
        tvVideoName.setText(call.callerName());
        Glide.with(this).load(call.callerAvatar()).into(ivVideoImg);
        Glide.with(this).load(call.callerAvatar()).into(mImgBackground);
        mVideoAnswerAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice screen calls the same method with its own chat class, so one helper
                // serves both kinds of call.
                call.answer(VideoChatActivity.class);
            }
        });
        mVideoAnswerHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.refuse();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs on every close, whether the user answered, refused or the system finished the
        // screen.
        call.stopRing();
        super.onDestroy();
    }
}
