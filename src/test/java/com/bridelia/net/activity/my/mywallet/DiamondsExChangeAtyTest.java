/*
 * Checks the diamond exchange screen against a canned balance at a rate of 10. A ticket balance of
 * 100 buys 10 diamonds and a cash balance of 30 buys 3. Asking for 50 with tickets is refused with
 * a toast before any exchangeDiamonds request is sent.
 */
package com.bridelia.net.activity.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 美钻 a balance can buy at the shown rate (1美钻 = 10美票), and an amount past it refused. */
@RunWith(RobolectricTestRunner.class)
public class DiamondsExChangeAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void ticketsBuyBalanceOverRateDiamonds() throws Exception {
        BackendRule.signIn("m5", "a5");
        backend.reply("queryAccountBalance", "{\"success\":true,\"data\":{\"cashBalance\":\"30\","
                + "\"giftBalance\":\"0\",\"teleComBalance\":\"100\",\"piao2zuanPrice\":\"10\"}}");
        backend.reply("exchangeDiamonds", "{\"success\":true}");
        DiamondsExChangeAty activity = Robolectric.buildActivity(DiamondsExChangeAty.class).setup().get();
        // The rate text shows piao2zuanPrice 10 as 10.0, and it appears once the balance reply has
        // been applied.
        BackendRule.await(() -> BackendRule.findText(activity.getWindow().getDecorView(), R.id.tv_price, "当前兑换率：1美钻=10.0美票") != null, 5000);

        // teleComBalance 100 divided by the rate 10 gives 10.
        assertEquals("可兑换美钻数 10", ((TextView) activity.findViewById(R.id.tv_ticket_number_income)).getText().toString());
        // cashBalance 30 divided by the rate 10 gives 3.
        assertEquals("可兑换美钻数 3", ((TextView) activity.findViewById(R.id.tv_diamonds_number_income)).getText().toString());
        // Each tap is preceded by a full click window, so the screen does not drop it.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        activity.findViewById(R.id.rel_ticket_exchange).performClick();
        // idle is called after each tap, so the tap's effects have settled before the next step.
        BackendRule.idle();
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        ((EditText) activity.findViewById(R.id.editText_number)).setText("50");
        // 50 is past the 10 diamonds the ticket balance can buy.
        activity.findViewById(R.id.iv_submit).performClick();
        BackendRule.idle();
        assertEquals("美票余额不足", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen, so exchangeDiamonds is never requested even though a
        // reply is registered for it.
        assertNull(backend.request("/exchangeDiamonds"));
    }
}
