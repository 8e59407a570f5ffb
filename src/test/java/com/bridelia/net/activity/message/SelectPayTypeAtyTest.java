/*
 * Opens SelectPayTypeAty for a transfer of 5 to m9 with the note "hi" and a balance of 20. It
 * picks the balance and presses keys on the grid keypad. The first case checks the fields of the
 * single tipTransfer request, and that the returned tid t42 comes back in the result intent. The
 * second case presses a seventh key right after the sixth and checks that the backend still saw
 * only one request.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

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
import org.robolectric.Shadows;

/** Paying a transfer from the balance posts its amount, recipient, note and password. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayTypeAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // m7, the signed-in member, is what the payment must send as outMemberId.
        BackendRule.signIn("m7", "a7");
    }

    @Test
    public void sixDigitsPayTheTransferAndReturnItsId() throws Exception {
        // Positions 0 to 4 and then 10 give the digits 1, 2, 3, 4, 5 and then 0, which the case
        // checks as the password 123450.
        SelectPayTypeAty activity = payFiveToM9(0, 1, 2, 3, 4, 10);

        BackendRule.await(activity::isFinishing, 5000);

        // Backend.requests() lists what the backend received; the payment must be the first and,
        // in this case, only request.
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/tipTransfer", request.path);
        assertEquals("m9", request.field("inMemberId"));
        assertEquals("m7", request.field("outMemberId"));
        assertEquals("5", request.field("amount"));
        assertEquals("hi", request.field("remark"));
        assertEquals("123450", request.field("payPassword"));
        assertEquals("t42", Shadows.shadowOf(activity).getResultIntent().getStringExtra("tid"));
    }

    @Test
    public void aKeyPressedWhileThePaymentRunsSendsNoSecondPayment() throws Exception {
        // The seventh key comes before the payment's reply.
        SelectPayTypeAty activity = payFiveToM9(0, 1, 2, 3, 4, 10, 5);

        BackendRule.await(activity::isFinishing, 5000);
        // Gives a second request 1000 ms to arrive; the wait is expected to run out, and the next
        // line then insists on exactly one request.
        BackendRule.await(() -> Backend.requests().size() > 1, 1000);
        assertEquals(1, Backend.requests().size());
    }

    /** Opens the pay screen for 5 to m9, whose payment the backend takes, and presses the keys at these positions. */
    private SelectPayTypeAty payFiveToM9(int... positions) throws Exception {
        // The reply is set before the screen opens, so the payment finds it ready however soon the
        // keys are pressed.
        backend.reply("tipTransfer", "{\"success\":true,\"data\":\"t42\"}");
        // A balance of 20 covers the amount of 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayTypeAty.class)
                .putExtra("money", "5").putExtra("collectMemberId", "m9").putExtra("content", "hi").putExtra("cashBalance", "20");
        SelectPayTypeAty activity = Robolectric.buildActivity(SelectPayTypeAty.class, intent).setup().get();

        activity.findViewById(R.id.tv_over_content).performClick();
        GridView keys = (GridView) activity.findViewById(R.id.gv_keybord);
        for (int position : positions) {
            // Passing the position as both position and id is enough for the keypad; no row view
            // is passed.
            keys.performItemClick(null, position, position);
        }
        return activity;
    }
}
