package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.fragment.MessageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab's notice rows come from the offline pushes the backend holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m7", "a7");
    }

    @Test
    public void offlinePushesShowAsNoticeRows() throws Exception {
        backend.reply("offlineMessages", "{\"success\":true,\"data\":{\"offLineMsg\":0,\"messageList\":[{\"msgId\":9,\"noticeType\":2,"
                + "\"memberId\":\"m7\",\"title\":\"t\",\"content\":\"到账100美钻\",\"timeStamp\":1700000000000}]}}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.newInstance()).commitNow();

        View root = activity.getWindow().getDecorView();
        assertNotNull(BackendRule.awaitText(root, R.id.tv_notice_content, "到账100美钻"));
        assertEquals("m7", backend.request("/offlineMessages").field("memberId"));
    }
}
