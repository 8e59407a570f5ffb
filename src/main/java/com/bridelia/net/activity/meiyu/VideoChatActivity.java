package com.bridelia.net.activity.meiyu;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;
import com.bridelia.net.activity.meiyu.fragments.view.GiftItemView;
import org.webrtc.SurfaceViewRenderer;

/**
 * VideoChatActivity
 */
public class VideoChatActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

}
