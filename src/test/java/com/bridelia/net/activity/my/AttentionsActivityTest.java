/*
 * Drives the attention list screen against a canned backend. BackendRule stubs the list and follow
 * endpoints and the activity loads one row. The test taps that row's follow button, waits for the
 * confirmation toast, then checks the recorded request fields and the row as it is bound again.
 * The rule records each request, so the test can read back what the screen sent.
 */
package com.bridelia.net.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A member followed from the user's attention list is sent to updateAttention, and the row turns to "unfollow". */
@RunWith(RobolectricTestRunner.class)
public class AttentionsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void followingFromTheListSendsUpdateAttention() throws Exception {
        BackendRule.signIn("7");
        // The single entry is member 7 following member 42 with attention 0, and the follow
        // request is expected to carry these same ids.
        backend.reply("fansAttentionList", "{\"success\":true,\"data\":[{\"id\":5,\"fromMemberId\":7,\"toMemberId\":42,\"toMemberName\":\"Ann\",\"attention\":0}]}");
        backend.reply("updateAttention", "{\"success\":true,\"data\":{\"success\":true}}");
        AttentionsActivity activity = Robolectric.buildActivity(AttentionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fans_recyclerview);
        // The adapter fills from the stubbed reply asynchronously, so await polls until the one
        // row is there or 5000 ms pass.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1, 5000);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_attention).performClick();
        // The toast comes only after the follow reply is handled, so the wait ends on that exact
        // text.
        BackendRule.awaitTicking(() -> "已添加关注！".equals(ShadowToast.getTextOfLatestToast()), 5000);

        Backend.Request sent = backend.request("/updateAttention");
        assertNotNull(sent);
        assertEquals("7", sent.field("fromMemberId"));
        assertEquals("42", sent.field("toMemberId"));
        // The atteStatus sent is "0", the same as the attention value the row held before the tap.
        assertEquals("0", sent.field("atteStatus"));
        // The list is laid out again so that position 0 holds the holder bound after the follow.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The cancel view being visible is how the row shows its unfollow state.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cancle_attention).getVisibility());
    }
}
