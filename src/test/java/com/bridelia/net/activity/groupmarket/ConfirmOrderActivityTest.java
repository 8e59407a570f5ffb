/*
 * Walks a group-buy order from the confirm screen to payment and checks what each step posts. The
 * balance test serves an address, order o9 with total 45.00, a wallet of 100.00 and a pay reply,
 * confirms the order, builds OrderPayActivity from the intent the confirm screen started, and pays
 * from the balance. The Alipay test builds the pay screen directly for order o9 and seller m2,
 * picks Alipay, and relies on the PaidAlipay shadow for the paid answer. Both tests end on
 * OrderBuyFinishActivity.
 */
package com.bridelia.net.activity.groupmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A group-buy order is confirmed to the user's address and paid to its seller, from the cash balance or through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmedOrderIsPaidFromTheBalance() throws Exception {
        BackendRule.signIn("m1");
        backend.reply("addressList", "{\"success\":true,\"data\":[{\"addressId\":\"a1\",\"name\":\"Zhang\",\"mobile\":\"13800000000\",\"recAddress\":\"BJ\",\"detAddress\":\"1\"}]}");
        backend.reply("addOrder", "{\"success\":true,\"data\":{\"orderId\":\"o9\",\"totalAmount\":\"45.00\"}}");
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{\"cashBalance\":\"100.00\"}}");
        backend.reply("order/clipOrderPay", "{\"success\":true}");
        // The product's memberId m2 later goes out as the payment's inMemberId; buyType and num go
        // out on addOrder as buyType and productNum.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("product", "{\"productId\":7,\"productName\":\"apple\",\"postFree\":5,\"memberId\":\"m2\",\"shopId\":\"s1\"}")
                .putExtra("buyType", 2).putExtra("num", 2).putExtra("price", "20");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
        TextView name = (TextView) confirm.findViewById(R.id.tv_address_name);
        // Waiting for the first address's name means address a1 has been chosen before the order
        // is confirmed.
        BackendRule.await(() -> "Zhang".contentEquals(name.getText()), 5000);
        confirm.findViewById(R.id.btn_comfirm_order).performClick();
        BackendRule.await(() -> shadowOf(confirm).peekNextStartedActivity() != null, 5000);

        Backend.Request order = backend.request("/addOrder");
        assertEquals("2", order.field("buyType"));
        assertEquals("2", order.field("productNum"));
        assertEquals("a1", order.field("addressId"));
        // 45.00 agrees with num 2 at price 20 plus the postFree value of 5.
        assertEquals("45.00", order.field("totalAmount"));

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        TextView balance = (TextView) pay.findViewById(R.id.tv_yue);
        BackendRule.await(() -> balance.getText().toString().contains("100.00"), 5000);
        Thread.sleep(1100); // a second tap within a second of the last is dropped as a double tap
        pay.findViewById(R.id.tv_now_buy).performClick();
        BackendRule.await(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000);

        Backend.Request paid = backend.request("/order/clipOrderPay");
        assertNotNull(paid);
        assertEquals("o9", paid.field("tieId"));
        // The amount reads 45.0 rather than the reply's 45.00, so it went through a number before
        // being sent.
        assertEquals("45.0", paid.field("amount"));
        assertEquals("m2", paid.field("inMemberId"));
        assertEquals(OrderBuyFinishActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The PaidAlipay shadow can only replace PayTask if Robolectric instruments
     * com.alipay.sdk.app, which instrumentedPackages asks for.
     */
    @Test
    @Config(shadows = ConfirmOrderActivityTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void orderPaidThroughAlipayIsPaidToItsSeller() throws Exception {
        BackendRule.signIn("m1");
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{\"cashBalance\":\"0.00\"}}");
        backend.reply("createOrder", "{\"success\":true,\"data\":\"order-string\"}");
        backend.reply("order/clipOrderPay", "{\"success\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderId", "o9").putExtra("money", "45.00").putExtra("sellerMemberId", "m2").putExtra("buyType", 2);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, open).setup().get();
        Thread.sleep(1100); // a second tap within a second of the last is dropped as a double tap
        pay.findViewById(R.id.rl_alipay).performClick();
        // Idling lets the choice made by the Alipay tap settle before the buy button is tapped.
        BackendRule.idle();
        pay.findViewById(R.id.tv_now_buy).performClick();
        BackendRule.await(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000);

        Backend.Request paid = backend.request("/order/clipOrderPay");
        assertNotNull(paid);
        assertEquals("o9", paid.field("tieId"));
        // The intent's sellerMemberId m2 reaches the payment as inMemberId.
        assertEquals("m2", paid.field("inMemberId"));
        assertEquals(OrderBuyFinishActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** Alipay answering paid (the stand-in answers cancelled). */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * The only entry is resultStatus "9000"; orderInfo and showPayLoading are ignored, so
         * every order string gets the same answer.
         */
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }
}
