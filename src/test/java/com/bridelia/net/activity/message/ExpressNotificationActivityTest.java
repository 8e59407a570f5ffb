/*
 * Writes three pushes for member m7 straight into the local push store: two with noticeType 5 and
 * one with type 1. It then opens ExpressNotificationActivity and checks that the list holds only
 * the two type-5 pushes, with the later timestamp first. No backend rule is set, so the screen has
 * only the stored pushes to show.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.PushModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The express notice screen lists the user's stored express notices, newest first, and no other kind. */
@RunWith(RobolectricTestRunner.class)
public class ExpressNotificationActivityTest {

    /**
     * Every stored push is for m7 with the same title, so only id, type, content and time tell
     * them apart.
     */
    private static void store(long id, int noticeType, String content, long time) {
        PushModel push = new PushModel();
        push.setMsgId(id);
        push.setMemberId("m7");
        push.setNoticeType(noticeType);
        push.setTitle("快递");
        push.setContent(content);
        push.setTimeStamp(time);
        PushModel.insertPushModel(push);
    }

    @Test
    public void listsTwoExpressNotices() {
        // m7 is the member the stored pushes belong to.
        BackendRule.signIn("m7");
        store(1, 5, "取件码 1234", 1000);
        store(2, 5, "取件码 5678", 2000);
        store(3, 1, "系统通知", 3000);

        ExpressNotificationActivity activity = Robolectric.buildActivity(ExpressNotificationActivity.class).setup().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Two of the three stored pushes: the type-1 push is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Row 0 must be msgId 2, because its time of 2000 is later than msgId 1's 1000.
        assertNotNull(BackendRule.findText(list.getChildAt(0), R.id.tv_content, "取件码 5678"));
    }
}
