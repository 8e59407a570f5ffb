/*
 * Opens GroupSettingActivity for group c1 with m1 as its master, against canned replies for the
 * group's details, its members and the removal. It taps the remove slot in the settings grid and
 * opens the KickOutGroupActivity that this starts. It picks the one member offered, confirms in
 * the dialog and waits for the screen to finish. The case then checks that the removal request
 * named c1 and m2. clickRow lays a list out before tapping a row, since rows exist only after
 * layout.
 */
package com.bridelia.net.activity.message.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The group's master removes a member: the settings' remove slot, the member picked, the removal confirmed. */
@RunWith(RobolectricTestRunner.class)
public class KickOutGroupActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pickedMemberIsRemoved() throws Exception {
        BackendRule.signIn("m1");
        // isMaster "2" is the value that makes the signed-in m1 the group's master here, so the
        // settings grid offers the remove slot.
        backend.reply("groupDetail", "{\"success\":true,\"data\":{\"isMaster\":\"2\",\"community\":{\"id\":\"c1\",\"communityName\":\"g\",\"type\":1}}}");
        // m1 carries role "2" and m2 has no role; the removal screen below lists only m2, so m1 is
        // not offered for removal.
        backend.reply("groupMembers", "{\"success\":true,\"data\":{\"success\":true,\"list\":["
                + "{\"memberId\":\"m1\",\"memberName\":\"me\",\"role\":\"2\"},{\"memberId\":\"m2\",\"memberName\":\"Bo\"}]}}");
        backend.reply("kickOutGroup", "{\"success\":true,\"data\":{\"success\":true}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("groupId", "c1");
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, open).setup().get();
        RecyclerView grid = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Four cells: the two members plus two more, of which position 3 is the remove slot the
        // case taps.
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 4, 5000);
        clickRow(grid, 3);

        Intent kick = shadowOf(settings).getNextStartedActivity();
        assertEquals(KickOutGroupActivity.class.getName(), kick.getComponent().getClassName());
        KickOutGroupActivity activity = Robolectric.buildActivity(KickOutGroupActivity.class, kick).setup().get();
        RecyclerView members = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Only one member, m2, is offered, so row 0 is m2.
        BackendRule.await(() -> members.getAdapter().getItemCount() == 1, 5000);
        clickRow(members, 0);
        activity.findViewById(R.id.bt_right).performClick();
        // The removal runs only after the confirm dialog's submit button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        BackendRule.await(activity::isFinishing, 5000);

        Backend.Request sent = backend.request("/kickOutGroup");
        assertNotNull(sent);
        assertEquals("c1", sent.field("cid"));
        // The single picked member is sent as memberIds "m2".
        assertEquals("m2", sent.field("memberIds"));
        assertTrue(activity.isFinishing());
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Without the measure and layout above, findViewHolderForAdapterPosition finds no holder
        // and the tap throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
