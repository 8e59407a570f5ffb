/*
 * Serves one fans group, waits for its row to be laid out, sends a finger down and up at the row's
 * centre through the RecyclerView's own touch dispatch, and checks that AddWechatGroupActivity was
 * started. The phone qualifiers give the list a real size, so the row has bounds to aim at.
 */
package com.bridelia.net.activity.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a phone's screen, a finger on the middle of a fans group's row opens that group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FansCommunicationGroupActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void tappingAGroupRowOpensIt() throws Exception {
        BackendRule.signIn("7");
        backend.reply("groupOfRelate/getFansCommunityList", "{\"success\":true,\"data\":{\"isRewardFans\":\"1\","
                + "\"list\":[{\"id\":\"1\",\"codeType\":1,\"communityName\":\"Fans one\"}]}}");
        FansCommunicationGroupActivity screen = Robolectric.buildActivity(FansCommunicationGroupActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_recyclerview);
        BackendRule.awaitTicking(() -> list.getChildCount() == 1, 5000);

        View row = list.getChildAt(0);
        // The centre is the mean of the row's edges in the list's coordinates, which
        // dispatchTouchEvent on the list expects; for example, left 0 and right 1000 give x = 500.
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event keeps t as its down time and comes 50 ms later, so the pair reads as one
        // short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tick lets a click that the touch handling posts run before the started intent is
        // read.
        BackendRule.tick();

        Intent group = shadowOf(screen).getNextStartedActivity();
        assertNotNull(group);
        assertEquals(AddWechatGroupActivity.class.getName(), group.getComponent().getClassName());
    }
}
