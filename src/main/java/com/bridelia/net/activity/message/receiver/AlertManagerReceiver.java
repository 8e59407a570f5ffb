/*
 * Handles a broadcast by reading its "groupId" string extra into a local variable, with no further
 * action taken.
 */
package com.bridelia.net.activity.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlertManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String grouId = intent.getStringExtra("groupId");
    }
}
