/*
 * Robolectric tests for MessageFragment's chat page, using the Hyphenate IM client. The first test
 * logs in, sends a one-to-one message and a group message to create two conversations, and stores
 * a MyGroupEnity that maps the IM group id to a community name. It then checks that the rows show
 * the last message and the stored group name. The second test posts a RefreshEvent through
 * EventBus so the fragment asks groupList, which the server refuses, and checks the host activity
 * keeps running.
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.MyGroupEnity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab's chat page lists the IM conversations with their last message; a group's reads as its stored name. */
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
        // Logs the IM client out after each test, so each test's login starts over.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void chatPageShowsTheConversations() throws Exception {
        EMClient.getInstance().login("me", "pw", null);
        // Sending to "u2" creates a one-to-one conversation whose last message is "hello there".
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello there", "u2"));
        MyGroupEnity group = new MyGroupEnity();
        group.setCommunityId("c1");
        group.setCommunityName("Runners");
        group.setEasemobGroupid("eg55");
        // The stored group's IM id "eg55" matches the group message's target, so that
        // conversation's row can show "Runners" rather than the id.
        MyGroupEnity.insert(group);
        EMMessage toGroup = EMMessage.createTxtSendMessage("hi all", "eg55");
        // Marking the message as a group chat puts it in a group conversation instead of a
        // one-to-one one.
        toGroup.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(toGroup);

        FragmentActivity activity = FragmentTests.host(MessageFragment.newInstance());

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_chat_message, "hello there"));
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_chatPerName, "Runners"));
    }

    @Test
    public void aGroupRefreshThatTheServerRefusesLeavesTheTabOpen() throws Exception {
        backend.reply("groupList", "{\"success\":false,\"message\":\"busy\"}");
        EMClient.getInstance().login("me", "pw", null);
        FragmentActivity activity = FragmentTests.host(MessageFragment.newInstance());

        RefreshEvent event = new RefreshEvent();
        event.refreshGroup = true;
        // An event with refreshGroup set leads the fragment to request groupList, which gets the
        // scripted refusal.
        EventBus.getDefault().post(event);
        assertTrue(BackendRule.awaitTicking(() -> backend.request("/groupList") != null, 5000));
        BackendRule.awaitTicking(() -> false, 500); // the refusal is handled

        // The activity not finishing shows the refusal was handled without closing the tab.
        assertFalse(activity.isFinishing());
    }
}
