package com.bridelia.net.activity.message;

import android.content.Intent;

/** Picks a contact to start a chat with (the message tab's "start a chat"). */
public class SelectFriendAty extends PickContactActivity {

    @Override
    protected void onContactPicked(int position) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", contactAdapter.getItem(position).getUsername());
        startActivity(intent);
        finish();
    }
}
