package com.bridelia.net.activity.setting;

import com.bridelia.net.R;

/**
 * WeChatIdentityVerificationAty: IdentityVerificationAty on the WeChat verification layout.
 */
public class WeChatIdentityVerificationAty extends IdentityVerificationAty {

    @Override
    protected int layoutId() {
        return R.layout.activity_we_chat_identity_verification;
    }
}
