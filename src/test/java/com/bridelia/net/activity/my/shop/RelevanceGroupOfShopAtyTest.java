package com.bridelia.net.activity.my.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop's official groups: deleting a shown group keeps the shop's other groups linked. */
@RunWith(RobolectricTestRunner.class)
public class RelevanceGroupOfShopAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void deletingAGroupSendsTheOthersAndDropsItsRow() throws Exception {
        BackendRule.signIn("m5", "a5");
        backend.reply("shopGroupList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":\"g1\",\"communityId\":\"c1\",\"communityName\":\"一群\"},"
                + "{\"id\":\"g2\",\"communityId\":\"c2\",\"communityName\":\"二群\"}]}}");
        backend.reply("updateShopGroups", "{\"success\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevanceGroupOfShopAty.class)
                .putExtra("memberId", "m5").putExtra("shopId", "s1");
        RelevanceGroupOfShopAty activity = Robolectric.buildActivity(RelevanceGroupOfShopAty.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_receclerView);
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1, 5000);

        assertEquals("c2", backend.request("/updateShopGroups").field("groupList"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
