/*
 * Drives the message tab under Robolectric against canned backend replies, with a user signed in
 * before each case. One case hosts MessageFragment in a bare FragmentActivity and feeds it a
 * single offline push through the "offlineMessages" reply. It then waits for that push's content
 * to appear in a notice row and checks that the request carried the signed-in member id. The other
 * case opens MainActivity on the message tab with a SettingActivity also open. It finds the
 * ChatFragment among the tab's child fragments and fires the IM client's signed-in-elsewhere
 * disconnect at its listener.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.ForceOfflineDialogAty;
import com.bridelia.net.activity.setting.SettingActivity;
import com.bridelia.net.fragment.MessageFragment;
import com.bridelia.net.model.UserModel;
import com.hyphenate.EMError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message tab: its notice rows come from the offline pushes the backend holds for the user,
 * and its connection listener signs the user out when the account signs in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // m7 is the member id that the offline-messages request must carry, as the first case
        // asserts.
        BackendRule.signIn("m7", "a7");
    }

    @Test
    public void offlinePushesShowAsNoticeRows() throws Exception {
        // The push has offLineMsg 0; of its fields only the content string is asserted on screen.
        backend.reply("offlineMessages", "{\"success\":true,\"data\":{\"offLineMsg\":0,\"messageList\":[{\"msgId\":9,\"noticeType\":2,"
                + "\"memberId\":\"m7\",\"title\":\"t\",\"content\":\"到账100美钻\",\"timeStamp\":1700000000000}]}}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the wait below
        // starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.newInstance()).commitNow();

        View root = activity.getWindow().getDecorView();
        // The row appears only after the backend reply has been handled, so this waits for the
        // text rather than looking it up once.
        assertNotNull(BackendRule.awaitText(root, R.id.tv_notice_content, "到账100美钻"));
        // Replies are registered without a leading slash, but requests are read back by path with
        // one.
        assertEquals("m7", backend.request("/offlineMessages").field("memberId"));
    }

    @Test
    public void signInElsewhereSignsOutAndShowsTheNotice() {
        // The toIndex extra opens MainActivity on the message tab, whose fragment carries the tag
        // "tab" + TAB_MESSAGE that the lookup below uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toIndex", MainActivity.TAB_MESSAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A second screen stays open so the case can check that the sign-out finishes it while
        // MainActivity stays.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ChatFragment chat = null;
        // ChatFragment is a child of the tab fragment, not of the activity; if none is found, chat
        // stays null and the listener call below throws.
        for (Fragment child : main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MESSAGE)
                .getChildFragmentManager().getFragments()) {
            if (child instanceof ChatFragment) chat = (ChatFragment) child;
        }

        // What the IM client tells its listeners when the account signs in on another device.
        chat.connectionListener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        // Runs the work the listener posted, so the sign-out, the finish and the start of the
        // notice screen all happen before the asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(UserModel.getUserModel().getIsLogin());
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());
        // The notice screen is started from the application, so it is read from the application's
        // shadow rather than from either activity's.
        assertEquals(ForceOfflineDialogAty.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
