package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.fragment.MessageFragment;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab's notice rows come from the offline pushes the backend holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        UserModel user = new UserModel();
        user.setMemberId("m7");
        user.setAccountId("a7");
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void offlinePushesShowAsNoticeRows() throws Exception {
        Files.write(new File(replies.getRoot(), "offlineMessages.json").toPath(),
                ("{\"success\":true,\"data\":{\"offLineMsg\":0,\"messageList\":[{\"msgId\":9,\"noticeType\":2,"
                        + "\"memberId\":\"m7\",\"title\":\"t\",\"content\":\"到账100美钻\",\"timeStamp\":1700000000000}]}}")
                        .getBytes(StandardCharsets.UTF_8));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.newInstance()).commitNow();

        View root = activity.getWindow().getDecorView();
        TextView content = null;
        long end = System.currentTimeMillis() + 5000;
        while (content == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            content = find(root, R.id.tv_notice_content, "到账100美钻");
        }

        assertNotNull(content);
        Backend.Request offline = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/offlineMessages")) offline = r;
        }
        assertEquals("m7", offline.field("memberId"));
    }

    private static TextView find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
