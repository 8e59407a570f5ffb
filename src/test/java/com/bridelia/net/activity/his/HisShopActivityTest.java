package com.bridelia.net.activity.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shop's page loads the shop, then its owner's home data. */
@RunWith(RobolectricTestRunner.class)
public class HisShopActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theOwnersDataWithoutAFriendFlagLeavesTheShopShown() throws Exception {
        BackendRule.signIn("5");
        backend.reply("queryShopInfo", "{\"success\":true,\"data\":{\"shopId\":\"8\",\"shopName\":\"Corner\",\"creater\":\"12\"}}");
        backend.reply("hisHomeInfo", "{\"success\":true,\"data\":{\"success\":false,\"hisMemberInfo\":{\"nickName\":\"Bo\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisShopActivity.class).putExtra("shopId", "8");
        HisShopActivity shop = Robolectric.buildActivity(HisShopActivity.class, intent).setup().get();

        assertTrue(BackendRule.awaitTicking(() -> backend.request("/hisHomeInfo") != null, 5000));
        BackendRule.awaitTicking(() -> false, 500); // the owner's reply is handled
        assertEquals("12", backend.request("/hisHomeInfo").field("hisMemberId"));
        assertNotNull(BackendRule.findText(shop.getWindow().getDecorView(), R.id.tv_pre_nick_name, "Corner"));
        assertFalse(shop.isFinishing());
    }
}
