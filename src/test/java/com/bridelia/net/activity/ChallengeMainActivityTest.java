/*
 * Drives the challenge list screen with canned backend replies and a signed-in member. The first
 * test waits for two listed titles, checks that the list request carried the member's id, clicks
 * the second row, and checks that the home screen it starts gets that row's ids. The second test
 * sends a real touch to the bar's add view on a phone-sized screen, hands a created challenge back
 * to the screen, and checks that a selection dialog is left showing.
 */
package com.bridelia.net.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.AddAwardChallengeAty;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.weidget.CircleSelectBottomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The challenge list shows the member's challenges, and a row opens that challenge's home. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeMainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aRowOpensItsChallengesHome() throws Exception {
        backend.reply("challenge/getChallengeLabel", "{\"success\":true,\"data\":[{\"lable\":\"Fun\",\"lableId\":\"9\"}]}");
        // The list holds two challenges with different ids and initiators, so the asserts can tell
        // the rows apart.
        backend.reply("challenge/getChallengeList", "{\"success\":true,\"data\":["
                + "{\"challengeId\":\"c1\",\"challengeTitle\":\"Dance\",\"initiatorMemberId\":\"70\"},"
                + "{\"challengeId\":\"c2\",\"challengeTitle\":\"Sing\",\"initiatorMemberId\":\"71\"}]}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(ChallengeMainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // awaitText waits until the first title is bound, so the second one can be found at once.
        assertNotNull(BackendRule.awaitText(root, R.id.challenge_title, "Dance"));
        assertNotNull(BackendRule.findText(root, R.id.challenge_title, "Sing"));
        assertEquals("42", backend.request("/challenge/getChallengeList").field("memberId"));
        View row = BackendRule.findText(root, R.id.challenge_title, "Sing");
        // The title view is not the click target. The loop climbs to the first clickable ancestor,
        // which is the row, and relies on one existing.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent home = shadowOf(activity).getNextStartedActivity();
        // Started intents without a component are skipped, so the check reads the first explicit
        // screen start after the click.
        while (home != null && home.getComponent() == null) {
            home = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ChallengeHomeActivity.class.getName(), home.getComponent().getClassName());
        // c2 and 71 are the second row's challengeId and initiatorMemberId, passed on as
        // challengeId and issuePersonId.
        assertEquals("c2", home.getStringExtra("challengeId"));
        assertEquals("71", home.getStringExtra("issuePersonId"));
    }

    /** On a phone's screen, a finger on the bar's + creates a challenge, which then prompts to join it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theFirstCreatedChallengePromptsToJoin() throws Exception {
        backend.reply("challenge/getChallengeLabel", "{\"success\":true,\"data\":[]}");
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(ChallengeMainActivity.class).setup().get();
        // Waiting for the list request lets the screen's start-up calls go out before the touch.
        BackendRule.await(() -> backend.request("/challenge/getChallengeList") != null, 5000);
        View root = activity.getWindow().getDecorView();
        View add = activity.findViewById(R.id.iv_right);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        // The touch point is the centre of the add view: its window position plus half its width
        // and half its height.
        float x = at[0] + add.getWidth() / 2f, y = at[1] + add.getHeight() / 2f;
        // The view must be laid out, and its centre must fall inside the decor view, or the touch
        // would miss it. The phone qualifiers give the screen that size.
        assertTrue(add.getHeight() > 0 && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a tap that goes through real touch
        // dispatch rather than performClick.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        BackendRule.idle();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAwardChallengeAty.class.getName(), create.getComponent().getClassName());
        PublishChallengeModel created = new PublishChallengeModel();
        created.data = new PublishChallengeModel.Data();
        created.data.challengeId = "c9";

        // RESULT_OK with a PublishChallengeModel for challenge c9 under EXTRA_CHALLENGE_INFO is
        // the create screen's return as this screen receives it.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra(ChallengeMainActivity.EXTRA_CHALLENGE_INFO, created));

        assertTrue(ShadowDialog.getLatestDialog() instanceof CircleSelectBottomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
