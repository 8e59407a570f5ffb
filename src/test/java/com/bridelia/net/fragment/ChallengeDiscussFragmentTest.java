/*
 * Robolectric tests of `ChallengeDiscussFragment` hosted in a `FragmentActivity`. Tapping the
 * comment field or a comment opens a `DialogFragment`; typing text and tapping release posts to
 * `addComment` or `replyComment`. A posted comment then updates the title count and the count
 * listener. Each test follows the same order: set canned replies, host the fragment, tap, tick,
 * find the dialog among the manager's fragments, fill it in, wait out the double-tap window,
 * release, then wait for the visible text or the recorded request. One test instead checks that
 * the fragment rebuilds its view after a detach and attach.
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A comment written in a challenge's discussion is posted to the backend and counted; a reply goes to the tapped comment. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDiscussFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() throws Exception {
        // Member "6" is sent as the `memberId` field of the posted comment.
        BackendRule.signIn("6");
        Thread.sleep(1100); // the app's double-tap window is static: the last test's tap must not drop this one's
    }

    @Test
    public void commentIsPostedAndCounted() throws Exception {
        backend.reply("addComment", "{\"success\":true,\"data\":{\"createTime\":\"now\",\"commentId\":\"88\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // "c9" is the challenge whose discussion is shown; it is sent as `contentId`.
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        // A one-element array lets the lambda store the count; -1 means the listener was never
        // called.
        final int[] count = {-1};
        fragment.setCommentCountListener(n -> count[0] = n);
        FragmentTests.host(activity, fragment);

        activity.findViewById(R.id.editText_comment).performClick();
        // Lets the main looper run, so the dialog fragment that the click started is actually
        // shown before the lookup.
        BackendRule.tick();
        View dialog = null;
        // The dialog is found by type among the manager's fragments and stays null if none opened.
        // When several match, the last one is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.show_editText)).setText("nice challenge");
        Thread.sleep(1100); // past the app's double-tap window
        dialog.findViewById(R.id.btn_show_release).performClick();

        // With no comments loaded the count starts at zero, so one post gives a title count of 1
        // and the listener gets 1.
        assertNotNull(BackendRule.awaitText(fragment.getView(), R.id.tv_comment_title, "评论(1)"));
        assertEquals(1, count[0]);
        Backend.Request request = backend.request("/addComment");
        assertEquals("6", request.field("memberId"));
        assertEquals("c9", request.field("contentId"));
        assertEquals("nice challenge", request.field("context"));
        assertEquals("2", request.field("type"));
    }

    @Test
    public void aCommentCountsOnFromTheGivenTotalNotFromTheLoadedPage() throws Exception {
        backend.reply("commentList", "{\"success\":true,\"data\":{\"showBarComment\":[{\"id\":55,\"nick\":\"Ann\",\"context\":\"hi\"},"
                + "{\"id\":56,\"nick\":\"Bo\",\"context\":\"yo\"}]}}");
        backend.reply("addComment", "{\"success\":true,\"data\":{\"createTime\":\"now\",\"commentId\":\"88\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        Bundle args = new Bundle();
        // The total comes from the argument (25), while the reply loads only two comments. One
        // post must give 26 (25 + 1), not 3 (2 + 1).
        args.putInt("commentNumber", 25); // more than the page of two that loads
        fragment.setArguments(args);
        final int[] count = {-1};
        fragment.setCommentCountListener(n -> count[0] = n);
        FragmentTests.host(activity, fragment);
        // Waiting for the last loaded name makes sure the page has loaded before posting, so the
        // count is checked after the list has filled.
        assertNotNull(BackendRule.awaitText(fragment.getView(), R.id.tv_comment_name, "Bo"));

        activity.findViewById(R.id.editText_comment).performClick();
        BackendRule.tick();
        View dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        ((EditText) dialog.findViewById(R.id.show_editText)).setText("nice challenge");
        Thread.sleep(1100); // past the app's double-tap window
        dialog.findViewById(R.id.btn_show_release).performClick();

        assertNotNull(BackendRule.awaitText(fragment.getView(), R.id.tv_comment_title, "评论(26)"));
        assertEquals(26, count[0]);
    }

    @Test
    public void theDiscussionOpensAgainAfterItsViewIsRebuilt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        FragmentTests.host(activity, fragment);

        // `commitNow` runs each transaction at once. The detach destroys the fragment's view and
        // the attach has it create a new one, which must again contain the comment field.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        assertNotNull(fragment.getView());
        assertNotNull(fragment.getView().findViewById(R.id.editText_comment));
    }

    @Test
    public void tappingAnotherMembersCommentRepliesToIt() throws Exception {
        // The comment's author, 7, is not the signed-in member 6, so tapping the comment opens a
        // reply to it and not a new comment.
        backend.reply("commentList", "{\"success\":true,\"data\":{\"showBarComment\":[{\"id\":55,\"commentPersonId\":7,"
                + "\"nick\":\"Ann\",\"context\":\"hi\",\"replyComment\":[]}]}}");
        backend.reply("replyComment", "{\"success\":true,\"data\":{\"replyId\":\"90\",\"createTime\":\"now\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        fragment.setCommentCountListener(n -> { });
        FragmentTests.host(activity, fragment);
        TextView name = BackendRule.awaitText(fragment.getView(), R.id.tv_comment_name, "Ann");
        assertNotNull(name);

        ((View) name.getParent()).findViewById(R.id.rel_top).performClick();
        BackendRule.tick();
        View dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertNotNull(dialog);
        EditText input = dialog.findViewById(R.id.show_editText);
        // The hint names the comment's author, which shows that the dialog is in reply mode.
        assertEquals("回复给:Ann", input.getHint().toString());
        input.setText("thanks");
        Thread.sleep(1100); // past the app's double-tap window
        dialog.findViewById(R.id.btn_show_release).performClick();

        // Ticks the looper until the reply request is recorded, since the post completes
        // asynchronously.
        BackendRule.awaitTicking(() -> backend.request("/replyComment") != null, 5000);
        Backend.Request request = backend.request("/replyComment");
        assertNotNull(request);
        // `replyMemberId` comes from the tapped comment's `commentPersonId` (7), and `commentId`
        // from its `id` (55).
        assertEquals("7", request.field("replyMemberId"));
        assertEquals("55", request.field("commentId"));
        assertEquals("thanks", request.field("replyContext"));
    }
}
