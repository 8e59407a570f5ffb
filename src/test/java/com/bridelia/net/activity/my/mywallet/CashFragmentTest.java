/*
 * Opens the transaction records screen for a given account, and checks that its cash page asks
 * queryTradeRecords for that account and the current month. The account comes from the intent
 * extra rather than from sign-in.
 */
package com.bridelia.net.activity.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The records screen's cash page asks for the shown account's records of this month. */
@RunWith(RobolectricTestRunner.class)
public class CashFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void cashRecordsSendTheAccountAndMonth() throws Exception {
        // An empty month list and an empty item map are enough for the page to load.
        backend.reply("queryTradeRecords", "{\"success\":true,\"data\":{\"monthKey\":[],\"itemsKey\":{}}}");
        // communityAccountId a9 differs from the signed-in a5, so the assertion below shows which
        // of the two the page sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionRecordActivity.class)
                .putExtra("cashBalance", "3.00").putExtra("communityAccountId", "a9");
        Robolectric.buildActivity(TransactionRecordActivity.class, intent).setup();

        BackendRule.await(() -> backend.request("/queryTradeRecords") != null, 5000);

        Backend.Request request = backend.request("/queryTradeRecords");
        assertNotNull(request);
        Calendar now = Calendar.getInstance();
        assertEquals("a9", request.field("accountId"));
        // Calendar.MONTH counts from 0, hence the +1. The month goes as year, dash and unpadded
        // month, so month 3 of year Y is sent as Y-3.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), request.field("month"));
    }
}
