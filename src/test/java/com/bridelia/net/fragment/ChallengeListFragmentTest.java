/*
 * Robolectric tests for ChallengeListFragment in its two modes: the three-argument constructor
 * lists a challenge's works from challenge/challengePageBeautyLogList, and the five-argument one
 * lists a member's works from beautyLog/queryPersonBeautyLog. Each test scripts a reply per path
 * with backend.reply, hosts the fragment through FragmentTests.host, and then uses
 * BackendRule.awaitTicking or awaitText to advance the main looper until a condition holds or time
 * runs out. It then checks the RecyclerView's adapter and rows, or the requests BackendRule
 * recorded. A reply stays in place until it is replaced by a later reply call or its file is
 * deleted from backend.folder().
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.adapter.EmptyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A challenge's works list shows the works that a later load brings, also after a first page with none. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before every test, so each fragment is built after member "6" is signed in.
        BackendRule.signIn("6");
    }

    @Test
    public void worksShowOnRefreshAfterAnEmptyFirstPage() throws Exception {
        // The first page comes back with an empty data array, which should put an EmptyAdapter on
        // the list.
        backend.reply("challenge/challengePageBeautyLogList", "{\"success\":true,\"data\":{\"data\":[]}}");
        // The three-argument form picks the challenge-works list; the later tests show that "c9"
        // is sent as challengeId and 4 as orderType.
        ChallengeListFragment fragment = new ChallengeListFragment(4, "c9", 1);
        FragmentTests.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rl_recyclerview);
        // awaitTicking returns false on timeout instead of failing, so the assertTrue below is
        // what fails if the EmptyAdapter never appears within 5000 ms.
        BackendRule.awaitTicking(() -> list.getAdapter() instanceof EmptyAdapter, 5000);
        assertTrue(list.getAdapter() instanceof EmptyAdapter);

        // This replaces the reply for the same path, so the refresh gets one work titled "Beach
        // look".
        backend.reply("challenge/challengePageBeautyLogList", "{\"success\":true,\"data\":{\"data\":["
                + "{\"challengeId\":9,\"logTitle\":\"Beach look\",\"partInMemberName\":\"Ann\",\"flag\":2}]}}");
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout)).autoRefresh();

        // Id 0 makes awaitText accept any TextView under the list. The count of exactly 1 shows
        // the EmptyAdapter was replaced by a real adapter holding only the new row.
        assertNotNull(BackendRule.awaitText(list, 0, "Beach look"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void personalWorksShowOnRefreshAfterAnEmptyFirstPage() throws Exception {
        // The personal endpoint wraps its rows in movieList, not data.
        backend.reply("beautyLog/queryPersonBeautyLog", "{\"success\":true,\"data\":{\"movieList\":[]}}");
        // The five-argument form picks the personal list; "7" is sent as visitedMemberId, as the
        // rebuild test checks.
        ChallengeListFragment fragment = new ChallengeListFragment(4, "c9", 1, "7", 1);
        FragmentTests.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rl_recyclerview);
        BackendRule.awaitTicking(() -> list.getAdapter() instanceof EmptyAdapter, 5000);
        assertTrue(list.getAdapter() instanceof EmptyAdapter);

        backend.reply("beautyLog/queryPersonBeautyLog", "{\"success\":true,\"data\":{\"movieList\":["
                + "{\"id\":5,\"memberId\":7,\"memberName\":\"Ann\",\"title\":\"Lake look\",\"flag\":2}]}}");
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout)).autoRefresh();

        assertNotNull(BackendRule.awaitText(list, 0, "Lake look"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A pull-to-refresh whose reply fails leaves no rows behind that scrolling would bind from the emptied list. */
    @Test
    public void aFailedRefreshLeavesNoRowsToScrollInto() throws Exception {
        // Forty entries per endpoint, titled "Look 0" to "Look 39", give the list enough rows that
        // the 3000-pixel scroll has rows to bind.
        StringBuilder works = new StringBuilder();
        StringBuilder movies = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            // A comma goes before every entry except the first, so the joined string is a valid
            // JSON array body.
            works.append(i == 0 ? "" : ",").append("{\"challengeId\":").append(i).append(",\"logTitle\":\"Look ").append(i).append("\",\"flag\":2}");
            movies.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"memberId\":7,\"title\":\"Look ").append(i).append("\",\"flag\":2}");
        }
        backend.reply("challenge/challengePageBeautyLogList", "{\"success\":true,\"data\":{\"data\":[" + works + "]}}");
        backend.reply("beautyLog/queryPersonBeautyLog", "{\"success\":true,\"data\":{\"movieList\":[" + movies + "]}}");
        // Both modes are checked in turn, each with its own path, so one mode's reply file is
        // deleted without touching the other's.
        refreshFailsThenScroll(new ChallengeListFragment(4, "c9", 1), "challenge/challengePageBeautyLogList");
        refreshFailsThenScroll(new ChallengeListFragment(4, "c9", 1, "7", 1), "beautyLog/queryPersonBeautyLog");
    }

    @Test
    public void aReplyArrivingAfterTheListIsGoneIsDropped() throws Exception {
        // Only the personal path gets a refusal here. leaveWhileLoading returns the errors RxJava
        // could not deliver while a reply arrived after the host was destroyed, and an empty list
        // means the late reply was dropped.
        backend.reply("beautyLog/queryPersonBeautyLog", "{\"success\":false,\"message\":\"busy\"}");
        for (ChallengeListFragment fragment : new ChallengeListFragment[]{
                new ChallengeListFragment(4, "c9", 1), new ChallengeListFragment(4, "c9", 1, "7", 1)}) {
            List<Throwable> errors = FragmentTests.leaveWhileLoading(fragment);
            assertTrue(errors.toString(), errors.isEmpty());
        }
    }

    /**
     * Takes the path whose reply is deleted, so the refresh fails only for the hosted fragment's
     * endpoint.
     */
    private void refreshFailsThenScroll(ChallengeListFragment fragment, String path) throws Exception {
        FragmentTests.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rl_recyclerview);
        assertNotNull(BackendRule.awaitText(list, 0, "Look 0"));

        // The request count is taken before the refresh so the wait below can spot the refresh's
        // own request among the earlier ones.
        int asked = BackendRule.requests("/" + path).size();
        // Deleting the stored reply makes the refresh's request to this path fail.
        new File(backend.folder(), path + ".json").delete();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout)).autoRefresh();
        BackendRule.awaitTicking(() -> BackendRule.requests("/" + path).size() > asked, 5000);
        // The condition is never true, so this just ticks for 500 ms while the failure is handled.
        BackendRule.awaitTicking(() -> false, 500);

        list.scrollBy(0, 3000);
        BackendRule.tick();
        // Zero children after the scroll and a tick means the failed refresh left no rows for the
        // list to lay out.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aRebuiltWorksListLoadsTheSameChallenge() throws Exception {
        backend.reply("challenge/challengePageBeautyLogList", "{\"success\":true,\"data\":{\"data\":[]}}");
        // A real ActivityController is kept so that recreate() can rebuild the activity together
        // with its fragment.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentTests.host(controller.get(), new ChallengeListFragment(4, "c9", 1));
        BackendRule.awaitTicking(() -> BackendRule.requests("/challenge/challengePageBeautyLogList").size() == 1, 5000);
        // Lets the first load finish before the rebuild, so the second request comes only from the
        // restored fragment.
        BackendRule.awaitTicking(() -> false, 300);

        controller.recreate();

        // The second recorded request is the one the restored fragment sent.
        BackendRule.awaitTicking(() -> BackendRule.requests("/challenge/challengePageBeautyLogList").size() == 2, 5000);
        Backend.Request again = BackendRule.requests("/challenge/challengePageBeautyLogList").get(1);
        assertEquals("c9", again.field("challengeId"));
        // The restored fragment still sends the constructor's challenge id and order type.
        assertEquals("4", again.field("orderType"));
    }

    @Test
    public void aRebuiltPersonalWorksListLoadsTheSameMember() throws Exception {
        backend.reply("beautyLog/queryPersonBeautyLog", "{\"success\":true,\"data\":{\"movieList\":[]}}");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentTests.host(controller.get(), new ChallengeListFragment(4, "c9", 1, "7", 1));
        BackendRule.awaitTicking(() -> BackendRule.requests("/beautyLog/queryPersonBeautyLog").size() == 1, 5000);
        BackendRule.awaitTicking(() -> false, 300);

        controller.recreate();

        BackendRule.awaitTicking(() -> BackendRule.requests("/beautyLog/queryPersonBeautyLog").size() == 2, 5000);
        assertEquals(2, BackendRule.requests("/beautyLog/queryPersonBeautyLog").size());
        // The restored personal list still asks for member "7".
        assertEquals("7", BackendRule.requests("/beautyLog/queryPersonBeautyLog").get(1).field("visitedMemberId"));
    }
}
