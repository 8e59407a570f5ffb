/*
 * Builds a search result by hand: one group whose community id is c9 and whose IM group id is eg9.
 * It opens SearchFriendGroupMoreAty on that result, taps the row, and opens the chat the row
 * started. A text sent there must land in the IM conversation keyed by eg9 as a group chat, with
 * none under c9. The settings button must open GroupSettingActivity with c9. The two ids differ,
 * so using one in place of the other fails one of these asserts.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.setting.GroupSettingActivity;
import com.bridelia.net.model.FriendGroupEnity;
import com.bridelia.net.model.MyGroupEnity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group found by the search opens its chat, which sends into the group's IM conversation and opens the group's settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupChattingAtyTest {

    @After
    public void logout() {
        // The IM client is a single shared instance; logging out keeps this case's login from
        // carrying into others.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void groupFromTheSearchSendsATextIntoItsConversation() {
        BackendRule.signIn("m1");
        EMClient.getInstance().login("m1", "pw", null);
        MyGroupEnity group = new MyGroupEnity();
        group.setCommunityId("c9");
        group.setCommunityName("Runners");
        group.setEasemobGroupid("eg9");
        FriendGroupEnity found = new FriendGroupEnity();
        found.setItemType(2);
        found.setMyGroupEnitys(Collections.singletonList(group));
        // The hand-built result goes in as the data extra; the search text "Run" is part of the
        // group's name, "Runners".
        Intent more = new Intent(RuntimeEnvironment.getApplication(), SearchFriendGroupMoreAty.class).putExtra("search", "Run").putExtra("data", found);
        SearchFriendGroupMoreAty<?> search = Robolectric.buildActivity(SearchFriendGroupMoreAty.class, more).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_view);
        // Laying the list out creates its row views, so the view holder at position 0 exists to be
        // tapped.
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The intent the row started is used to build a real GroupChattingAty.
        GroupChattingAty chat = Robolectric.buildActivity(GroupChattingAty.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.send_edt)).setText("hello all");
        chat.findViewById(R.id.btn_send).performClick();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("eg9");
        assertEquals("hello all", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        // getConversation gives null for an id that has no conversation, so nothing was sent under
        // the community id.
        assertNull(EMClient.getInstance().chatManager().getConversation("c9"));

        // Runs the chat's posted work before the settings button is tapped.
        BackendRule.idle();
        chat.findViewById(R.id.tv_right_img).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen gets the community id, not the IM group id the chat sends to.
        assertEquals("c9", settings.getStringExtra("groupId"));
    }
}
