/*
 * Drives HisShopActivity under Robolectric against JSON replies registered on BackendRule by
 * endpoint name. Each test signs in as member 5, opens the shop with shopId 8 and polls with
 * awaitTicking until the expected request is recorded. The shop reply's "creater" value, 12, is
 * the id that later calls must carry: hisMemberId for the owner's home data and the follower
 * lists, and memberId for the posts feed. Requests are checked with
 * backend.request(path).field(name), and BackendRule.requests(path) counts every call made to an
 * endpoint.
 */
package com.bridelia.net.activity.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh rule and registers
     * its own replies.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theOwnersDataWithoutAFriendFlagLeavesTheShopShown() throws Exception {
        BackendRule.signIn("5");
        // The owner id 12 differs from the signed-in id 5, so the later assertions can tell which
        // of the two ids the activity passes on.
        backend.reply("queryShopInfo", "{\"success\":true,\"data\":{\"shopId\":\"8\",\"shopName\":\"Corner\",\"creater\":\"12\"}}");
        // The inner data has success false, no friend flag and only a nickname, which is the case
        // where the screen must stay open.
        backend.reply("hisHomeInfo", "{\"success\":true,\"data\":{\"success\":false,\"hisMemberInfo\":{\"nickName\":\"Bo\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisShopActivity.class).putExtra("shopId", "8");
        HisShopActivity shop = Robolectric.buildActivity(HisShopActivity.class, intent).setup().get();

        // The first wait returns true once the owner's data has been asked for.
        assertTrue(BackendRule.awaitTicking(() -> backend.request("/hisHomeInfo") != null, 5000));
        BackendRule.awaitTicking(() -> false, 500); // the owner's reply is handled
        // The request carries the shop's creater, not the signed-in member.
        assertEquals("12", backend.request("/hisHomeInfo").field("hisMemberId"));
        // The shop name, not the owner's nickname "Bo", is still what the view shows.
        assertNotNull(BackendRule.findText(shop.getWindow().getDecorView(), R.id.tv_pre_nick_name, "Corner"));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void theFollowingAndFansCountsOpenTheirOwnLists() throws Exception {
        BackendRule.signIn("5");
        backend.reply("queryShopInfo", "{\"success\":true,\"data\":{\"shopId\":\"8\",\"shopName\":\"Corner\",\"creater\":\"12\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisShopActivity.class).putExtra("shopId", "8");
        HisShopActivity shop = Robolectric.buildActivity(HisShopActivity.class, intent).setup().get();
        assertTrue(BackendRule.awaitTicking(() -> backend.request("/queryShopInfo") != null, 5000));
        BackendRule.awaitTicking(() -> false, 500); // the shop is shown

        // The array index doubles as the expected status: the following count opens status 0 and
        // the fans count opens status 1.
        int[] counts = {R.id.tv_pre_guanzhu_num, R.id.tv_pre_fensi_num};
        for (int status = 0; status < 2; status++) {
            // tapped is used instead of findViewById, which could return an idle copy of the count
            // that has no click listener.
            assertTrue(tapped(shop.getWindow().getDecorView(), counts[status]));
            Intent list = shadowOf(shop).getNextStartedActivity();
            assertEquals(HisFunsAndAttentionsAty.class.getName(), list.getComponent().getClassName());
            assertEquals("12", list.getStringExtra("hisMemberId"));
            assertEquals(status, list.getIntExtra("fromHisFunsOrAttentions", -1));
        }
    }

    /** Clicks the view with the id under view that takes clicks (the screen also holds idle copies). */
    private static boolean tapped(View view, int id) {
        // The search is depth-first, and the first view with this id that has a click listener
        // gets clicked. A matching view without a listener is passed over, but its children are
        // still searched.
        if (view.getId() == id && view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapped(((ViewGroup) view).getChildAt(i), id)) return true;
            }
        }
        // No clickable view with this id was found in the subtree.
        return false;
    }

    @Test
    public void theShopsPostsAreTheOwnersAndAFailedPageIsAskedForAgain() throws Exception {
        BackendRule.signIn("5");
        backend.reply("queryShopInfo", "{\"success\":true,\"data\":{\"shopId\":\"8\",\"shopName\":\"Corner\",\"creater\":\"12\"}}");
        String posts = "{\"success\":true,\"data\":{\"success\":true,\"list\":[{\"id\":1,\"memberId\":12,\"title\":\"a\"}]}}";
        backend.reply("nearbyNews", posts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisShopActivity.class).putExtra("shopId", "8");
        Robolectric.buildActivity(HisShopActivity.class, intent).setup();
        // This counts every recorded posts request, so a second request for the same page still
        // shows up as a new one.
        LongSupplier asked = () -> BackendRule.requests("/nearbyNews").size();

        assertTrue(BackendRule.awaitTicking(() -> backend.request("/nearbyNews") != null, 5000));
        BackendRule.awaitTicking(() -> false, 1000); // the first page is shown
        // The feed is asked for by the shop owner's id, 12, rather than by the signed-in member's
        // id, 5.
        assertEquals("12", backend.request("/nearbyNews").field("memberId"));

        // Removing the stored reply makes the next posts request fail.
        new File(backend.folder(), "nearbyNews.json").delete(); // the next page fails
        RefreshEvent loadMore = new RefreshEvent();
        loadMore.loadMore = true;
        long before = asked.getAsLong();
        // A RefreshEvent with loadMore set, posted on the default EventBus, makes the activity ask
        // for the next page.
        EventBus.getDefault().post(loadMore);
        assertTrue(BackendRule.awaitTicking(() -> asked.getAsLong() > before, 10000));
        // After first page 1, the load-more request is for page 2.
        assertEquals("2", backend.request("/nearbyNews").field("pageNum"));
        BackendRule.awaitTicking(() -> false, 1000); // the failure is handled
        // The same page of posts is served again, this time successfully.
        backend.reply("nearbyNews", posts);
        long failed = asked.getAsLong();
        EventBus.getDefault().post(loadMore);
        assertTrue(BackendRule.awaitTicking(() -> asked.getAsLong() > failed, 10000));
        // The failed page was not counted, so the retry asks for page 2 again instead of moving on
        // to 3.
        assertEquals("2", backend.request("/nearbyNews").field("pageNum"));
    }
}
