/*
 * Signs member m7 in before each test, opens the delivery form for order o42, types a courier and
 * a waybill number, taps sure, waits for the screen to finish, and then checks the confirmDelivery
 * fields. sendType comes out as 1 without the test choosing a way of delivery, so it is the form's
 * starting value.
 */
package com.bridelia.net.activity.grouporder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

/** The seller's delivery form posts the order, the way of delivery, the courier typed and the waybill number. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeliveryGoodAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m7", null);
    }

    @Test
    public void surePostsDelivery() throws Exception {
        backend.reply("confirmDelivery", "{\"success\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDeliveryGoodAty.class).putExtra("orderId", "o42");
        ConfirmDeliveryGoodAty activity = Robolectric.buildActivity(ConfirmDeliveryGoodAty.class, intent).setup().get();
        activity.findViewById(R.id.ll_express_name).performClick();
        // Tapping the courier row must move focus to its text field, which is checked before
        // typing.
        assertTrue(activity.findViewById(R.id.tv_express_name).hasFocus());
        ((EditText) activity.findViewById(R.id.tv_express_name)).setText("SF Express");
        ((EditText) activity.findViewById(R.id.tv_express_num)).setText("SF123");
        // Idling the main looper runs the tasks posted while typing before sure is tapped.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_sure).performClick();
        // The screen finishing marks the submit as done, and the request is read only after that.
        BackendRule.await(activity::isFinishing, 5000);

        Backend.Request sent = backend.request("/confirmDelivery");
        assertNotNull(sent);
        assertEquals("o42", sent.field("orderId"));
        assertEquals("1", sent.field("sendType"));
        assertEquals("SF Express", sent.field("expressName"));
        assertEquals("SF123", sent.field("expressNum"));
        assertEquals("m7", sent.field("memberId"));
        assertTrue(activity.isFinishing());
    }
}
