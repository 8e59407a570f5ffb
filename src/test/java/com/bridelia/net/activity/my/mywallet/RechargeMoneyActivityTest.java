/*
 * Checks that the recharge form refuses an amount with a fractional part. Typing 250.5 and tapping
 * recharge shows the prompt to choose an amount, and no createOrder request is sent. No replies
 * are registered, because nothing should reach the backend.
 */
package com.bridelia.net.activity.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recharge form asks again for an amount that is no whole number, and orders nothing. */
@RunWith(RobolectricTestRunner.class)
public class RechargeMoneyActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aDecimalAmountIsAskedAgain() throws Exception {
        BackendRule.signIn("m5", "a5");
        RechargeMoneyActivity activity = Robolectric.buildActivity(RechargeMoneyActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.editText_recharge)).setText("250.5");
        activity.findViewById(R.id.ll_immediately_recharge).performClick();
        // idle is called after the tap so the toast has been shown before it is read.
        BackendRule.idle();

        // The prompt asks the user to choose a recharge amount, so 250.5 counts as no valid
        // amount.
        assertEquals("请选择充值美票金额", ShadowToast.getTextOfLatestToast());
        // No createOrder request was recorded, so the refusal happens before any order is made.
        assertNull(backend.request("/createOrder"));
    }
}
