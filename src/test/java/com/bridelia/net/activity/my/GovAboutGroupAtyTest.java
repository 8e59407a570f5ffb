/*
 * Tests deleting an official group when only part of the shop's groups is on screen. The intent
 * carries all twelve linked ids in communityIdList, while govGroupList returns ten. Each delete
 * taps a row's button and confirms the dialog, and the screen then sends updateShopGroupList with
 * groupList as the comma-joined ids left. The expected lists show that g11 and g12, never loaded
 * into a row, stay in, and that the second request builds on the first.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop's official groups: deleting one row keeps the shop's other groups linked, loaded or not. */
@RunWith(RobolectricTestRunner.class)
public class GovAboutGroupAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void deletingARowKeepsTheGroupsOnPagesNotYetLoaded() throws Exception {
        BackendRule.signIn("m1");
        // The shop links 12 groups; the first page holds 10 of them.
        StringBuilder ids = new StringBuilder();
        StringBuilder page = new StringBuilder();
        // ids gets all 12 quoted ids, and page gets objects only for n up to 10. A comma goes
        // before each element after the first, so n=1 gives "g1" and n=2 appends ,"g2".
        for (int n = 1; n <= 12; n++) {
            ids.append(n > 1 ? "," : "").append("\"g").append(n).append("\"");
            if (n <= 10) {
                page.append(n > 1 ? "," : "").append("{\"communityId\":\"g").append(n).append("\",\"communityName\":\"群").append(n).append("\"}");
            }
        }
        backend.reply("govGroupList", "{\"success\":true,\"data\":{\"list\":[" + page + "]}}");
        backend.reply("updateShopGroupList", "{\"success\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GovAboutGroupAty.class)
                .putExtra("memberId", "m1").putExtra("shopId", "s1").putExtra("communityIdList", "[" + ids + "]");
        GovAboutGroupAty screen = Robolectric.buildActivity(GovAboutGroupAty.class, open).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_receclerView);
        // Waits until the ten rows from the first page are bound.
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 10, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);

        delete(list, "群1");
        BackendRule.await(() -> backend.request("/updateShopGroupList") != null, 5000);
        // Only g1 is gone, and g11 and g12 are still sent though no row ever showed them.
        assertEquals("g2,g3,g4,g5,g6,g7,g8,g9,g10,g11,g12", backend.request("/updateShopGroupList").field("groupList"));

        // A second delete leaves out the first one too.
        BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 9, 5000);
        // The list is laid out again after the row was removed, so the holders match the nine rows
        // left.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        delete(list, "群2");
        // Counts the recorded updateShopGroupList requests. Waiting for two means the assertion
        // below reads the second one.
        BackendRule.await(() -> Backend.requests().stream().filter(r -> "/updateShopGroupList".equals(r.path)).count() == 2, 5000);
        assertEquals("g3,g4,g5,g6,g7,g8,g9,g10,g11,g12", backend.request("/updateShopGroupList").field("groupList"));
    }

    /** Taps the delete button of the row named name and confirms the dialog. */
    private static void delete(RecyclerView list, String name) throws InterruptedException {
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        // findText finds the name view. Climbing the parents until the list's direct child reaches
        // the row's item view, however deep the name sits.
        View row = (View) BackendRule.findText(list, R.id.tv_group_name, name).getParent();
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnDelete).performClick();
        // The delete button opens a confirmation dialog, and the deletion goes ahead on its
        // submit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.submit).performClick();
    }
}
