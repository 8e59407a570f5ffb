package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.view.CircleImageView;

/**
 * MessageVoiceCallAty, bound by MessageVoiceCallAty_ViewBinding.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_voice_call);
        ButterKnife.bind(this);
    }

}
