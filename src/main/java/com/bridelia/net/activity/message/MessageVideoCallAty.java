package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;

/**
 * MessageVideoCallAty, bound by MessageVideoCallAty_ViewBinding.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_video_call);
        ButterKnife.bind(this);
    }

}
