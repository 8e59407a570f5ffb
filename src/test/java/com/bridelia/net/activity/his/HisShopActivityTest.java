package com.bridelia.net.activity.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;

import java.io.File;
import java.util.function.LongSupplier;

import org.greenrobot.eventbus.EventBus;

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

    @Test
    public void theShopsPostsAreTheOwnersAndAFailedPageIsAskedForAgain() throws Exception {
        BackendRule.signIn("5");
        backend.reply("queryShopInfo", "{\"success\":true,\"data\":{\"shopId\":\"8\",\"shopName\":\"Corner\",\"creater\":\"12\"}}");
        String posts = "{\"success\":true,\"data\":{\"success\":true,\"list\":[{\"id\":1,\"memberId\":12,\"title\":\"a\"}]}}";
        backend.reply("nearbyNews", posts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisShopActivity.class).putExtra("shopId", "8");
        Robolectric.buildActivity(HisShopActivity.class, intent).setup();
        LongSupplier asked = () -> Backend.requests().stream().filter(r -> r.path.equals("/nearbyNews")).count();

        assertTrue(BackendRule.awaitTicking(() -> backend.request("/nearbyNews") != null, 5000));
        BackendRule.awaitTicking(() -> false, 1000); // the first page is shown
        assertEquals("12", backend.request("/nearbyNews").field("memberId"));

        new File(backend.folder(), "nearbyNews.json").delete(); // the next page fails
        RefreshEvent loadMore = new RefreshEvent();
        loadMore.loadMore = true;
        long before = asked.getAsLong();
        EventBus.getDefault().post(loadMore);
        assertTrue(BackendRule.awaitTicking(() -> asked.getAsLong() > before, 10000));
        assertEquals("2", backend.request("/nearbyNews").field("pageNum"));
        BackendRule.awaitTicking(() -> false, 1000); // the failure is handled
        backend.reply("nearbyNews", posts);
        long failed = asked.getAsLong();
        EventBus.getDefault().post(loadMore);
        assertTrue(BackendRule.awaitTicking(() -> asked.getAsLong() > failed, 10000));
        assertEquals("2", backend.request("/nearbyNews").field("pageNum"));
    }
}
