/*
 * Tests that the goods-label selector drops its chosen category when the user switches to a type
 * with no classifications. The backend first answers with one classification holding two
 * categories; the second is tapped and the confirm button shows. The reply is then replaced by an
 * empty list and the service button is clicked. The test waits for the backend to record a
 * classifications request with type 2, drains the main looper, and checks that the grid is empty
 * and confirm is hidden.
 */
package com.bridelia.net.activity.video.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Picking a goods category, then switching to services, which have none yet. */
@RunWith(RobolectricTestRunner.class)
public class SelectorGoodsLabelAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void switchingToATypeWithNoClassificationsDropsTheChosenCategory() throws Exception {
        BackendRule.signIn("m4");
        backend.reply("goodsClassifications", "{\"success\":true,\"data\":{\"classifications\":[{\"id\":\"c1\",\"classificationName\":\"Food\","
                + "\"categoryList\":[{\"categoryId\":\"k1\",\"categoryName\":\"Fruit\"},{\"categoryId\":\"k2\",\"categoryName\":\"Meat\"}]}]}}");
        SelectorGoodsLabelAty activity = Robolectric.buildActivity(SelectorGoodsLabelAty.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recycler_view_child);
        // Both categories of the Food classification must be bound before one is tapped.
        assertTrue(BackendRule.awaitTicking(() -> categories.getChildCount() == 2, 5000));

        Thread.sleep(1100); // the screen drops taps that come too fast after another
        categories.getChildAt(1).findViewById(R.id.tv_label_name).performClick();
        // Choosing a category shows the confirm button, the state the switch must undo.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_check).getVisibility());

        // Swapped before the click so the service tab's request gets the empty list.
        backend.reply("goodsClassifications", "{\"success\":true,\"data\":{\"classifications\":[]}}");
        Thread.sleep(1100);
        activity.findViewById(R.id.tv_goods_service).performClick();
        // Requiring the type field to be 2 waits for the service tab's request specifically, not
        // just any classifications request.
        BackendRule.awaitTicking(() -> backend.request("/goodsClassifications") != null
                && "2".equals(backend.request("/goodsClassifications").field("type")), 5000);
        // Applies the empty reply on the main thread before the checks.
        ShadowLooper.idleMainLooper();

        // Nothing is left to confirm: the category grid is empty and its confirm button gone.
        assertEquals(0, categories.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_check).getVisibility());
    }
}
