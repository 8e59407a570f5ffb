package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bridelia.net.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text sent from the chat screen goes through the IM client and shows in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void logout() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void sentTextShowsInTheConversation() {
        EMClient.getInstance().login("me", "pw", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "u2");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.send_edt)).setText("hello");
        activity.findViewById(R.id.btn_send).performClick();

        ListView list = (ListView) activity.findViewById(R.id.lv_message);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("hello", list.getAdapter().getItem(0));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("u2");
        assertEquals("hello", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertEquals("", ((EditText) activity.findViewById(R.id.send_edt)).getText().toString());
    }
}
