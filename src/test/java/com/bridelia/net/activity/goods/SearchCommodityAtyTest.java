/*
 * Searches for tea on the product search screen, makes one load-more fail, then repeats it, and
 * checks that the retry asks for page 2 again instead of moving on. PAGE is the one-product reply
 * used for both the first search and the retry.
 */
package com.bridelia.net.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A product search pages its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchCommodityAtyTest {

    private static final String PAGE = "{\"success\":true,\"data\":{\"list\":[{\"productId\":1,\"productName\":\"Green tea\"}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        BackendRule.signIn("7");
        backend.reply("searchProductList", PAGE);
        SearchCommodityAty screen = Robolectric.buildActivity(SearchCommodityAty.class,
                new Intent().putExtra("activityId", CommodityListsAty.activityId)).setup().get();
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        ((EditText) screen.findViewById(R.id.search_content)).setText("tea");
        screen.findViewById(R.id.search_button).performClick();
        assertNotNull(BackendRule.awaitText(refresh, R.id.tv_product_name, "Green tea"));

        // Deleting the reply file that reply wrote into the backend's folder leaves the next
        // searchProductList request with no answer, so this load-more fails.
        new File(backend.folder(), "searchProductList.json").delete();
        refresh.autoLoadMore();
        // Getting back to RefreshState.None means the failed load-more has ended before the reply
        // is put back.
        assertTrue(BackendRule.awaitTicking(() -> refresh.getState() == RefreshState.None, 5000));
        backend.reply("searchProductList", PAGE);
        refresh.autoLoadMore();
        // Three requests are the search, the failed load-more and the retry.
        assertTrue(BackendRule.awaitTicking(() -> searches() == 3, 5000));

        assertEquals("2", backend.request("/searchProductList").field("pageNum"));
    }

    private static long searches() {
        return BackendRule.requests("/searchProductList").size();
    }
}
