/*
 * Types a query into the search screen, taps search, and checks that the challenge in the canned
 * searchByType reply shows its title in a tv_title view.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen's 综合 tab shows the groups that the search found. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSearchAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theMixedTabShowsTheOneGroupThatMatched() throws Exception {
        BackendRule.signIn("5");
        // Each found challenge sits under challengeInfo.list, with its title and id nested in a
        // second challengeInfo beside its joinCount.
        backend.reply("searchByType", "{\"success\":true,\"data\":{\"challengeInfo\":{\"list\":["
                + "{\"joinCount\":3,\"challengeInfo\":{\"challengeTitle\":\"Hill walk\",\"challengeId\":\"c1\"}}]}}}");
        Activity activity = Robolectric.buildActivity(RecommendSearchAty.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_content)).setText("hill");

        activity.findViewById(R.id.search_button).performClick();

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_title, "Hill walk"));
        // The search that the button starts goes out with searchType "4".
        assertEquals("4", backend.request("/searchByType").field("searchType"));
    }
}
