package com.bridelia.net.fragment;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab's chat page lists the IM conversations with their last message. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m3");
    }

    @After
    public void logout() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void chatPageShowsTheConversations() throws Exception {
        EMClient.getInstance().login("me", "pw", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello there", "u2"));

        FragmentActivity activity = FragmentTests.host(MessageFragment.newInstance());

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_chat_message, "hello there"));
    }
}
