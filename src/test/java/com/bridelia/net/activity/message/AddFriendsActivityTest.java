/*
 * Signs in as member 42, opens AddFriendsActivity and moves its ViewPager to page 1, the groups
 * tab. The test then waits for a text1 view showing the one nearby group from the reply. After
 * recreate() the same text must appear again, so the rebuilt screen has to load and show its
 * groups once more.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The add-friends screen's groups tab lists the groups nearby, also once the system has rebuilt the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theGroupsTabListsTheGroupsAgainAfterARotation() throws Exception {
        BackendRule.signIn("42");
        // One group, "Runners", whose name is looked for in android.R.id.text1 views.
        backend.reply("nearbyGroupList", "{\"success\":true,\"data\":{\"list\":[{\"communityId\":\"g1\",\"communityName\":\"Runners\"}]}}");
        ActivityController<AddFriendsActivity> screen = Robolectric.buildActivity(AddFriendsActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewPager_add_friend)).setCurrentItem(1, false);
        // Waits until a text1 view somewhere in the window shows the group name, and fails the
        // assertion if none does.
        assertNotNull(BackendRule.awaitText(screen.get().getWindow().getDecorView(), android.R.id.text1, "Runners"));

        // Rebuilds the activity, as on a configuration change, which replaces its views.
        screen.recreate();

        // The search runs again on the new activity's window.
        assertNotNull(BackendRule.awaitText(screen.get().getWindow().getDecorView(), android.R.id.text1, "Runners"));
    }
}
