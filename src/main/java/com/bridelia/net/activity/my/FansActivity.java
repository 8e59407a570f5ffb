package com.bridelia.net.activity.my;

/**
 * 我的粉丝: the signed-in user's fans, shown by the AttentionsActivity screen with status 1.
 */
public class FansActivity extends AttentionsActivity {

    @Override
    protected int fromType() {
        return 1;
    }

    @Override
    protected String title() {
        return "我的粉丝";
    }
}
