/*
 * Robolectric tests for ChallengeSearchFragment, which asks challenge/getChallengeList with the
 * sort mode and label id given to its constructor. They check that a recreated activity and a
 * detached-then-reattached view both search again and keep their results. They also cover a failed
 * pull-to-refresh, a refused first page followed by a good refresh, and a reply that arrives after
 * the page is gone. As in the list tests, replies are scripted per path with backend.reply, and
 * the tests wait by ticking the main looper through BackendRule.
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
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


/** A label's challenge page searches by its sort mode and label, also once the system has rebuilt it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeSearchFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("6");
    }

    /**
     * Gives every recorded search request in the order it was sent, so get(0) is the first load
     * and get(1) the one after a rebuild.
     */
    private static List<Backend.Request> searches() {
        return BackendRule.requests("/challenge/getChallengeList");
    }

    @Test
    public void aRebuiltPageSearchesItsLabelAgain() throws Exception {
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[]}");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The constructor's 6 and "9" are sent as sortMode and lableId, as the assertions below
        // check.
        ChallengeSearchFragment fragment = new ChallengeSearchFragment(6, "9");
        FragmentTests.host(controller.get(), fragment);
        // A non-null adapter field marks that the first reply has been handled.
        BackendRule.awaitTicking(() -> fragment.adapter != null, 5000);
        assertEquals("6", searches().get(0).field("sortMode"));
        assertEquals("9", searches().get(0).field("lableId"));

        controller.recreate();

        // The restored fragment must send a second search with the same parameters.
        BackendRule.awaitTicking(() -> searches().size() == 2, 5000);
        assertEquals(2, searches().size());
        assertEquals("6", searches().get(1).field("sortMode"));
        assertEquals("9", searches().get(1).field("lableId"));
    }

    @Test
    public void aRebuiltViewShowsTheResultsAgain() throws Exception {
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\"}]}");
        ChallengeSearchFragment fragment = new ChallengeSearchFragment(1, "");
        FragmentActivity activity = FragmentTests.host(fragment);
        assertNotNull(BackendRule.awaitText(fragment.getView(), 0, "Hill"));
        // The reply is switched to an empty list before the view is rebuilt. If "Hill" still shows
        // afterwards, it came from the results the fragment kept, not from the new reply.
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[]}");

        // the view goes and comes back, as when the page is left and returned to
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching and then attaching destroys the fragment's view and creates a new one, while
        // the fragment instance itself is kept.
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The rebuilt view sends a second search.
        BackendRule.awaitTicking(() -> searches().size() == 2, 5000);

        assertNotNull(BackendRule.awaitText(fragment.getView(), 0, "Hill"));
    }

    @Test
    public void aFailedRefreshLeavesNoRowsToScrollInto() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            // Forty rows, c0 to c39 with titles "Hill 0" to "Hill 39", leave enough content for
            // the later scroll to bind rows.
            rows.append(i == 0 ? "" : ",").append("{\"challengeId\":\"c").append(i).append("\",\"challengeTitle\":\"Hill ").append(i).append("\"}");
        }
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[" + rows + "]}");
        ChallengeSearchFragment fragment = new ChallengeSearchFragment(1, "");
        FragmentTests.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rl_recyclerview);
        assertNotNull(BackendRule.awaitText(list, 0, "Hill 0"));

        // Deleting the stored reply makes the refresh's search fail.
        new File(backend.folder(), "challenge/getChallengeList.json").delete();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout)).autoRefresh();
        BackendRule.awaitTicking(() -> searches().size() == 2, 5000);
        // Ticks for 500 ms so the failed reply is fully handled before the scroll.
        BackendRule.awaitTicking(() -> false, 500);

        list.scrollBy(0, 3000);
        BackendRule.tick();
        // No children after scrolling means the failed refresh left nothing for the list to bind.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aRefreshAfterARefusedPageShowsTheResults() throws Exception {
        // A success-false reply makes the first page a refusal, not a network error.
        backend.reply("challenge/getChallengeList", "{\"success\":false,\"message\":\"busy\"}");
        ChallengeSearchFragment fragment = new ChallengeSearchFragment(1, "");
        FragmentTests.host(fragment);
        BackendRule.awaitTicking(() -> searches().size() == 1, 5000);
        // Lets the refusal be handled before the reply is replaced.
        BackendRule.awaitTicking(() -> false, 300);
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\"}]}");
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout)).autoRefresh();
        // The refresh after the refusal must still show the results.
        assertNotNull(BackendRule.awaitText(fragment.getView(), 0, "Hill"));
    }

    @Test
    public void aReplyArrivingAfterThePageIsGoneIsDropped() throws Exception {
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":[]}");
        // An empty list of errors means nothing failed when the reply arrived after the page was
        // gone.
        List<Throwable> errors = FragmentTests.leaveWhileLoading(new ChallengeSearchFragment(6, "9"));
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
