/*
 * Checks that the work-points screen adds up charm over every page of records. The same
 * fifteen-record reply is served for each page, so the screen must ask for pages 1 and 2, then
 * show the charm total and the record count.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

/** 我的工分: the user's work points, 美币 and the charm of the records. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkPointsAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theCharmCountsTheRecordsOfEveryPage() throws Exception {
        BackendRule.signIn("7");
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Builds fifteen records with ids r0 to r14, each of charm 2. A comma goes before
            // every record except the first, so the list parses as a JSON array.
            page.append(i == 0 ? "" : ",").append("{\"id\":\"r").append(i).append("\",\"charmcount\":\"2\"}");
        }
        // 30 records, 15 a page: each page answers fifteen records of charm 2.
        backend.reply("beautyLogUpdate/queryCharmCountsPersonRecord",
                "{\"success\":true,\"data\":{\"accountCounts\":1.5,\"totalCount\":30,\"list\":[" + page + "]}}");
        MyWorkPointsAty screen = Robolectric.buildActivity(MyWorkPointsAty.class).setup().get();

        // Waits for the charm total to reach 60, which is 2 pages × 15 records × 2. That total is
        // only reached once the second page has been added.
        BackendRule.awaitText(screen.getWindow().getDecorView(), R.id.tv_zan_num, "60");

        assertEquals("60", ((TextView) screen.findViewById(R.id.tv_zan_num)).getText().toString());
        // 30 matches both totalCount in the reply and the number of records fetched, 2 × 15.
        // accountCounts 1.5 is not checked.
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_work_points)).getText().toString());
        // Exactly two requests, with pageNum 1 and then 2, show that the screen stops once all 30
        // records are in.
        assertEquals("[1, 2]", Backend.requests().stream().map(r -> r.field("pageNum")).collect(Collectors.toList()).toString());
    }
}
