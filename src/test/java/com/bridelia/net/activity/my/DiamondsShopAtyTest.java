/*
 * Walks the diamonds purchase across three screens. The shop list fills from a stubbed offer list,
 * and a buy tap on the second offer starts the buy dialog activity. The dialog is built from that
 * intent, and its own buy tap sends addBricksOrder and starts the payment activity. Each started
 * intent is taken from the Robolectric shadow of the activity that launched it, so the test plays
 * the platform's part in moving between screens.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.DiamondsPayActivity;
import com.bridelia.net.utils.ClickUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The diamonds shop lists the offers on sale; buying one orders its number and opens the payment. */
@RunWith(RobolectricTestRunner.class)
public class DiamondsShopAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Member m5 is signed in, and the order request is expected to carry m5 as its memberId.
        BackendRule.signIn("m5", "a5");
    }

    @Test
    public void listsTwoOffersAndOneIsBought() throws Exception {
        backend.reply("diamondsShopList", "{\"success\":true,\"data\":{\"businessList\":["
                + "{\"id\":11,\"creatorId\":\"m7\",\"creatorNick\":\"Lan\",\"residualQuantity\":\"30\",\"sellingPrice\":\"0.5\"},"
                + "{\"id\":12,\"creatorId\":\"m8\",\"creatorNick\":\"Mo\",\"residualQuantity\":\"8\",\"sellingPrice\":\"0.25\"}]}}");
        // An empty reply is laid down for the order records as well.
        backend.reply("diamondsOrderList", "{\"success\":true,\"data\":{\"busOrderRecords\":[]}}");
        backend.reply("addBricksOrder", "{\"success\":true,\"data\":{\"orderId\":\"o1\",\"tradeTotalAmount\":\"2\"}}");
        DiamondsShopAty shop = Robolectric.buildActivity(DiamondsShopAty.class).setup().get();
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.rv_receclerView);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        // A height of 5000 leaves room for both rows to be laid out, so position 1 has a holder.
        list.layout(0, 0, 1080, 5000);
        // Position 1 is the offer with id 12 and residualQuantity 8. The order later asserts id 12
        // and number 8, so the whole remaining quantity is ordered.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_buy).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        BackendRule.await(() -> shadowOf(shop).peekNextStartedActivity() != null, 5000);
        Intent buy = shadowOf(shop).getNextStartedActivity();
        assertEquals(BuyDiamondsDialogAty.class.getName(), buy.getComponent().getClassName());

        BuyDiamondsDialogAty dialog = Robolectric.buildActivity(BuyDiamondsDialogAty.class, buy).setup().get();
        // Waits out the ClickUtils delay after the shop's buy tap so this tap is not dropped.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME); // a tap sooner after the shop's is taken for a double tap
        dialog.findViewById(R.id.tv_buy).performClick();
        // The dialog finishes once the order reply is handled, which is the sign that the request
        // went out.
        BackendRule.await(dialog::isFinishing, 5000);

        Backend.Request order = backend.request("/addBricksOrder");
        assertEquals("12", order.field("id"));
        assertEquals("8", order.field("number"));
        assertEquals("m5", order.field("memberId"));
        // The payment screen is started from the dialog, not from the shop.
        assertEquals(DiamondsPayActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
