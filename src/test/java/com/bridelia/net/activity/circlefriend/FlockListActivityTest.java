/*
 * Checks that the challenge's group list screen, opened for challenge 3 by publisher 7, first
 * shows an EmptyAdapter when the backend's list comes back empty, and then shows a group once a
 * pull-to-refresh brings back a non-empty list. The second reply replaces the first on the same
 * path before the refresh starts, so replying first and refreshing second is the order this relies
 * on.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.adapter.EmptyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publisher's list of groups to tie to a challenge. */
@RunWith(RobolectricTestRunner.class)
public class FlockListActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void groupsArrivingAfterAnEmptyFirstPageAreShown() throws Exception {
        BackendRule.signIn("7");
        backend.reply("challenge/getGroupListByChalllengeInfo", "{\"success\":true,\"data\":{\"list\":[],\"relevanceGroup\":[]}}");
        FlockListActivity screen = Robolectric.buildActivity(FlockListActivity.class,
                new Intent().putExtra("challengeId", "3").putExtra("issuePersonId", "7")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waiting for the EmptyAdapter means the empty first page has been handled, so the
        // non-empty reply set next cannot be served to the first load.
        BackendRule.awaitTicking(() -> list.getAdapter() instanceof EmptyAdapter, 5000);

        backend.reply("challenge/getGroupListByChalllengeInfo", "{\"success\":true,\"data\":{\"list\":["
                + "{\"communityId\":\"c1\",\"communityName\":\"Hill walkers\"}],\"relevanceGroup\":[]}}");
        ((SmartRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout)).autoRefresh();

        assertNotNull(BackendRule.awaitText(list, 0, "Hill walkers"));
    }
}
