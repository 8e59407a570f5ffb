package com.bridelia.net.activity.message;

import com.bridelia.net.activity.login.BoundWechatActivity;

/**
 * Opened from the money notices (type 10056) to bind a third-party account: the WeChat binding of
 * BoundWechatActivity, under the name the notices use.
 */
public class BindThirdAty extends BoundWechatActivity {
}
