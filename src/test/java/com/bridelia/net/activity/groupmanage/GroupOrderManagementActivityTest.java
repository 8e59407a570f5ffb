/*
 * Moves the orders pager through its five tabs with an empty reply for every order list, then
 * reads the jsObject field of each sent request as JSON. It checks that the order statuses sent
 * are exactly 1 to 5, and that every request recorded has key "buy" and memberId m5.
 */
package com.bridelia.net.activity.groupmanage;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

/** Each tab of the buyer's orders asks for the user's bought orders ("buy") of its own status. */
@RunWith(RobolectricTestRunner.class)
public class GroupOrderManagementActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eachTabSendsItsStatus() throws Exception {
        BackendRule.signIn("m5");
        backend.reply("queryOrderList", "{\"success\":true,\"data\":[]}");
        GroupOrderManagementActivity activity = Robolectric.buildActivity(GroupOrderManagementActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        for (int tab = 0; tab < 5; tab++) {
            pager.setCurrentItem(tab, false);
            // Idling after each page change lets that tab's fragment send its request before the
            // next tab is chosen.
            BackendRule.idle();
        }
        BackendRule.await(() -> statuses().size() == 5, 5000);

        // The sorted set ignores repeats and request order, so only a missing or an extra status
        // changes this string.
        assertEquals("[1, 2, 3, 4, 5]", statuses().toString());
        // Backend.requests holds every recorded request, not only the order lists, so each one
        // must carry a jsObject with these values.
        for (Backend.Request request : Backend.requests()) {
            JSONObject query = JSON.parseObject(request.field("jsObject"));
            assertEquals("buy", query.getString("key"));
            assertEquals("m5", query.getString("memberId"));
        }
    }

    /**
     * Collects the orderStatus from the jsObject of every queryOrderList request into a TreeSet,
     * which keeps them in ascending order.
     */
    private static Set<Integer> statuses() {
        Set<Integer> statuses = new TreeSet<>();
        for (Backend.Request request : Backend.requests()) {
            if (request.path.equals("/queryOrderList")) {
                statuses.add(JSON.parseObject(request.field("jsObject")).getInteger("orderStatus"));
            }
        }
        return statuses;
    }
}
