/*
 * Feeds the ranking screen three labels and a ten-row ranking page, loads a second page in one
 * tab, moves the pager away and back, and checks that the next request asks for page one again and
 * that the list ends with exactly ten rows. The number of recorded ranking requests serves as a
 * step counter: each wait holds until one more request has gone out before the test moves on.
 */
package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ranking screen: one list per label, paged by load-more. */
@RunWith(RobolectricTestRunner.class)
public class VideoBangDanActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aListLoadedFurtherStartsAgainAtPageOneWhenItsTabComesBack() throws Exception {
        BackendRule.signIn("5");
        backend.reply("labelList", "{\"success\":true,\"data\":[{\"lableId\":5,\"lable\":\"Alpha\"},"
                + "{\"lableId\":6,\"lable\":\"Beta\"},{\"lableId\":7,\"lable\":\"Gamma\"}]}");
        // Builds ten rows, memberId 100 to 109 named M0 to M9, with a comma before every row but
        // the first, giving a full page for the last check to count.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"memberId\":").append(100 + i).append(",\"memberName\":\"M").append(i).append("\"}");
        }
        backend.reply("videoBangDan", "{\"success\":true,\"data\":{\"logList\":[" + rows + "]}}");
        VideoBangDanActivity activity = Robolectric.buildActivity(VideoBangDanActivity.class,
                new Intent().putExtra("city", "Beijing")).setup().get();
        // The first ranking request goes out as the screen starts; the test waits up to 5000 ms
        // for it.
        assertTrue(BackendRule.awaitTicking(() -> rankings() == 1, 5000));
        VideoBangDanFragment first = (VideoBangDanFragment) page(activity, 1);
        // onLoadMore is given null, and the second recorded request must carry pageNum 2.
        first.onLoadMore(null);
        assertTrue(BackendRule.awaitTicking(() -> rankings() == 2, 5000));
        assertEquals("2", backend.request("/videoBangDan").field("pageNum"));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Jumping to item 3 without animation, the test waits for the third request this causes
        // before going back to item 0.
        pager.setCurrentItem(3, false);
        assertTrue(BackendRule.awaitTicking(() -> rankings() == 3, 5000));
        pager.setCurrentItem(0, false);

        assertTrue(BackendRule.awaitTicking(() -> rankings() == 4, 5000));
        // The fourth request, made when item 0 comes back, must ask for label 1 at page 1, not
        // carry on from page 2.
        assertEquals("1", backend.request("/videoBangDan").field("lableId"));
        assertEquals("1", backend.request("/videoBangDan").field("pageNum"));
        RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.recycler_view);
        // Gives extra rows up to 1000 ms to appear, and the result is ignored, because more than
        // ten rows would fail the exact count below.
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() > 10, 1000);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Number of /videoBangDan requests recorded so far; the waits above compare it to 1, 2, 3 and
     * 4.
     */
    private static long rankings() {
        return BackendRule.requests("/videoBangDan").size();
    }

    /** The page fragment of the label id. */
    private static Fragment page(VideoBangDanActivity activity, long labelId) {
        // Returns null when no fragment has that id; every fragment in the manager must have
        // arguments for this loop to read them.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getLong("id") == labelId) return fragment;
        }
        return null;
    }
}
