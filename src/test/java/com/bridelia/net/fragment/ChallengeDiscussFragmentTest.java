package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A comment written in a challenge's discussion is posted to the backend and counted; a reply goes to the tapped comment. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDiscussFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void startBackend() throws Exception {
        Backend.start(replies.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
        FragmentTests.signIn("6");
        Thread.sleep(1100); // the app's double-tap window is static: the last test's tap must not drop this one's
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void commentIsPostedAndCounted() throws Exception {
        Files.write(new File(replies.getRoot(), "addComment.json").toPath(),
                "{\"success\":true,\"data\":{\"createTime\":\"now\",\"commentId\":\"88\"}}".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        final int[] count = {-1};
        fragment.setCommentCountListener(n -> count[0] = n);
        FragmentTests.host(activity, fragment);

        activity.findViewById(R.id.editText_comment).performClick();
        FragmentTests.idle();
        View dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.show_editText)).setText("nice challenge");
        Thread.sleep(1100); // past the app's double-tap window
        dialog.findViewById(R.id.btn_show_release).performClick();

        assertNotNull(FragmentTests.awaitText(fragment.getView(), R.id.tv_comment_title, "评论(1)"));
        assertEquals(1, count[0]);
        Backend.Request request = null;
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals("/addComment")) request = r;
        }
        assertEquals("6", request.field("memberId"));
        assertEquals("c9", request.field("contentId"));
        assertEquals("nice challenge", request.field("context"));
        assertEquals("2", request.field("type"));
    }

    @Test
    public void tappingAnotherMembersCommentRepliesToIt() throws Exception {
        Files.write(new File(replies.getRoot(), "commentList.json").toPath(),
                ("{\"success\":true,\"data\":{\"showBarComment\":[{\"id\":55,\"commentPersonId\":7,"
                        + "\"nick\":\"Ann\",\"context\":\"hi\",\"replyComment\":[]}]}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(replies.getRoot(), "replyComment.json").toPath(),
                "{\"success\":true,\"data\":{\"replyId\":\"90\",\"createTime\":\"now\"}}".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeDiscussFragment fragment = new ChallengeDiscussFragment("c9", new TextView(activity));
        fragment.setCommentCountListener(n -> { });
        FragmentTests.host(activity, fragment);
        TextView name = FragmentTests.awaitText(fragment.getView(), R.id.tv_comment_name, "Ann");
        assertNotNull(name);

        ((View) name.getParent()).findViewById(R.id.rel_top).performClick();
        FragmentTests.idle();
        View dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertNotNull(dialog);
        EditText input = dialog.findViewById(R.id.show_editText);
        assertEquals("回复给:Ann", input.getHint().toString());
        input.setText("thanks");
        Thread.sleep(1100); // past the app's double-tap window
        dialog.findViewById(R.id.btn_show_release).performClick();

        Backend.Request request = null;
        for (long end = System.currentTimeMillis() + 5000; request == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            FragmentTests.idle();
            for (Backend.Request r : Backend.requests()) {
                if (r.path.equals("/replyComment")) request = r;
            }
        }
        assertNotNull(request);
        assertEquals("7", request.field("replyMemberId"));
        assertEquals("55", request.field("commentId"));
        assertEquals("thanks", request.field("replyContext"));
    }
}
