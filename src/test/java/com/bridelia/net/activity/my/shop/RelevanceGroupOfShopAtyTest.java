/*
 * Tests the shop's linked-groups list in two flows. In the first, the list loads two groups from
 * shopGroupList, and a load-more pull fetches the same unpaged list again without doubling the
 * rows. Deleting the first row through its confirm dialog then sends updateShopGroups with the
 * remaining community id and drops the row. In the second, a related-group result carrying
 * community ids makes the screen fetch those groups from communityGroupList and show them in place
 * of the current rows.
 */
package com.bridelia.net.activity.my.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The shop's official groups: a pull at the end does not list them twice, deleting a shown group
 * keeps the shop's other groups linked, and groups newly picked as related take the place of the
 * rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RelevanceGroupOfShopAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPullKeepsEachGroupOnceAndDeletingOneSendsTheOthers() throws Exception {
        BackendRule.signIn("m5", "a5");
        backend.reply("shopGroupList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":\"g1\",\"communityId\":\"c1\",\"communityName\":\"一群\"},"
                + "{\"id\":\"g2\",\"communityId\":\"c2\",\"communityName\":\"二群\"}]}}");
        backend.reply("updateShopGroups", "{\"success\":true}");
        // The member and shop the list belongs to come from these intent extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevanceGroupOfShopAty.class)
                .putExtra("memberId", "m5").putExtra("shopId", "s1");
        RelevanceGroupOfShopAty activity = Robolectric.buildActivity(RelevanceGroupOfShopAty.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_receclerView);
        // A view holder at position 1 exists only once both rows are laid out.
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);

        // a pull at the end of the list asks the (unpaged) shop list again: its rows are not doubled
        SmartRefreshLayout refresh = (SmartRefreshLayout) activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // RefreshState.None means the load-more pull has ended.
        BackendRule.await(() -> refresh.getState() == RefreshState.None, 5000);
        // The count is still 2 after the second fetch of the same list, so its rows were not added
        // a second time.
        assertEquals(2, list.getAdapter().getItemCount());

        // The delete button on the first row, group c1, asks for confirmation in a dialog, which
        // the next line submits.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1, 5000);

        // groupList carries the community ids left after the delete, here only c2.
        assertEquals("c2", backend.request("/updateShopGroups").field("groupList"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void pickedRelatedGroupsAreShown() throws Exception {
        BackendRule.signIn("m5", "a5");
        backend.reply("shopGroupList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":\"g1\",\"communityId\":\"c1\",\"communityName\":\"一群\"}]}}");
        backend.reply("communityGroupList", "{\"success\":true,\"data\":{\"list\":["
                + "{\"id\":\"g3\",\"communityId\":\"c3\",\"communityName\":\"三群\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevanceGroupOfShopAty.class)
                .putExtra("memberId", "m5").putExtra("shopId", "s1");
        RelevanceGroupOfShopAty activity = Robolectric.buildActivity(RelevanceGroupOfShopAty.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_receclerView);
        // Waits up to 5000 ms for the shop's own group, 一群, to be bound at position 0.
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);

        // The picker's answer is fed straight into onActivityResult with the screen's request
        // code. It is a list of community ids under related_group_list.
        activity.onActivityResult(RelevanceGroupOfShopAty.RELATED_GROUP_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("related_group_list", new ArrayList<>(Arrays.asList("c3"))));
        // Waits until a row named 三群 is shown, which means the communityGroupList reply has been
        // applied.
        BackendRule.await(() -> BackendRule.findText(list, R.id.tv_group_name, "三群") != null, 5000);

        // The ids go as a JSON array string, so the single id c3 is sent as ["c3"].
        assertEquals("[\"c3\"]", backend.request("/communityGroupList").field("communityIdList"));
        // Only one row remains: the related group took the place of 一群 instead of joining it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("三群", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_group_name)).getText().toString());
    }
}
