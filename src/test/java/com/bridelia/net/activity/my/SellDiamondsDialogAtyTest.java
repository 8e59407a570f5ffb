/*
 * Checks the sell form. Once the usable diamond count has loaded from queryWalletInfo, the form
 * must post the typed count and unit price to releaseTransInfo with the member id, and then
 * finish. Sign-in runs before each test, and both replies are registered before the activity is
 * built.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;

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

/** The sell-diamonds form posts the typed number and price once the balance covers it. */
@RunWith(RobolectricTestRunner.class)
public class SellDiamondsDialogAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void sellPostsNumberAndPrice() throws Exception {
        // Only giftBalance is given, and 100 covers the 30 typed below.
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{\"giftBalance\":\"100\"}}");
        backend.reply("releaseTransInfo", "{\"success\":true,\"data\":{\"success\":true,\"message\":\"ok\"}}");
        SellDiamondsDialogAty activity = Robolectric.buildActivity(SellDiamondsDialogAty.class).setup().get();
        TextView useable = (TextView) activity.findViewById(R.id.tv_useable_dia);
        // Waits for the usable count to show, so the balance is known before the sell tap checks
        // the amount against it.
        BackendRule.await(() -> useable.getText().length() > 0, 5000);

        ((EditText) activity.findViewById(R.id.et_num)).setText("30");
        ((EditText) activity.findViewById(R.id.et_price)).setText("1.5");
        activity.findViewById(R.id.tv_sell).performClick();
        // Waiting for the screen to finish also makes sure the sell request has been recorded
        // before it is read.
        BackendRule.await(activity::isFinishing, 5000);

        Backend.Request sell = backend.request("/releaseTransInfo");
        assertEquals("30", sell.field("totalNumber"));
        assertEquals("1.5", sell.field("unitPrice"));
        // memberId carries the first sign-in argument, m5. The wallet screens send the second
        // argument as accountId instead.
        assertEquals("m5", sell.field("memberId"));
        assertEquals("1", sell.field("transInfoType"));
        assertEquals(true, activity.isFinishing());
    }
}
