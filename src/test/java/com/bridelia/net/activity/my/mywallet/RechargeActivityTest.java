/*
 * Checks the withdrawal form against a cash balance passed in the intent. An amount of 25 over a
 * balance of 20.00 is refused with a toast and sends nothing. An amount of 12.5 is sent to
 * withdraw for the signed-in account, and the form finishes after opening the withdrawal detail
 * once.
 */
package com.bridelia.net.activity.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A withdrawal past the balance is refused; one within it is sent and its detail opens. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void withdrawalChecksTheAmountAndSendsIt() throws Exception {
        backend.reply("withdraw", "{\"success\":true}");
        // The balance comes from the cashBalance extra, so no wallet reply is registered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("cashBalance", "20.00");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        EditText money = (EditText) activity.findViewById(R.id.editText_money);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);

        // 25 is more than the 20.00 balance, so the amount check must refuse it.
        money.setText("25");
        activity.findViewById(R.id.button_recharge).performClick();
        BackendRule.idle();
        // The refusal shows 余额不足 and sends nothing, as the request count below confirms.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // 12.5 fits within the 20.00 balance.
        money.setText("12.5");
        activity.findViewById(R.id.button_recharge).performClick();
        BackendRule.await(activity::isFinishing, 5000);

        Backend.Request request = backend.request("/withdraw");
        assertEquals("12.5", request.field("money"));
        // accountId is the second sign-in argument, a5.
        assertEquals("a5", request.field("accountId"));
        assertEquals("6", request.field("tradeType"));
        // Only one request in total, since the refused amount of 25 sent none.
        assertEquals(1, Backend.requests().size());
        // The next started activity must be TiXianDetailActivity, carrying the withdrawn amount as
        // price.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TiXianDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12.5", detail.getStringExtra("price"));
        // A null after it shows that the detail screen was opened only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
