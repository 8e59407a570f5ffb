package com.bridelia.net.activity.message;

import android.os.Bundle;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * Opened from the money notices to bind a third-party account; the binding itself goes through a
 * pay/sign-in SDK that is not part of this app, so the screen shows nothing of its own.
 */
public class BindThirdAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contact);
    }
}
