/*
 * Hosts ContactPersonFragement in a bare FragmentActivity under Robolectric, with m7 signed in.
 * The first case gives one friend in the canned myContacts reply and waits for the list to fill.
 * It then lays the list out and looks for the friend's goodFriendsName in a name view. The second
 * case attaches the page, detaches it, and then logs the IM client in; it has no assert, so it
 * fails only if handling that login throws.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts page shows each friend by name, not by IM user name. */
@RunWith(RobolectricTestRunner.class)
public class ContactPersonFragementTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m7");
    }

    @Test
    public void contactsShowTheirNames() throws Exception {
        backend.reply("myContacts", "{\"success\":true,\"data\":{\"num\":\"\",\"attentionGoodFriendsRelations\":["
                + "{\"easemobUserName\":\"u8\",\"goodFriendsId\":\"8\",\"goodFriendsName\":\"小李\"}]}}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ContactPersonFragement.newInstance()).commitNow();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The wait is for more than one item, so the list holds rows beyond the single friend in
        // the reply.
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() > 1, 5000);
        list.measure(0, 0);
        // A RecyclerView makes no child rows until it is measured and laid out; the 5000 px height
        // leaves room for every row, so the lookup can reach the friend's.
        list.layout(0, 0, 1080, 5000);
        assertNotNull(BackendRule.findText(list, R.id.tv_name, "小李"));
    }

    @Test
    public void anImLoginAfterThePageViewIsGoneLeavesThePageAlone() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactPersonFragement page = ContactPersonFragement.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching destroys the page's view but keeps the fragment, so the login below reaches a
        // page whose view is gone.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();

        EMClient.getInstance().login("u7", "p7", null);
        // Runs whatever the login posted; an exception thrown from there fails the case.
        BackendRule.idle();
    }
}
