package com.bridelia.net.activity.meiyu;

import com.bridelia.net.activity.BaseActivity;

/**
 * 视频聊天
 */
public class MeetVideoChatActivity extends BaseActivity {
}
