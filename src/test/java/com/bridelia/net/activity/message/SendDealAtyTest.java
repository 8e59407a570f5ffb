/*
 * Opens SendDealAty and recreates it, as a configuration change would. It then fills the form on
 * the new instance and taps publish. The expected toast about the unit price is shown only if the
 * check read the fields now on screen.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a trade checks the form that the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SendDealAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void publishAfterTheScreenIsRecreatedChecksTheShownForm() throws Exception {
        BackendRule.signIn("m7");
        // recreate() destroys the screen and builds it again, and get() then returns the new
        // instance whose fields are filled below.
        SendDealAty activity = Robolectric.buildActivity(SendDealAty.class).setup().recreate().get();

        ((TextView) activity.findViewById(R.id.et_shop_name)).setText("茶杯");
        ((TextView) activity.findViewById(R.id.et_shop_unit_price)).setText("0.001");
        ((TextView) activity.findViewById(R.id.et_shop_num)).setText("1");
        ((TextView) activity.findViewById(R.id.et_product_brand)).setText("白瓷");
        ((TextView) activity.findViewById(R.id.et_product_type)).setText("餐具");
        // tv_right publishes. With every field filled, the unit price of 0.001, which is under the
        // 0.01 in the expected toast, is what the check must reject.
        activity.findViewById(R.id.tv_right).performClick();

        assertEquals("单价最少为0.01元", ShadowToast.getTextOfLatestToast());
    }
}
