/*
 * Signs in as member 7 and loads two people into the meet screen, then taps the second one. It
 * checks the intent that opens VideoChatActivity as caller, then builds that screen from the same
 * intent. The test waits until the shared CallSession.socket exists, which follows the
 * im/videoChat reply with the call server's address.
 */
package com.bridelia.net.activity.meiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member met on the meet screen is called by video: the call screen asks for the call server and connects. */
@RunWith(RobolectricTestRunner.class)
public class EncounterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void meetingSomeoneOpensTheVideoCall() throws Exception {
        BackendRule.signIn("7");
        // The second entry, 43 "Cy", is the one tapped below.
        backend.reply("im/encounterPerson", "{\"success\":true,\"data\":[{\"memberId\":\"42\",\"nickName\":\"Ann\"},{\"memberId\":\"43\",\"nickName\":\"Cy\"}]}");
        backend.reply("im/videoChat", "{\"success\":true,\"data\":{\"socketIp\":\"127.0.0.1\",\"socketPort\":\"9092\"}}");
        EncounterActivity meet = Robolectric.buildActivity(EncounterActivity.class).setup().get();
        RecyclerView people = meet.findViewById(R.id.recycler_view_photo);
        // Waits until both people from the reply are in the adapter.
        BackendRule.await(() -> people.getAdapter().getItemCount() == 2, 5000);
        // The RecyclerView has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        people.measure(0, 0);
        people.layout(0, 0, 1080, 1920);
        // Position 1 is member 43, which the intent's toMemberId must match.
        people.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent call = shadowOf(meet).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("43", call.getStringExtra("toMemberId"));
        assertEquals("isCaller", call.getStringExtra("callVideoType"));
        VideoChatActivity screen = Robolectric.buildActivity(VideoChatActivity.class, call).setup().get();
        // CallSession.socket is static, so it is read here instead of through the screen.
        BackendRule.await(() -> CallSession.socket != null, 5000);

        // The call server is asked for by the signed-in member, 7.
        assertEquals("7", backend.request("/im/videoChat").field("memberId"));
        assertNotNull(CallSession.socket);
        // The callee's nickname comes with the intent from the meet list; it is not loaded on the
        // call screen.
        assertEquals("Cy", ((TextView) screen.findViewById(R.id.tv_video_name)).getText().toString());
    }
}
