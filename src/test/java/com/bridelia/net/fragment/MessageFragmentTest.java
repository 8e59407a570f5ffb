package com.bridelia.net.fragment;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab's chat page lists the IM conversations with their last message. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        FragmentTests.signIn("m3");
    }

    @After
    public void stop() {
        Backend.stop();
        EMClient.getInstance().logout(true);
    }

    @Test
    public void chatPageShowsTheConversations() throws Exception {
        EMClient.getInstance().login("me", "pw", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello there", "u2"));

        FragmentActivity activity = FragmentTests.host(MessageFragment.newInstance());

        assertNotNull(FragmentTests.awaitText(activity.getWindow().getDecorView(), R.id.tv_chat_message, "hello there"));
    }
}
