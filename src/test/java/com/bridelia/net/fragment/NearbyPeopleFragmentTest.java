/*
 * A Robolectric test for MeiYuFragment: it is hosted with arguments carrying a place, switched to
 * its second page, and given a pull-to-refresh. The test checks that the scripted person shows up
 * and that the nearbyPeopleList request carries the signed-in member, the given coordinates and
 * page 1.
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A refresh on the nearby screen's people page loads the people around the given place and lists them. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m4");
    }

    @Test
    public void peoplePageListsThePeopleNearby() throws Exception {
        backend.reply("nearbyPeopleList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"nickName\":\"Mei\",\"memberId\":\"21\",\"gender\":\"2\",\"age\":\"25\",\"distance\":\"300\"}]}}");
        MeiYuFragment meiYu = new MeiYuFragment();
        Bundle args = new Bundle();
        // The arguments hold the place that the people request should use.
        args.putBoolean("isActivity", true);
        args.putString("longitude", "116.40");
        args.putString("latitude", "39.90");
        args.putString("address", "Dongcheng");
        meiYu.setArguments(args);
        FragmentActivity activity = FragmentTests.host(meiYu);

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Ticks the looper so the page switch settles before the refresh.
        BackendRule.tick();
        meiYu.autoRefresh(); // a pull on the people page

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tvNick, "Mei"));
        Backend.Request request = backend.request("/nearbyPeopleList");
        assertEquals("m4", request.field("memberId"));
        assertEquals("116.40", request.field("longitude"));
        assertEquals("39.90", request.field("latitude"));
        // The coordinates are sent exactly as given in the arguments, and the first load asks for
        // page 1.
        assertEquals("1", request.field("pageNum"));
    }
}
