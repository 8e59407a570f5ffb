package com.bridelia.net.activity.message;

import com.bridelia.net.activity.login.BoundWechatActivity;

/**
 * Opened from the money notices ("立即绑定") to bind a third-party account: the WeChat binding of
 * BoundWechatActivity.
 */
public class BindThirdAty extends BoundWechatActivity {
}
