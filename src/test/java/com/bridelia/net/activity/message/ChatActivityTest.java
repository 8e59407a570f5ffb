/*
 * Works with the IM client directly instead of BackendRule, signing in as "me" before each test
 * and signing out after. ChatActivity is opened with a userId, and what it sends is read back from
 * that user's conversation and from the message ListView. panel() opens the + panel, clicks an
 * entry by its label resource id, checks the screen that was started and hands it a result. The
 * forward test goes from a long-click through ContextMenuActivity and ForwardMessageActivity to a
 * new ChatActivity for the chosen friend.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.message.camera.PhotoListActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chat screen: texts, pictures and places sent through the IM client show in the conversation; a message forwarded to a friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Each test starts signed in to the IM client.
     */
    @Before
    public void login() {
        EMClient.getInstance().login("me", "pw", null);
    }

    @After
    public void logout() {
        // logout(true) runs after every test, even a failed one, so the next test starts signed
        // out.
        EMClient.getInstance().logout(true);
    }

    /**
     * The userId extra names the other party, and it is also the key of the conversation read back
     * later.
     */
    private static ChatActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", userId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void sendText(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.send_edt)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        // Runs the main looper so the work queued by the send click finishes before the test
        // checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "+" panel's entry of that label and hands the screen it opened the result. */
    private static void panel(ChatActivity chat, int label, Class<?> opened, Intent result) {
        // Opens the + panel, which must be visible before its pages are read.
        chat.findViewById(R.id.iv_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_sub_panel).getVisibility());
        ViewPager pager = (ViewPager) chat.findViewById(R.id.vp_single_panel);
        // Page 0 is created through the adapter, so its GridView is available without the
        // ViewPager laying it out.
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Entries are matched by item id equal to the label's string resource. Every matching
            // entry is clicked on a freshly made view.
            if (grid.getAdapter().getItemId(i) == label) grid.getAdapter().getView(i, null, grid).performClick();
        }
        // The + button is tapped again before the started screen is read.
        chat.findViewById(R.id.iv_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(opened.getName(), started.getComponent().getClassName());
        // Delivers the result to the chat as the answer to the started intent, so its
        // onActivityResult handles it.
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, result);
    }

    @Test
    public void sentTextShowsInTheConversation() {
        ChatActivity activity = open("u2");
        sendText(activity, "hello");

        ListView list = (ListView) activity.findViewById(R.id.lv_message);
        // The sent text is the only row in the list.
        assertEquals(1, list.getAdapter().getCount());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("u2");
        assertEquals("hello", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        // The input field is cleared after sending.
        assertEquals("", ((EditText) activity.findViewById(R.id.send_edt)).getText().toString());
    }

    @Test
    public void pictureAndPlaceFromThePanelShowInTheList() throws Exception {
        ChatActivity chat = open("u2");
        // A real temp file, because the image message keeps this path as its local URL.
        File picture = File.createTempFile("pic", ".jpg");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        panel(chat, R.string.chat_panel_album, PhotoListActivity.class, new Intent().putStringArrayListExtra("paths", paths));
        BrideLiaPoiInfo place = new BrideLiaPoiInfo();
        place.setAddress("人民路1号");
        place.setLatitude(30.5);
        place.setLongitude(114.3);
        panel(chat, R.string.chat_panel_location, SelectLocationAty.class, new Intent().putExtra("poiInfo", place));

        ListView list = (ListView) chat.findViewById(R.id.lv_message);
        // One row for the picture and one for the place, in the order they were sent.
        assertEquals(2, list.getAdapter().getCount());
        View pictureRow = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.iv_right_message_image).getVisibility());
        // Row 0's message body keeps the picked file's path.
        assertEquals(picture.getAbsolutePath(), ((EMImageMessageBody) ((EMMessage) list.getAdapter().getItem(0)).getBody()).getLocalUrl());
        View placeRow = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, placeRow.findViewById(R.id.rafl_right_map).getVisibility());
        assertEquals("人民路1号", ((TextView) placeRow.findViewById(R.id.tv_right_map_mame)).getText().toString());
        // Tapping the map part of the place row opens the location viewer.
        placeRow.findViewById(R.id.rafl_right_map).performClick();
        assertEquals(ShowLocationAty.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forwardedMessageReachesTheChosenFriend() {
        EaseUser friend = new EaseUser("u3");
        friend.setNickname("小王");
        // Saving u3 as a contact is what lets the forward picker list that friend.
        HuanxinUserManager.getInstance().saveContact("u3", friend);
        ChatActivity chat = open("u2");
        sendText(chat, "hello");

        ListView list = (ListView) chat.findViewById(R.id.lv_message);
        // A long-click on row 0 is called straight on the listener, with no row view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Intent menu = shadowOf(chat).getNextStartedActivity();
        assertEquals(ContextMenuActivity.class.getName(), menu.getComponent().getClassName());
        // Answering the menu with RESULT_FORWARD makes the chat open the forward picker.
        shadowOf(chat).receiveResult(menu, ContextMenuActivity.RESULT_FORWARD, null);

        Intent forward = shadowOf(chat).getNextStartedActivity();
        ForwardMessageActivity picker = Robolectric.buildActivity(ForwardMessageActivity.class, forward).setup().get();
        ListView contacts = (ListView) picker.findViewById(R.id.list);
        // Picks the first contact, which the picker answers with a confirmation dialog.
        contacts.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the confirm button before the picker's next intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming opens a chat with the chosen friend.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals("u3", next.getStringExtra("userId"));
        // The forwarded message is read only after this chat has been set up from the picker's
        // intent.
        Robolectric.buildActivity(ChatActivity.class, next).setup();
        EMMessage forwarded = EMClient.getInstance().chatManager().getConversation("u3").getLastMessage();
        assertNotNull(forwarded);
        assertEquals("hello", ((EMTextMessageBody) forwarded.getBody()).getMessage());
        // The forwarded copy is addressed to the chosen friend, not to the original partner u2.
        assertEquals("u3", forwarded.getTo());
    }
}
