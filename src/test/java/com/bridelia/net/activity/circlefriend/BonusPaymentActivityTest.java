/*
 * Signs a member in and answers the award info request with checkChallengeNeedPay true. It then
 * opens the bonus screen for challenge c1 and checks that the pay button shows and starts the
 * challenge payment screen for that challenge.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.complete.ChallengePayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A challenge's bonus payment screen offers the payment when the server says it is still due. */
@RunWith(RobolectricTestRunner.class)
public class BonusPaymentActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aBonusStillDueCanBePaid() throws Exception {
        BackendRule.signIn("42");
        backend.reply("challenge/getChallengeAwardInfo", "{\"success\":true,\"data\":{\"challengeInfo\":"
                + "{\"challengeId\":\"c1\",\"challengRewardTotal\":100,\"awardStatus\":1,\"challengRewardDate\":\"1700000000000\"},"
                + "\"challengeRewardDetail\":[],\"checkChallengeNeedPay\":true}}");
        // The screen reads its id from the mChallengeId extra, while the pay screen receives it
        // under challengeId.
        Activity activity = Robolectric.buildActivity(BonusPaymentActivity.class,
                new Intent().putExtra("mChallengeId", "c1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list's adapter being set shows that the award reply has been bound, so the button's
        // visibility is only checked after that.
        BackendRule.await(() -> list.getAdapter() != null, 5000);

        View pay = activity.findViewById(R.id.bt_payment);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengePayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c1", started.getStringExtra("challengeId"));
    }
}
