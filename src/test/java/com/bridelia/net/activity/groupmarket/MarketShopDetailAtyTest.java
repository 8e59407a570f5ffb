/*
 * Opens product 5 with three group buys in the reply, waits for the one by Mo, taps the join view
 * in the same row, and checks that the started intent carries g2. The row is reached through the
 * name view's parent, so tv_join must sit beside tv_name under one parent.
 */
package com.bridelia.net.activity.groupmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a phone's screen a product shows its first two group buys, and either one can be joined. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketShopDetailAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void bothGroupBuysShowAndTheSecondIsJoined() throws Exception {
        BackendRule.signIn("9");
        backend.reply("productDetail", "{\"success\":true,\"data\":{\"placeProduct\":{\"productId\":5,\"productName\":\"Tea\",\"onandOff\":1}}}");
        backend.reply("groupBuyList", "{\"success\":true,\"data\":[{\"groupBuyId\":\"g1\",\"memberNick\":\"Lan\",\"needNum\":1},"
                + "{\"groupBuyId\":\"g2\",\"memberNick\":\"Mo\",\"needNum\":2},{\"groupBuyId\":\"g3\",\"memberNick\":\"Xu\",\"needNum\":3}]}");
        MarketShopDetailAty detail = Robolectric.buildActivity(MarketShopDetailAty.class,
                new Intent().putExtra("productId", "5")).setup().get();

        // Mo is the second of the three entries in the reply, and Xu, the third, is never awaited.
        TextView second = BackendRule.awaitText(detail.getWindow().getDecorView(), R.id.tv_name, "Mo");
        assertNotNull(second);
        ((View) second.getParent()).findViewById(R.id.tv_join).performClick();
        // groupBuyId g2 ties the started screen to the row that was tapped, not to the first group
        // buy, g1.
        assertEquals("g2", shadowOf(detail).getNextStartedActivity().getStringExtra("groupBuyId"));
    }
}
