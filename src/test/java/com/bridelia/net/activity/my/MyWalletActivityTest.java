/*
 * Checks that the wallet screen fills its three balance fields from a canned queryWalletInfo
 * reply, and that the request it sends names the signed-in account. The reply is registered before
 * the activity is built, so the request made while the screen is set up can be answered from it.
 * Sign-in runs before each test through the @Before method.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet screen reads the balances of the signed-in account from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // The second sign-in argument is the one that comes back below as accountId.
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void showsTheBalancesOfTheSignedInAccount() throws Exception {
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{"
                + "\"cashBalance\":\"12.50\",\"giftBalance\":\"300\",\"teleComBalance\":\"40\",\"piao2zuanPrice\":\"0.1\"}}");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();

        // Waits up to 5000 ms for the cash field to fill, since it may be set after setup returns.
        // The other two fields are read after this wait without one of their own.
        BackendRule.await(() -> text(activity, R.id.tv_cash_balance).length() > 0, 5000);

        assertEquals("12.50", text(activity, R.id.tv_cash_balance));
        // giftBalance shows in the dollars field and teleComBalance in the ticket field.
        // piao2zuanPrice is part of the reply but is not checked.
        assertEquals("300", text(activity, R.id.tv_dollars_balance));
        assertEquals("40", text(activity, R.id.tv_ticket_balance));
        // Index 0 is the first request recorded, so the wallet query must be the first thing the
        // screen sends.
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/billInfo/queryWalletInfo", request.path);
        assertEquals("a5", request.field("accountId"));
    }

    private static String text(MyWalletActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
